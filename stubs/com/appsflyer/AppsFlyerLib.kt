// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served here): the members the
// app calls, recording nothing and sending nothing.
package com.appsflyer

import android.content.Context

class AppsFlyerLib private constructor() {
    fun init(devKey: String?, conversionListener: Any?, context: Context): AppsFlyerLib = this

    fun start(context: Context) {}

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
