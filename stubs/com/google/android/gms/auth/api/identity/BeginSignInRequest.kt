// Stands in for One Tap sign-in's request and result (com.google.android.gms:play-services-auth,
// com.google.android.gms.auth.api.identity), which no registry here serves: the request holds what
// the app sets; the stand-in client answers it with no account (SignInClient.beginSignIn).
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent

class BeginSignInRequest(
    val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions?,
    val isAutoSelectEnabled: Boolean,
) {
    class GoogleIdTokenRequestOptions(
        val isSupported: Boolean,
        val serverClientId: String?,
        val nonce: String?,
        val filterByAuthorizedAccounts: Boolean,
        val linkedServiceId: String?,
        val idTokenDepositionScopes: List<String>?,
        val requestVerifiedPhoneNumber: Boolean,
    )

    class Builder {
        private var options: GoogleIdTokenRequestOptions? = null
        private var autoSelect = false

        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions): Builder = apply { this.options = options }

        fun setAutoSelectEnabled(enabled: Boolean): Builder = apply { autoSelect = enabled }

        fun build(): BeginSignInRequest = BeginSignInRequest(options, autoSelect)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)
