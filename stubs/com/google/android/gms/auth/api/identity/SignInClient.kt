// Stands in for One Tap sign-in's client and credential (com.google.android.gms:play-services-auth,
// com.google.android.gms.auth.api.identity), which no registry here serves. Sign-in is a service that
// is not rebuilt: One Tap's account picker is an activity the host answers; a picked account (OK)
// hands back a fixed ID token, a cancelled picker no data, as One Tap does on a device.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class SignInClient(private val context: Context) {
    /** The picker's answer: a picked account's ID token; a cancelled picker (no data) fails with CANCELED. */
    open fun getSignInCredentialFromIntent(data: Intent?): SignInCredential =
        if (data == null) throw ApiException(Status(CommonStatusCodes.CANCELED)) else SignInCredential(STAND_IN_ID_TOKEN)

    /** One Tap answers with its account picker, to be started for a result. */
    open fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> = Tasks.forResult(
        BeginSignInResult(PendingIntent.getActivity(context, 0, Intent(ACCOUNT_PICKER).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE))
    )

    companion object {
        const val STAND_IN_ID_TOKEN = "stand-in-google-id-token"
        const val ACCOUNT_PICKER = "com.google.android.gms.auth.api.identity.ACCOUNT_PICKER"
    }
}

class SignInCredential(val googleIdToken: String?)
