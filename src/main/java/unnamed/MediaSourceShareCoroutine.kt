/*
 * Reacts to the lab state's generation result. On success it URL-encodes the media source and
 * passes it to the current onResult callback with false. On error it shows a generic message. Both
 * of those outcomes clear the view model's result slot.
 */
package unnamed

import java.net.URLEncoder
import java.nio.charset.StandardCharsets

suspend fun mediaSourceShareCoroutine(
  viewModel: ImageLabViewModel2,
  repository: Repository,
  labState: MutableCounter,
  onResult: MutableCounter,
) {
  val resultSlot = viewModel.resultSlot
  val labValue = labState.getValue() as ImageLabState
  val generatingState = labValue.generatingState
  if (generatingState == null) {
    return
  } else {
    val logger = Logger3.logger
    logger.log("generatingState value =  " + generatingState)
    if (generatingState is SuccessResult<*>) {
      val mediaSource = generatingState.value as String
      logger.log(StringUtils.concat("mediaSource: ", mediaSource))
      // Form encoding in UTF-8 turns spaces into '+' and escapes '/' and ':', so a source like "a
      // b/c" becomes "a+b%2Fc".
      val encodedImageUrl = URLEncoder.encode(mediaSource, StandardCharsets.UTF_8.toString())
      val value = onResult.getValue() as Function2<String, Boolean, Any?>
      value.invoke(encodedImageUrl, false)
      resultSlot.set(null)
    } else if (generatingState !is ErrorResult4) {
      val isRecovering = generatingState is RecoverTaskSent
    } else {
      repository.showErrorMessage("An unexpected error occurred.")
      resultSlot.set(null)
    }

    return
  }
}
