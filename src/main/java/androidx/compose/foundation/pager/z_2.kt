/*
 * Holds loosely typed fields whose meaning depends on which methods a caller uses. The same slots
 * serve as a billing receiver pair with a context, a reflective method-key registry, a
 * per-content-type supplier cache, a lock-guarded identity store with listener fan-out, a preview
 * stream state holder, and a connection-failure relay. Every method casts the fields it reads, so
 * a caller must first fill them with the matching types or a ClassCastException follows. The
 * billing constructor builds the two receivers that j later registers, and g reads the old
 * identity through e, so both go through the lock kept in d.
 */
package androidx.compose.foundation.pager

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import androidx.camera.view.PreviewView
import androidx.compose.runtime.k2_2
import androidx.compose.runtime.m2_2
import androidx.lifecycle.l0_2
import billing.BillingListener
import com.amplitude.id.IdentityUpdateType
import com.android.billingclient.api.e0_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.play_billing.n2_2
import com.google.common.base.h_2
import com.limurse.iap.c_2
import connection.ConnectionFailureListener
import identity.UserIdentity
import logging.Logger
import net.evvoro.evvoro.presentation.ui.fragment.ValueUtils
import services.ServiceConnection
import services.ServiceKey
import services.ServiceManager
import sources.FactorySupplier
import sources.MediaSourceFactory
import tasks.DispatchRunnable
import upstream.SourceFactory
import java.lang.reflect.Method
import java.util.LinkedHashSet
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * Shared holder whose fields take different types depending on which constructor and
 * which methods a caller uses.
 */
class z_2 : ConnectionFailureListener {
    /**
     * Set by j to its flag, and set to true by g once an Initialized update is stored; j branches
     * on it.
     */
    @JvmField
    var a: Boolean = false

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e: Any? = null

    @JvmField
    var i: Any? = null

    @JvmField
    var v: Any? = null

    constructor()

    /**
     * Stores the context and both listeners, then builds the two receivers that j registers: i
     * created with true and v with false.
     */
    constructor(context: Context, purchaseListener: c_2, billingListener: BillingListener) {
        c = context
        d = purchaseListener
        e = billingListener
        i = e0_2(this, true)
        v = e0_2(this, false)
    }

    /**
     * Posts the result to the manager's handler instead of handling it inline, so the work runs on
     * that handler's thread; v must hold a ServiceManager.
     */
    override fun a(result: ConnectionResult) {
        (v as ServiceManager).handler.post(DispatchRunnable(11, this, result, false))
    }

    @Suppress("UNCHECKED_CAST")
    fun b(method: Method, type: Class<*>): Boolean {
        val builder = i as StringBuilder
        // The StringBuilder in i is reused across calls, so clearing it first keeps text from an
        // earlier key out of this one.
        builder.setLength(0)
        // The key joins method and type names, for example method onEvent with type
        // java.lang.String gives onEvent>java.lang.String.
        val key = builder.append(method.name).append('>').append(type.name).toString()
        val declaringClass = method.declaringClass
        val classesByKey = e as HashMap<String, Class<*>>
        val previous = classesByKey.put(key, declaringClass)
        // If the earlier class is a subclass of the new declaring class or unrelated to it, the
        // earlier entry is put back and false is returned; a first registration, or replacing a
        // superclass entry with its subclass, returns true.
        if (previous != null && !previous.isAssignableFrom(declaringClass)) {
            // keep the more general class already registered under this key
            classesByKey.put(key, previous)
            return false
        }
        return true
    }

    fun c(): Int = (d as m2_2).h()

    fun d(): Float = (e as k2_2).h()

    /**
     * Reading under the read lock in d makes this wait while g holds the write lock.
     */
    fun e(): UserIdentity = (d as ReentrantReadWriteLock).read { e as UserIdentity }

    @Suppress("UNCHECKED_CAST")
    fun f(contentType: Int): h_2 {
        // Suppliers are cached per content type in d, so each factory class is looked up once and
        // later calls return the same instance.
        val suppliers = d as HashMap<Int, h_2>
        val cached = suppliers[contentType]
        if (cached != null) {
            return cached
        }
        val sourceFactory = i as SourceFactory
        val supplier: h_2 = when (contentType) {
            0 -> {
                // Each factory class is loaded by name at runtime: Class.forName throws
                // ClassNotFoundException if that module is absent, and asSubclass throws
                // ClassCastException if the class does not extend MediaSourceFactory.
                val factoryClass = Class.forName("androidx.media3.exoplayer.dash.DashMediaSource\$Factory")
                    .asSubclass(MediaSourceFactory::class.java)
                FactorySupplier(factoryClass, sourceFactory, 0)
            }

            1 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.smoothstreaming.SsMediaSource\$Factory")
                    .asSubclass(MediaSourceFactory::class.java)
                FactorySupplier(factoryClass, sourceFactory, 1)
            }

            2 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.hls.HlsMediaSource\$Factory")
                    .asSubclass(MediaSourceFactory::class.java)
                FactorySupplier(factoryClass, sourceFactory, 2)
            }

            3 -> {
                val factoryClass = Class.forName("androidx.media3.exoplayer.rtsp.RtspMediaSource\$Factory")
                    .asSubclass(MediaSourceFactory::class.java)
                // Unlike the other reflective cases, type 3 is built without the source factory.
                androidx.media3.exoplayer.c_2(5, factoryClass)
            }

            // Type 4 needs no reflection and passes this object with tag 3.
            4 -> FactorySupplier(this, sourceFactory, 3)

            else -> throw IllegalArgumentException(ValueUtils.concat("Unrecognized contentType: ", contentType))
        }
        // Caching happens only after creation succeeds, so a type whose lookup threw is tried
        // again on the next call; an unknown type such as 7 throws before reaching here.
        suppliers[contentType] = supplier
        return supplier
    }

    fun g(identity: UserIdentity, updateType: IdentityUpdateType) {
        // The old identity is read before the write lock is taken, so the comparisons below see
        // the value from before this update.
        val previous = e()

        (d as ReentrantReadWriteLock).write {
            e = identity

            if (updateType == IdentityUpdateType.Initialized) {
                a = true
            }
        }

        // An identity equal to the old one notifies no one; only the field write and the
        // Initialized flag take effect.
        if (identity != previous) {
            // Listeners are copied while holding the lock on i, so the loop below walks a snapshot
            // outside that lock.
            val listeners = synchronized(i!!) { (v as LinkedHashSet<*>).toSet() }

            // An Initialized update never pushes ids into c; later updates copy only the ids that
            // changed.
            if (updateType != IdentityUpdateType.Initialized) {
                if (identity.primaryId != previous.primaryId) {
                    (c as com.android.billingclient.api.l).b = identity.primaryId
                }
                if (identity.secondaryId != previous.secondaryId) {
                    (c as com.android.billingclient.api.l).c = identity.secondaryId
                }
            }

            // Each listener's state takes only the changed ids, and an Initialized update then
            // sets both ids again.
            for (listener in listeners) {
                val observer = listener as com.amplitude.core.utilities.a_2
                if (identity.primaryId != previous.primaryId) {
                    val state = observer.a
                    state.a = identity.primaryId
                    val iterator = state.c.iterator()
                    if (iterator.hasNext()) {
                        throw n2_2.e(iterator)
                    }
                }
                if (identity.secondaryId != previous.secondaryId) {
                    val state = observer.a
                    state.b = identity.secondaryId
                    val iterator = state.c.iterator()
                    if (iterator.hasNext()) {
                        throw n2_2.e(iterator)
                    }
                }
                val state = observer.a
                if (updateType == IdentityUpdateType.Initialized) {
                    state.a = identity.primaryId
                    val changeListeners = state.c
                    val iterator = changeListeners.iterator()
                    if (iterator.hasNext()) {
                        throw n2_2.e(iterator)
                    }
                    state.b = identity.secondaryId
                    val nextIterator = changeListeners.iterator()
                    if (nextIterator.hasNext()) {
                        throw n2_2.e(nextIterator)
                    }
                }
            }
        }
    }

    fun h(state: PreviewView.StreamState) {
        // The compare and the store share one lock, so a repeated state returns early with no log
        // and no notification.
        synchronized(this) {
            if ((e as PreviewView.StreamState) == state) {
                return
            }
            e = state
        }
        // Logging and the notification through d both run outside the lock.
        Logger.log("StreamStateObserver", "Update Preview stream state to $state")
        (d as l0_2).k(state)
    }

    fun i(result: ConnectionResult) {
        // Looks up the connection registered under key d in the manager's map; when none is
        // registered, the result is dropped.
        val serviceConnection = (v as ServiceManager).connections[d as ServiceKey] as ServiceConnection?
        serviceConnection?.onConnectionFailed(result)
    }

    fun j(flag: Boolean) {
        val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
        val localFilter = IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED")
        localFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
        // Whatever the flag, the local-broadcast filter is handed to the receiver in v.
        a = flag
        (v as e0_2).a(c as Context, localFilter)
        if (a) {
            // register the purchases receiver directly, guarded by the Play billing permission
            val receiver = i as e0_2
            val context = c as Context
            // The receiver's b field is checked and set under the receiver's own lock, so repeated
            // calls register it only once.
            synchronized(receiver) {
                if (!receiver.b) {
                    // From API 33 the overload with a flags argument is used, with the value
                    // chosen by the receiver's c field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        context.registerReceiver(
                            receiver, filter,
                            "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null,
                            if (receiver.c) 2 else 4
                        )
                    } else {
                        context.registerReceiver(
                            receiver, filter,
                            "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null
                        )
                    }
                    receiver.b = true
                    return
                }
            }
            // Both paths of the flagged branch return, so the plain registration below runs only
            // when the flag is false.
            return
        }
        (i as e0_2).a(c as Context, filter)
    }
}
