package unnamed

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit's builder as the component drives it: a call factory, the converter factories in
 * order, the base URL. build() also registers the call adapter that turns replies into
 * ResultWrapper, which every ApiService method returns.
 */
class ConfigurableBuilder(@JvmField val kind: Int) {
    var callFactory: Call.Factory? = null
    val converterFactories: MutableList<Converter.Factory> = ArrayList()
    private var baseUrl: HttpUrl? = null

    fun baseUrl(url: HttpUrl): ConfigurableBuilder = apply { baseUrl = url }

    fun build(): Retrofit {
        val builder = Retrofit.Builder()
            .callFactory(callFactory ?: throw IllegalStateException("callFactory == null"))
            .baseUrl(baseUrl ?: throw IllegalStateException("Base URL required."))
        converterFactories.forEach { builder.addConverterFactory(it) }
        return builder.addCallAdapterFactory(ResultCallAdapterFactory()).build()
    }
}

/** Retrofit's own converters (Unit, ResponseBody, String parts) come with build(); this adds none. */
class StandardConverterFactory(@JvmField val kind: Int) : Converter.Factory()

object NetworkModule {
    @JvmStatic
    fun parseBaseUrl(url: String): HttpUrl = url.toHttpUrl()
}

/** An OkHttp call factory that hands each request to intercept. */
interface CallInterceptor : Call.Factory {
    fun intercept(request: HttpRequest): HttpCall

    override fun newCall(request: Request): Call = intercept(request)
}

object HttpLoggers {
    @JvmField
    val DEFAULT: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT
}
