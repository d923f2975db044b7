package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaType
import java.io.File

// The downloads into the cache that the memory, media and image-lab screens share.

/** The component builds the memory's video download (lazy handle 23) as the ApiRepository. */
typealias DownloadVideoToCacheUseCase = ApiRepository

/** Hands out content uris of the app's cache files through the app's file provider. */
class ContentUriProvider(@JvmField val resolver: Any?, @JvmField val context: Context) {
    fun toUri(file: File): Uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
}

fun ContentUriProvider.getUri(file: File): Uri = toUri(file)

fun ContentUriProvider.uriFor(file: File): Uri = toUri(file)

/** What the component hands the uri provider as its resolver. */
class FileUriResolver

typealias FileUriProvider = ContentUriProvider

/** The client the media downloads go through: the media links are absolute and need no session. */
private val mediaClient: OkHttpClient by lazy { OkHttpClient() }

/** A plain GET of [url], as a call to execute. */
class DownloadHelper {
    fun request(url: String): Call = mediaClient.newCall(Request.Builder().url(url).build())
}

typealias HttpFetcher = DownloadHelper
typealias DownloadBody = ResponseBody

/** The memory's video file, fetched as the service's download. */
fun ApiService.download(url: String): Call = DownloadHelper().request(url)

/** Downloads a video into the shareable cache file. */
suspend fun ApiRepository.downloadVideoToCache(url: String, cacheKey: String): Result<Uri> =
    DownloadVideoToCacheCoroutine(cacheKey, url, this).invoke()

/** Downloads a picture into the cache and gives its content uri. */
class DownloadPictureToCacheUseCase(
    @JvmField val preferences: CreatePreferencesRepo?,
    @JvmField val context: Context,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val httpFetcher: DownloadHelper,
) {
    val uriProvider: ContentUriProvider = ContentUriProvider(FileUriResolver(), context)

    suspend fun execute(url: String): Result<Uri> = withContext(dispatchers.io) { ImageCacheDownloader(url, this@DownloadPictureToCacheUseCase).download() }

    suspend operator fun invoke(url: String): Result<Uri> = execute(url)
}
typealias CacheFile = Uri

/** The profile picture's upload, over the API on the io dispatcher (provideDeviceInfo). */
class SaveProfilePictureUseCase(
    @JvmField val api: ApiService,
    @JvmField val dispatchers: CoroutineDispatchers,
    @JvmField val context: Context,
)

/** Uploads a picture as the user's profile picture; its result is the picture's public link. */
suspend fun SaveProfilePictureUseCase.execute(uri: Uri): Result<String?> = withContext(dispatchers.io) {
    val type = (context.contentResolver.getType(uri) ?: "image/jpeg").toMediaType()
    val part = okhttp3.MultipartBody.Part.createFormData("media", uri.lastPathSegment ?: "picture", UriRequestBody(type, context.contentResolver, uri))
    api.updateProfilePicture(part).toResult().map { it.profilePicture }
}

/** Where a media is shared to, by the name the share event sends. */
enum class Platform(val displayName: String) {
    Instagram("instagram"),
    TikTok("tiktok"),
    Other("other"),
}

/** A control's one-shot task (download, save): running, done or failed with a message. */
sealed class ControlFragmentState {
    object Loading : ControlFragmentState()

    object Success : ControlFragmentState()

    data class Error(val message: String) : ControlFragmentState()
}
