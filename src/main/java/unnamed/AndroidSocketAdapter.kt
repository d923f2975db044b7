/*
 * Adapts SSL sockets on Android API 29 and above. It reports support, turns on socket options and
 * sets the ALPN protocol names in the socket's SSL parameters before the handshake, then reads
 * back the negotiated protocol.
 */
package unnamed

import android.net.ssl.SSLSockets
import android.os.Build
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter: SocketAdapter {
    override fun isSupportedPlatform() = TlsPlatform.isAndroid() && Build.VERSION.SDK_INT >= 29

    override fun isSupported(sslSocket: SSLSocket): Boolean =
            SSLSockets.isSupportedSocket(sslSocket)

    override fun configure(sslSocket: SSLSocket, hostname: String?, protocols: List<*>) {
        try {
            SocketOptions.enable(sslSocket)

            val sslParameters = sslSocket.sslParameters
            sslParameters.applicationProtocols = TlsPlatform.alpnProtocolNames(protocols)
                    .toTypedArray()
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Wraps the platform's argument error as an IOException so callers handle it like any
            // other socket I/O failure.
            throw IOException("Android internal error", iae)
        }
    }

    /**
     * An empty string means no protocol was negotiated, so it becomes null.
     */
    override fun selectProtocol(sslSocket: SSLSocket): String? = sslSocket.applicationProtocol?.let { if (it == "") null else it }
}
