package unnamed

class GoogleOneTapSignIn(
    serverClientId: String,
    val onStatusChange: (Resource<BeginSignInResult>) -> Unit,
    val oneTapClient: SignInClient,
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
        builder.d = googleIdTokenRequestOptions
        // The request is built from the builder's fields directly, reusing the ID token options
        // set above, with the fourth argument fixed to true.
        signInClient = BeginSignInRequest(
            builder.c,
            googleIdTokenRequestOptions,
            builder.g,
            true,
            builder.a,
            builder.e,
            builder.f,
            builder.b
        )
    }
}
