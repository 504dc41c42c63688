/*
 * Makes OkHttp clients use TLS 1.2 on older Android releases. ensureTls12Enabled builds a TLS 1.2
 * SSLContext over the platform's default X509 trust manager and wraps its socket factory in
 * Tls12SocketFactory. It also limits the client to a TLS 1.2 spec plus cleartext. Every
 * createSocket overload then passes its socket through enableTls12.
 */
package at.lanrotix.app.service.external.api

import android.os.Build
import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * Wraps a socket factory so every socket it creates has TLS 1.2 enabled. Android 4.1 to 5.0
 * support TLS 1.2 but do not enable it by default.
 */
class Tls12SocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket =
            enableTls12(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String, port: Int): Socket =
            enableTls12(delegate.createSocket(host, port))

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
            enableTls12(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress, port: Int): Socket =
            enableTls12(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
            enableTls12(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTls12(socket: Socket): Socket {
        if (socket is SSLSocket) {
            // Appends TLS 1.2 to the protocols already enabled, so older ones stay on; distinct
            // drops the duplicate when it is already there, e.g. [TLSv1, TLSv1.2] stays as is.
            // Sockets that are not SSLSockets pass through unchanged.
            socket.enabledProtocols = (socket.enabledProtocols + TLS_1_2).distinct().toTypedArray()
        }
        return socket
    }

    companion object {
        private const val TLS_1_2 = "TLSv1.2"

        /**
         * On API 16 to 21 installs a [Tls12SocketFactory] and a TLS 1.2 connection spec; on newer
         * levels TLS 1.2 is already enabled and the builder is returned unchanged.
         */
        @JvmStatic
        fun ensureTls12Enabled(builder: OkHttpClient.Builder): OkHttpClient.Builder {
            if (Build.VERSION.SDK_INT !in Build.VERSION_CODES.JELLY_BEAN..Build.VERSION_CODES.LOLLIPOP) {
                return builder
            }

            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            // first throws NoSuchElementException if no X509TrustManager is present; OkHttp needs
            // this manager alongside the socket factory.
            val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager

            val sslContext = SSLContext.getInstance(TLS_1_2)
            // No key managers, so no client certificate is offered; a null random source selects
            // the default one.
            sslContext.init(null, arrayOf(trustManager), null)

            val spec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build()

            return builder
                    .sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), trustManager)
                    .connectionSpecs(listOf(spec, ConnectionSpec.CLEARTEXT))
        }
    }
}
