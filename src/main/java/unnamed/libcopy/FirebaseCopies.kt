// Library pieces (Firebase Crashlytics, firebase-sessions) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.util.Log
import org.json.JSONObject

/** From CodecShapeUtils.kt: Crashlytics default settings and the firebase-sessions installation id. */
class CodecShapeUtilsFirebasePieces(val kind: Int) : SettingsTransform {
    override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): CrashSettings =
        defaultSettings(timeProvider)

    override fun isReady(): Boolean = true

    /**
     * The token is fetched first, then the id. A failure in either is logged and replaced with an
     * empty string, so this never throws from those fetches.
     */
    suspend fun getInstallationId(installations: InstallationsApi): InstallationIdentity {
        var id = ""
        val token: String = try {
            val tokenTask = (installations as Installations).fetchToken()
            (TaskAwaits.await(tokenTask) as InstallationToken).token
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", exception)
            ""
        }
        try {
            val idTask = (installations as Installations).fetchId()
            id = TaskAwaits.await(idTask) as String
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", exception)
        }
        return InstallationIdentity(id, token)
    }

    companion object {
        @JvmStatic
        fun defaultSettings(timeProvider: TimeProvider): CrashSettings {
            val sessionSettings = SessionSettings(8)
            val featureFlags = FeatureFlags(true, false, false)
            // The settings expire one hour from now: 3,600,000 ms.
            val expiresAt = System.currentTimeMillis() + 3600000
            return CrashSettings(expiresAt, sessionSettings, featureFlags, 10.0, 1.2, 60)
        }
    }
}
