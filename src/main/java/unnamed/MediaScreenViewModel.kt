/*
 * Drives a media detail screen: the URL-decoded media source from the navigation arguments is
 * downloaded to the cache, and the cached copy is shared, saved to the device or set as the stored
 * user's profile picture. Each action reports through a nullable state flow that stays null until
 * that action first runs. saveImageLocally, shareImage and shareToPlatform download through
 * downloadWatermarkedMedia, so they all update watermarkState. useImageAsProfilePicture calls the
 * download use case directly and reports only through profilePictureState.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUser
import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MediaScreenViewModel(
    savedStateHandle: SavedStateHandle,
    private val context: Context,
    val analyticsTracker: AnalyticsTracker,
    private val createPreferences: CreatePreferencesRepo,
    private val userPreferences: UserPreferencesStore,
    private val saveProfilePictureUseCase: SaveProfilePictureUseCase,
    private val downloadPreviewImageUseCase: DownloadPreviewImageUseCase,
    private val downloadPictureToCacheUseCase: DownloadPictureToCacheUseCase,
    private val deleteMediaUseCase: DeleteMediaUseCase,
    private val currentActivityProvider: CurrentActivityProvider
) : ViewModel() {

    /**
     * A missing argument throws while the view model is being constructed, so the screen cannot be
     * built without it.
     */
    val mediaSource = savedStateHandle.get<String>("mediaSource") ?: throw IllegalArgumentException("mediaSource must be provided to args")
    /**
     * Plus signs become spaces and percent escapes are decoded as UTF-8, so "a%2Fb+c" becomes "a/b
     * c". A malformed escape throws here during construction.
     */
    private val decodedMediaSource = URLDecoder.decode(mediaSource, StandardCharsets.UTF_8.toString())
    /**
     * Both flags default to false when the argument is absent.
     */
    val navigatingFromMyLib = savedStateHandle.get<Boolean>("navigatingFromMyLib") ?: false
    val isVideoMedia = savedStateHandle.get<Boolean>("isVideoMedia") ?: false

    /**
     * Set to Loading at the start of each downloadWatermarkedMedia call, then to Success or Error.
     */
    val watermarkState = MutableStateFlow<ControlFragmentState?>(null)

    /**
     * When the cache download fails, this copies the Error already held in watermarkState instead
     * of trying the save.
     */
    val saveState = MutableStateFlow<ControlFragmentState?>(null)

    /**
     * The cached Uri is not passed on, so callers see the outcome only through watermarkState.
     */
    fun shareToPlatform(platform: Platform) {
        analyticsTracker.track(MemoryDetailShareClickedEvent(type = platform.displayName))
        viewModelScope.launch {
            downloadWatermarkedMedia()
        }
    }

    // Downloads the decoded media source to the cache, publishing progress to watermarkState.
    private suspend fun downloadWatermarkedMedia(): Uri? {
        watermarkState.value = ControlFragmentState.Loading
        val data = Uri.parse(decodedMediaSource)
        if (data == null) {
            Logger.e("No watermarked k2 media in memory data")
            watermarkState.value = ControlFragmentState.Error("No watermarked k2 media in memory data")
            return null
        }

        // On success, watermarkState becomes Success and the Uri is returned. On failure, it
        // becomes Error and null is returned.
        val result = downloadPictureToCacheUseCase.execute(decodedMediaSource)
        if (result.isSuccess) {
            watermarkState.value = ControlFragmentState.Success
        }

        result.onFailure { exception ->
            watermarkState.value = ControlFragmentState.Error(exception.message ?: "Null exception message")
            Logger.e(exception)
        }
        return result.getOrNull()
    }

    /**
     * getOrThrow rethrows a failed save, and the mapCatching in useImageAsProfilePicture turns it
     * into an Error state.
     */
    private suspend fun saveProfilePicture(internalUri: Uri) {
        val result = saveProfilePictureUseCase.execute(internalUri)
        val publicUri = result.getOrThrow()
        Logger.i("saveProfilePictureUseCase: $publicUri")
        // With no stored user nothing is written. A failed save throws, and nothing is stored.
        userPreferences.userFlow().firstOrNull()?.let { user ->
            val updatedUser = user.copy(profilePicture = publicUri)
            userPreferences.storeUser(updatedUser)
        }
    }

    fun saveImageLocally() {
        Logger.d("MediaScreenViewModel::saveImageLocally(): $decodedMediaSource")
        viewModelScope.launch {
            val cached = downloadWatermarkedMedia()
            // Once cached, the system download manager saves the image into the public Downloads folder.
            saveState.value = if (cached == null) watermarkState.value else runCatching { downloadPreviewImageUseCase(decodedMediaSource) }
                .fold({ ControlFragmentState.Success }, { ControlFragmentState.Error(it.message ?: "Null exception message") })
        }
    }

    /** Null until the image is picked as the profile picture; then Loading, Success or Error. */
    val profilePictureState = MutableStateFlow<ControlFragmentState?>(null)

    /** The image, downloaded to the cache, is saved as the stored user's profile picture. */
    suspend fun useImageAsProfilePicture() {
        // mapCatching catches exceptions from both the profile save and the user write, so either
        // one ends as Error instead of escaping.
        downloadPictureToCacheUseCase.execute(decodedMediaSource)
            .mapCatching { uri -> saveProfilePicture(uri) }
            .onSuccess { profilePictureState.value = ControlFragmentState.Success }
            .onFailure { exception ->
                profilePictureState.value = ControlFragmentState.Error(exception.message ?: "Null exception message")
                Logger.e(exception)
            }
    }

    /** The image, downloaded to the cache, goes to the system share sheet. */
    suspend fun shareImage() {
        // A failed download opens no share sheet, and watermarkState already holds the Error.
        val uri = downloadWatermarkedMedia() ?: return
        // The read-grant flag lets the receiving app open the cached content Uri.
        val share = android.content.Intent(android.content.Intent.ACTION_SEND).setType("image/*")
            .putExtra(android.content.Intent.EXTRA_STREAM, uri)
            .addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK is required because context need not be an Activity.
        context.startActivity(
            android.content.Intent.createChooser(share, null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    /** The link a share sends: the decoded media source. */
    val shareText: String get() = decodedMediaSource
}
