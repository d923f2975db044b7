package unnamed

import ai.brarazo.mobile.R

import android.content.Intent

internal suspend fun MemoryDetailViewModel.shareToStoriesCoroutine() {
  // If the download gives no Uri, the function returns without doing anything.
  val videoUri = downloadWatermarkedVideo() as android.net.Uri? ?: return

  // The intent targets one app package, and the read-permission flag lets that app open the video
  // Uri.
  val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
    setDataAndType(videoUri, "video/mp4")
    putExtra(Intent.EXTRA_STREAM, videoUri)
    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    setPackage("com.instagram.android")
  }

  if (!canHandleIntent(intent)) {
    AppLogger.debug("No activity found to share to Stories")
    // compareAndSet keeps any existing error, so the no-app message appears only when errorState
    // is null.
    errorState.compareAndSet(
      null,
      UiError(
        message = context.getString(R.string.no_app_installed, "Stories")
      )
    )
  } else {
    context.startActivity(intent)
  }
}
