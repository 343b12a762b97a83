/*
 * Defers building a real adapter until a socket the factory matches is seen, then forwards
 * protocol calls to that one cached adapter.
 */
package ssl

import javax.net.ssl.SSLSocket

class LazySocketAdapter(val factory: SocketAdapterFactory) : SocketAdapter {
    var delegate: SocketAdapter? = null

    override val isSupported: Boolean
        get() = true

    override fun matchesSocket(sslSocket: SSLSocket): Boolean = factory.matchesSocket(sslSocket)

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return getDelegate(sslSocket)?.getSelectedProtocol(sslSocket)
    }

    override fun setProtocols(
        sslSocket: SSLSocket,
        sslProtocolParams: String?,
        supportedProtocols: List<SSLProtocol>
    ) {
        getDelegate(sslSocket)?.setProtocols(sslSocket, sslProtocolParams, supportedProtocols)
    }

    /**
     * Synchronized so concurrent first calls create a single delegate; it stays null until a
     * match, and once set is returned for every later socket, even one the factory would not
     * match.
     */
    @Synchronized
    fun getDelegate(sslSocket: SSLSocket): SocketAdapter? {
        if (delegate == null && factory.matchesSocket(sslSocket)) {
            delegate = factory.createSocketAdapter(sslSocket)
        }

        return delegate
    }
}
