/*
 * Sends the owner's current image URL to the autofill use case and reports progress through
 * owner.uploadState. It passes UploadingState first, then either UploadSuccessState with the
 * returned URL stored in imageUrl, or ErrorResult holding the failure.
 */
package unnamed

class AutofillFromImageAction(
    val owner: IdeaViewModel
) {

    suspend fun run() {
        owner.uploadState.k(
            null,
            UploadingState
        )

        val result =
            owner.autofillFromImageUseCase.execute(
                false,
                owner.imageUrl.value as String
            )

        result.onSuccess { autofillRemoteImageUrl ->
            do {
                // Rereads imageSource on each pass until h accepts it with autofill_from_image.
                val current = owner.imageSource.value
            } while (!owner.imageSource.h(current, "autofill_from_image"))

            owner.uploadState.k(
                null,
                UploadSuccessState
            )

            owner.imageUrl.i(autofillRemoteImageUrl)
        }

        val error = result.exceptionOrNull()
        if (error != null) {
            owner.uploadState.k(
                null,
                ErrorResult(error)
            )
        }
    }

}
