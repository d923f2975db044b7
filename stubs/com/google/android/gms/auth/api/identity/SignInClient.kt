// Stands in for One Tap sign-in's client and credential (com.google.android.gms:play-services-auth,
// com.google.android.gms.auth.api.identity), which no registry here serves. Sign-in is a service that
// is not rebuilt: the client reads no account and hands back a fixed ID token.
package com.google.android.gms.auth.api.identity

import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class SignInClient {
    open fun getSignInCredentialFromIntent(data: Intent?): SignInCredential = SignInCredential(STAND_IN_ID_TOKEN)

    /** One Tap finds no saved account here: the request fails as the service does without one. */
    open fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> =
        Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))

    companion object {
        const val STAND_IN_ID_TOKEN = "stand-in-google-id-token"
    }
}

class SignInCredential(val googleIdToken: String?)
