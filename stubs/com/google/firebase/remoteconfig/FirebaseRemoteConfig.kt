// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (com.google.firebase:firebase-config, not
// served here): the default-namespace instance; it fetches nothing.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor(val namespace: String) {
    companion object {
        private val instance = FirebaseRemoteConfig("firebase")

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
