/*
 * Matches only when Conscrypt is supported and the socket is a Conscrypt socket, and builds a new
 * adapter per call without using the socket.
 */
package ssl

import javax.net.ssl.SSLSocket

import org.conscrypt.Conscrypt

class ConscryptAdapterFactory : SocketAdapterFactory {
    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return ConscryptSocketAdapter.isConscryptSupported && Conscrypt.isConscrypt(sslSocket)
    }

    override fun createSocketAdapter(sslSocket: SSLSocket): SocketAdapter {
        return ConscryptSocketAdapter()
    }
}
