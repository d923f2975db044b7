/*
 * Checks a server certificate chain for a host through Android's X509TrustManagerExtensions and
 * returns the chain it reports. Equality rests on the identity of the wrapped trust manager.
 */
package unnamed

import android.net.http.X509TrustManagerExtensions
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class TrustManagerChainCleaner(
    val trustManager: X509TrustManager,
    val trustManagerExtensions: X509TrustManagerExtensions,
) : ik5(4) {
    override fun equals(other: Any?): Boolean {
        // Equal only when both wrap the very same X509TrustManager instance, which matches the
        // identity hash below.
        val result = other is TrustManagerChainCleaner && other.trustManager === trustManager
        return result
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }

    override fun t(hostname: String, chain: List<*>): List<*> {
        val certChain = chain as List<X509Certificate>
        try {
            // The auth type is fixed to "RSA". A CertificateException surfaces as an
            // SSLPeerUnverifiedException that keeps the original as its cause.
            val result =
                trustManagerExtensions.checkServerTrusted(certChain.toTypedArray(), "RSA", hostname)
            return result
        } catch (ce: CertificateException) {
            val ex = SSLPeerUnverifiedException(ce.message)
            ex.initCause(ce)
            throw ex
        }
    }
}
