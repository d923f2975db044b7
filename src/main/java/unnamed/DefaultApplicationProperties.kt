package unnamed

import java.util.Properties

/**
 * The application's properties: backend addresses, build flags, timeouts and SDK keys. The values
 * come from the brarazo.properties resource; a system property brarazo.<name> overrides one.
 */
class DefaultApplicationProperties(private val settings: Properties = load()) {
    private fun value(name: String): String =
        settings.getProperty(name) ?: throw IllegalStateException("Missing application property $name")

    val appName: String get() = value("appName")
    val apiBaseUrl: String get() = value("apiBaseUrl")
    val baseUrl: String get() = apiBaseUrl
    val secondaryApiBaseUrl: String get() = value("secondaryApiBaseUrl")
    val webBaseUrl: String get() = value("webBaseUrl")
    val helpUrl: String get() = value("helpUrl")
    val termsUrl: String get() = value("termsUrl")
    val privacyUrl: String get() = value("privacyUrl")
    val contactEmail: String get() = value("contactEmail")
    val apiKey: String get() = value("apiKey")
    val isDebug: Boolean get() = value("isDebug").toBoolean()
    val isDevelop: Boolean get() = value("isDevelop").toBoolean()
    val isDev: Boolean get() = isDevelop
    val networkTimeoutSeconds: Long get() = value("networkTimeoutSeconds").toLong()
    /** Milliseconds between two polls of a running job. */
    val networkPoolRatePeriod: Long get() = value("networkPoolRatePeriod").toLong()
    val videoCacheMaxBytes: Long get() = value("videoCacheMaxBytes").toLong()
    val mixpanelToken: String? get() = settings.getProperty("mixpanelToken")
    val appsFlyerDevKey: String get() = value("appsFlyerDevKey")
    val pinterestAppId: String get() = value("pinterestAppId")
    val pinterestToken: String get() = value("pinterestToken")
    /** The Pinterest sign-in page. */
    val pinterestOauthUrl: String get() = value("pinterestOauthUrl")
    val revenueCatApiKey: String get() = value("revenueCatApiKey")
    /** RevenueCat's server, for the SDK's proxy setting. */
    val revenueCatUrl: String get() = value("revenueCatUrl")

    companion object {
        @JvmStatic
        fun load(): Properties {
            val properties = Properties()
            DefaultApplicationProperties::class.java.getResourceAsStream("/brarazo.properties")?.use { properties.load(it) }
            for (name in System.getProperties().stringPropertyNames()) {
                if (name.startsWith("brarazo.")) {
                    properties.setProperty(name.removePrefix("brarazo."), System.getProperty(name))
                }
            }
            return properties
        }
    }
}

// The same properties under the names their callers use.
typealias AppProperties = DefaultApplicationProperties
typealias AppPropertiesImpl = DefaultApplicationProperties
typealias DefaultAppProperties = DefaultApplicationProperties
typealias BuildApplicationProperties = DefaultApplicationProperties
typealias AndroidAppProperties = DefaultApplicationProperties
