/*
 * Provides one BroadcastReceiver class reused for several listeners, where mode chooses how
 * onReceive reads a broadcast and obj holds the collaborator that mode casts to. The no-argument
 * constructor selects mode 5, the connectivity wait handled in the else branch. The other modes
 * forward to a plain callback, feed a sticky-state listener, update charging, battery or storage
 * constraint trackers, forward analytics events, or detect the network type.
 * registerConnectivityReceiver belongs to the connectivity wait and needs obj to be a
 * MessagingSyncTask.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.telephony.TelephonyManager
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import org.json.JSONException
import org.json.JSONObject

class SystemEventReceiver : BroadcastReceiver {
    val mode: Int
    /**
     * obj is mutable because the connectivity wait clears it after unregistering, which makes any
     * later broadcast a no-op.
     */
    var obj: Any?

    constructor() {
        mode = 5
        obj = null
    }

    constructor(mode: Int, obj: Any?) {
        this.mode = mode
        this.obj = obj
    }

    fun registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }

        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // The context comes from the sync task, so this call fails if obj is not a
        // MessagingSyncTask, including after it has been cleared.
        val context = (obj as MessagingSyncTask).messaging.b

        context.registerReceiver(this, intentFilter)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            0 -> (obj as BroadcastCallback).onBroadcast()

            1 -> {
                // The sticky broadcast delivered at registration is ignored, so only later changes
                // reach the listener.
                if (!isInitialStickyBroadcast) {
                    val rc = (obj as StickyBroadcastListener)
                    rc.onStateChanged(
                        BroadcastStateParser.parse(context, intent, rc.config as ListenerConfig, rc.device as DeviceInfo),
                    )
                }
            }

            2 -> {
                val bi = (obj as BroadcastConstraintTracker)
                when (bi.trackerType) {
                    0 -> {
                        // A null intent throws because of the non-null assertion, while an intent
                        // without an action returns without changing state.
                        val action = intent!!.action ?: return

                        WorkLogger.get().debug(ChargingTracking.TAG, "Received $action")
                        when (action) {
                            // Disconnected or discharging sets false, and connected or charging
                            // sets true; any other action is logged but changes nothing.
                            Intent.ACTION_POWER_DISCONNECTED -> bi.setState(false)
                            BatteryManager.ACTION_DISCHARGING -> bi.setState(false)
                            BatteryManager.ACTION_CHARGING -> bi.setState(true)
                            Intent.ACTION_POWER_CONNECTED -> bi.setState(true)
                        }
                    }

                    1 -> {
                        intent!!.action ?: return

                        WorkLogger.get().debug(BatteryLevelTracking.TAG, "Received ${intent.action}")
                        when (intent.action) {
                            // A low battery sets false and an okay battery sets true.
                            Intent.ACTION_BATTERY_LOW -> bi.setState(false)
                            Intent.ACTION_BATTERY_OKAY -> bi.setState(true)
                        }
                    }

                    else -> {
                        intent!!.action ?: return

                        WorkLogger.get().debug(StorageTracking.TAG, "Received ${intent.action}")
                        when (intent.action) {
                            // Low storage sets false and storage okay sets true.
                            Intent.ACTION_DEVICE_STORAGE_LOW -> bi.setState(false)
                            Intent.ACTION_DEVICE_STORAGE_OK -> bi.setState(true)
                        }
                    }
                }
            }

            3 -> {
                val json = JSONObject()

                // Each extra is copied into the JSON properties; a key that throws JSONException
                // is logged and skipped while the remaining keys are still copied.
                intent!!.getBundleExtra("event_args")?.let { bolts_extras ->
                    val extras_iterator = bolts_extras.keySet().iterator()
                    while (extras_iterator.hasNext()) {
                        val key = extras_iterator.next()
                        try {
                            json.put(key, bolts_extras[key])
                        } catch (e: JSONException) {
                            CloseableUtils.logError(
                                "MixpanelAPI.AL",
                                "failed to add key \"$key\" to properties for tracking bolts event",
                                e
                            )
                        }
                    }
                }

                // The name is prefixed with a dollar sign, so a missing event name becomes
                // "$null".
                val eventName = "\$" + intent.getStringExtra("event_name")

                val bi = obj as AnalyticsClient
                // Nothing is tracked while the client is opted out.
                if (!bi.isOptedOut()) bi.track(
                    eventName,
                    json,
                    false
                )
            }

            4 -> {
                // Codes are: 0 when unknown or on SecurityException, 1 when disconnected, 2 for
                // WiFi or IWLAN, 3 for GPRS or EDGE, 4 for the listed 3G-era subtypes, 5 for LTE
                // or WiMAX, 6 for other mobile subtypes, 7 for Ethernet, and 8 for any other type.
                // NR gives 9 on SDK 29 and above, else 0.
                val connectivityManager = context!!.getSystemService("connectivity") as ConnectivityManager?
                // Network type code handed to the monitor; 0 when it cannot be determined.
                val networkType = run detect@{
                    if (connectivityManager == null) return@detect 0
                    val networkInfo: NetworkInfo? = try {
                        connectivityManager.activeNetworkInfo
                    } catch (e: SecurityException) {
                        return@detect 0
                    }

                    if (networkInfo == null || !networkInfo.isConnected) return@detect 1
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_MOBILE_DUN, ConnectivityManager.TYPE_MOBILE_HIPRI -> {
                            when (networkInfo.subtype) {
                                TelephonyManager.NETWORK_TYPE_GPRS,
                                TelephonyManager.NETWORK_TYPE_EDGE -> 3

                                TelephonyManager.NETWORK_TYPE_UMTS,
                                TelephonyManager.NETWORK_TYPE_CDMA,
                                TelephonyManager.NETWORK_TYPE_EVDO_0,
                                TelephonyManager.NETWORK_TYPE_EVDO_A,
                                TelephonyManager.NETWORK_TYPE_1xRTT,
                                TelephonyManager.NETWORK_TYPE_HSDPA,
                                TelephonyManager.NETWORK_TYPE_HSUPA,
                                TelephonyManager.NETWORK_TYPE_HSPA,
                                TelephonyManager.NETWORK_TYPE_IDEN,
                                TelephonyManager.NETWORK_TYPE_EVDO_B,
                                TelephonyManager.NETWORK_TYPE_EHRPD,
                                TelephonyManager.NETWORK_TYPE_HSPAP,
                                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> 4

                                TelephonyManager.NETWORK_TYPE_LTE -> 5
                                TelephonyManager.NETWORK_TYPE_IWLAN -> 2
                                TelephonyManager.NETWORK_TYPE_NR -> if (PlatformInfo.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                        }

                        ConnectivityManager.TYPE_WIFI -> 2
                        ConnectivityManager.TYPE_WIMAX -> 5
                        ConnectivityManager.TYPE_ETHERNET -> 7
                        else -> 8
                    }
                }

                val sdkInt = PlatformInfo.SDK_INT
                val monitor = obj as NetworkTypeMonitor
                // On SDK 31 and above, LTE is not set directly; instead a telephony callback is
                // registered with the monitor and then unregistered at once. If registration
                // throws a RuntimeException, code 5 is set directly.
                if (sdkInt >= 31 && networkType == 5) {
                    try {
                        val telephonyManager = context.getSystemService("phone") as TelephonyManager
                        val callback = TelephonyDisplayCallback(monitor)
                        telephonyManager.registerTelephonyCallback(context.mainExecutor, callback)
                        telephonyManager.unregisterTelephonyCallback(callback)
                    } catch (e: RuntimeException) {
                        NetworkTypeMonitor.setNetworkType(monitor, 5)
                    }
                } else {
                    NetworkTypeMonitor.setNetworkType(monitor, networkType)
                }
            }

            else -> {
                (obj as MessagingSyncTask?)?.let {
                    // Without connectivity the receiver stays registered and waits for the next
                    // change. Once connected, it starts the sync, unregisters itself and clears
                    // obj, so the sync starts at most once per registration.
                    if (it.hasConnectivity()) {
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                        }

                        FirebaseMessaging.b(obj as MessagingSyncTask, 0L)
                        val syncTask = obj as MessagingSyncTask
                        syncTask.messaging.b.unregisterReceiver(this)
                        obj = null
                    }
                }
            }
        }
    }
}
