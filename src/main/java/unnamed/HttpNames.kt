package unnamed

import java.io.File
import okhttp3.Cache
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import retrofit2.converter.moshi.MoshiConverterFactory

// OkHttp, Retrofit and okio types under the names the network code uses.
typealias HttpClient = okhttp3.OkHttpClient
typealias HttpClientBuilder = okhttp3.OkHttpClient.Builder
typealias HttpCache = okhttp3.Cache
typealias HttpRequest = okhttp3.Request
typealias HttpCall = okhttp3.Call
typealias LoggingInterceptor = okhttp3.logging.HttpLoggingInterceptor
typealias TextBody = okhttp3.RequestBody
typealias MediaPart = okhttp3.MultipartBody.Part
typealias RestAdapter = retrofit2.Retrofit

/** HTTP response cache of 10 MiB in the given directory. */
fun HttpCache(directory: File): HttpCache = Cache(directory, 10L * 1024 * 1024)

/** Retrofit converter reading and writing bodies with the given Moshi. */
fun JsonConverterFactory(moshi: Moshi): Converter.Factory = MoshiConverterFactory.create(moshi)

object RequestBodies {
    @JvmStatic
    fun create(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}

object MediaTypes {
    @JvmStatic
    fun parse(value: String): MediaType = value.toMediaType()
}

/** One item of the explore feed. */
typealias ExploreItem = ai.brarazo.mobile.core.network.dto.explore.FeaturedItemResponse
