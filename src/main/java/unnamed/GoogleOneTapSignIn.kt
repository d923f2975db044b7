package unnamed

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.BeginSignInResult

class GoogleOneTapSignIn(
    serverClientId: String,
    val onStatusChange: (Resource<BeginSignInResult>) -> Unit,
    val oneTapClient: SignInClientHandle,
    val coroutineScope: CoroutineScope2,
    val launcher: MediaCallback
) {
    val signInClient: BeginSignInRequest

    init {
        val builder = BeginSignInRequest.builder()
        zd5.Z(serverClientId)
        // Only the Google ID token options are set; everything else keeps the builder's values
        val googleIdTokenRequestOptions = BeginSignInRequest.GoogleIdTokenRequestOptions(
            true,
            serverClientId,
            null,
            false,
            null,
            null,
            false
        )
        builder.setGoogleIdTokenRequestOptions(googleIdTokenRequestOptions)
        // The request is built from the ID token options set above, with auto-select on.
        signInClient = builder.setAutoSelectEnabled(true).build()
    }

    val filterScope: CoroutineScope2 get() = coroutineScope

    /** Asks One Tap for an account; its sign-in intent goes to the launcher, a failure is logged. */
    suspend fun request() {
        val result = kotlinx.coroutines.suspendCancellableCoroutine<Result<BeginSignInResult>> { continuation ->
            oneTapClient.beginSignIn(signInClient).addOnCompleteListener { task ->
                val outcome = if (task.isSuccessful) Result.success(task.result) else Result.failure(task.exception ?: IllegalStateException("One Tap failed"))
                continuation.resumeWith(Result.success(outcome))
            }
        }
        result.onSuccess {
            onStatusChange(ViewState.Loaded(it))
            launcher.handle(androidx.activity.result.IntentSenderRequest.Builder(it.pendingIntent.intentSender).build())
        }.onFailure {
            AppLogger.error(it, "GoogleOneTapSignIn - beginSignIn")
        }
    }
}
