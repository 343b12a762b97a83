/*
 * Receives invalidation callbacks over Binder and forwards them to the client g. onTransact
 * decodes an incoming call into a string array and passes it to onInvalidation. onInvalidation
 * launches a coroutine in g.d, which then launches the observer work in g.observerCoroutineScope.
 */
package androidx.room

import android.os.Binder
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException

import kotlinx.coroutines.launch

class m_2(
    /** The multi-instance invalidation client instance. */
    @JvmField val g: MultiInstanceInvalidationClient
) : Binder(), IMultiInstanceInvalidationCallback {

    init {
        // With this object registered under the descriptor, queryLocalInterface in the same
        // process returns this object itself.
        attachInterface(this, IMultiInstanceInvalidationCallback.a)
    }

    override fun asBinder(): IBinder {
        return this
    }

    override fun onInvalidation(tables: Array<String>) {
        g.d.launch {
            // An empty array calls onInvalidatedTag; a non-empty one, such as one holding a single
            // table name, goes to onInvalidatedTables with that array.
            if (tables.isEmpty()) {
                g.observerCoroutineScope.launch { g.onInvalidatedTag() }
            } else {
                g.observerCoroutineScope.launch { g.onInvalidatedTables(tables) }
            }
        }
    }

    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        val descriptor = IMultiInstanceInvalidationCallback.a
        // Only codes in the user call range are checked against the descriptor, so system codes
        // such as INTERFACE_TRANSACTION skip the check.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor)
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply!!.writeString(descriptor)
            return true
        } else if (code == IBinder.FIRST_CALL_TRANSACTION) {
            onInvalidation(data.createStringArray()!!)
            return true
        }
        // Any other code gets Binder's default handling.
        return super.onTransact(code, data, reply, flags)
    }
}
