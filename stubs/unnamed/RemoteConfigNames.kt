// Stand-ins for Firebase's app handle and Remote Config's component registry (firebase-config, not
// served here) under the names the switching provider reads the remote config through.
package unnamed

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FirebaseAppHandle {
    @JvmStatic
    fun getInstance(): FirebaseAppHandle = this

    fun getComponent(type: Class<*>): Any = RemoteConfigRegistry
}

object RemoteConfigRegistry {
    /** The remote config of a namespace; only the default one, "firebase", is kept. */
    fun getConfig(namespace: String): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
