/*
 * Dispatches service connect and disconnect events to one of several kinds of client, chosen by
 * the integer a, with c cast to the type that kind expects. For kind 0, connecting obtains a
 * service interface, stores it in the invalidation client and registers the client through o, and
 * disconnecting clears that interface. Kinds 1, 3 and every other value log the event and post a
 * task to the manager's handler, so the real work runs later on that handler. Kind 2 stores a
 * billing override service interface and a state number in the client.
 */
package androidx.room

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log

import com.google.android.gms.internal.play_billing.i3
import com.google.android.gms.internal.play_billing.q0_2

import java.util.Objects

/**
 * Service connection shared by several clients; [a] tells which kind of client [c] is.
 */
class n_2(
    @JvmField val a: Int,
    @JvmField val c: Any?,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // c must be of the type its branch casts to, or the cast throws ClassCastException.
        when (a) {
            0 -> {
                val client = c as MultiInstanceInvalidationClient
                val h = p_2.h
                var invalidationService: IMultiInstanceInvalidationService? = null
                // A null binder leaves invalidationService null, so client.g is cleared and no
                // registration is attempted.
                if (service != null) {
                    val localInterface = service.queryLocalInterface(IMultiInstanceInvalidationService.b)
                    // A binder in the same process yields its local object; otherwise a new h_2
                    // holding the binder in g is used.
                    if (localInterface != null && localInterface is IMultiInstanceInvalidationService) {
                        invalidationService = localInterface
                    } else {
                        val proxy = h_2()
                        invalidationService = proxy
                        proxy.g = service
                    }
                }
                client.g = invalidationService
                if (invalidationService != null) {
                    try {
                        // The result of o, called with client.j and client.a, goes into client.f;
                        // a RemoteException is only logged and leaves f unchanged.
                        client.f = invalidationService.o(client.j, client.a)
                    } catch (e: RemoteException) {
                        Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                    }
                }
            }
            1 -> {
                val client = c as servicebinding.ServiceConnectionManager
                client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val task = servicebinding.ServiceConnectedTask(this, service)
                // ServiceConnectedTask runs later on the handler, not inside this callback, and
                // receives this connection and the binder.
                client.handler().post(task)
            }
            2 -> {
                q0_2.f("BillingClientTesting", "Billing Override Service connected.")
                val client = c as com.android.billingclient.api.x_2
                val g = com.google.android.gms.internal.play_billing.g_2.h
                // B is null for a null binder; otherwise it is the local h_2 object, or an f_2
                // that wraps the binder with the descriptor string and 3.
                client.B =
                    if (service == null) null
                    else {
                        val queryLocalInterface =
                            service.queryLocalInterface("com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService")
                        if (queryLocalInterface is com.google.android.gms.internal.play_billing.h_2) {
                            queryLocalInterface
                        } else {
                            com.google.android.gms.internal.play_billing.f_2(
                                service,
                                "com.google.android.apps.play.billingtestcompanion.aidl.IBillingOverrideService",
                                3,
                            )
                        }
                    }
                // A is 2 after connecting, and onServiceDisconnected resets it to 0.
                client.A = 2
                val billingClient: com.android.billingclient.api.c_2 = client
                val e: i3 = com.android.billingclient.api.a0_2.d(26)
                Objects.requireNonNull(e, "ApiSuccess should not be null")
                // The i3 built by a0_2.d(26) is passed to C on billingClient.g after the null
                // check.
                billingClient.g.C(e)
            }
            3 -> {
                val client = c as servicelink.ServiceConnectionManager
                client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val task = servicelink.ServiceConnectedTask(this, service)
                client.handler().post(task)
            }
            else -> {
                // Every value of a other than 0 to 3 takes this branch.
                val client = c as serviceclient.ServiceConnectionManager
                client.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", name)
                val task = serviceclient.ServiceConnectedTask(this, service)
                client.handler().post(task)
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        when (a) {
            0 -> {
                val client = c as MultiInstanceInvalidationClient
                // Only g is cleared; client.f keeps the value set on connect.
                client.g = null
            }
            1 -> {
                val client = c as servicebinding.ServiceConnectionManager
                client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                // The disconnect task gets 1 here and in the default branch, but 0 for kind 3.
                val task = servicebinding.ServiceConnectionTask(1, this)
                client.handler().post(task)
            }
            2 -> {
                q0_2.g("BillingClientTesting", "Billing Override Service disconnected.")
                val client = c as com.android.billingclient.api.x_2
                // Setting B to null and A to 0 undoes what the connect branch set.
                client.B = null
                client.A = 0
            }
            3 -> {
                val client = c as servicelink.ServiceConnectionManager
                client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                val task = servicelink.ServiceConnectionTask(0, this)
                client.handler().post(task)
            }
            else -> {
                val client = c as serviceclient.ServiceConnectionManager
                client.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", name)
                val task = serviceclient.ServiceConnectionTask(1, this)
                client.handler().post(task)
            }
        }
    }
}
