// Library pieces (PlayServices) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.Serializable
import java.text.BreakIterator
import java.text.NumberFormat
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

/** From ComposeHelpers.kt. */
object ComposeHelpersPlayServicesPieces {
    /**
     * The client that gets built depends only on the clientKind field, not on the arguments.
     * Options and the two listeners are passed on or cast per kind, and kinds 0 and 4 never read
     * options.
     */
    fun buildClient(
        context: Context,
        looper: Looper,
        settings: ClientConfig,
        options: Any?,
        connectionCallback: ConnectionCallback,
        failureListener: ConnectionFailureListener
    ): ApiClient {
        // Kinds 0, 3 and 5 are handled directly. Kinds 2 and 4 go through the inner when. Kind 1
        // and any other value throw.
        when (clientKind) {
            0 -> {
                // The session id is optional. Its key is added to the bundle only when one is set.
                val sessionId = settings.sessionId as Int?
                val bundle = Bundle()
                // The requested-account key is put with a null value, so the bundle holds the key
                // even though no account is set.
                bundle.putParcelable("com.google.android.gms.signin.internal.clientRequestedAccount", null)

                if (sessionId != null) {
                    bundle.putInt("com.google.android.gms.common.internal.ClientSettings.sessionId", sessionId)
                }
                // The remaining sign-in flags are fixed: offline access and an id token are not
                // requested, there is no server client id, hosted domain or log session id, prompt
                // mode for the auth code is on, and there is neither a forced refresh-token code
                // nor a wait for an access token refresh.
                bundle.putBoolean("com.google.android.gms.signin.internal.offlineAccessRequested", false)
                bundle.putBoolean("com.google.android.gms.signin.internal.idTokenRequested", false)
                bundle.putString("com.google.android.gms.signin.internal.serverClientId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.usePromptModeForAuthCode", true)
                bundle.putBoolean("com.google.android.gms.signin.internal.forceCodeForRefreshToken", false)
                bundle.putString("com.google.android.gms.signin.internal.hostedDomain", null)
                bundle.putString("com.google.android.gms.signin.internal.logSessionId", null)
                bundle.putBoolean("com.google.android.gms.signin.internal.waitForAccessTokenRefresh", false)

                // Kind 0 passes the two listeners on uncast. Kinds 2 to 5 cast them to
                // ConnectionListenerAdapter instead.
                return SignInClient(
                    context,
                    looper,
                    settings,
                    bundle,
                    connectionCallback,
                    failureListener
                )
            }
            // Kind 1 never builds a client. It always throws.
            1 -> throw SharedHelpers.unsupportedClient(options)
            3 -> {
                // These casts accept null but throw ClassCastException when the argument has
                // another type.
                val clientOptions = options as ClientOptions?
                val method = connectionCallback as ConnectionListenerAdapter?
                val filter = failureListener as ConnectionListenerAdapter?
                return OptionsClient(context, looper, settings, clientOptions, method, filter)
            }
            // This is the same as kind 3 but with GoogleSignInOptions. Options of any other type
            // throw ClassCastException.
            5 -> {
                val signInOptions = options as GoogleSignInOptions?
                val method = connectionCallback as ConnectionListenerAdapter?
                val filter = failureListener as ConnectionListenerAdapter?
                return SignInOptionsClient(context, looper, settings, signInOptions, method, filter)
            }
            else -> {
                // The listener casts run before the inner when. For an unknown kind, a listener of
                // another type therefore throws ClassCastException instead of the
                // UnsupportedOperationException below.
                val method = connectionCallback as ConnectionListenerAdapter?
                val filter = failureListener as ConnectionListenerAdapter?
                val client: com.google.android.gms.common.internal.a = when (clientKind) {
                    2 -> {
                        val extendedOptions = options as ExtendedClientOptions?
                        ExtendedOptionsClient(context, looper, settings, extendedOptions, method, filter)
                    }
                    // Kind 4 takes no options, so any value passed in options is ignored.
                    4 -> BasicClient(context, looper, settings, method, filter)
                    else -> throw UnsupportedOperationException("buildClient must be implemented")
                }
                // Both branches are held in one variable of a shared client type and returned from
                // a single place.
                return client
            }
        }
    }
        @JvmField
        val clientTelemetryFeature = Feature("CLIENT_TELEMETRY", 1L)

        /**
         * The array's only element is the same Feature instance as clientTelemetryFeature.
         */
        @JvmField
        val features = arrayOf(clientTelemetryFeature)

}
