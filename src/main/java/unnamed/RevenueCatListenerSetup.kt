/*
 * Waits on the player view model's events. Then, only if the shared Purchases instance is
 * configured, it sets the activity's launcher as the customer-info update listener.
 */
package unnamed

import ai.brarazo.mobile.ui.main.MainActivity
import com.revenuecat.purchases.Purchases

internal suspend fun setupRevenueCatListener(activity: MainActivity) {
    activity.playerViewModel.events.await()
    try {
        // Skip when the shared Purchases instance is unavailable.
        Purchases.sharedInstance
    } catch (e: NotConfiguredException) {
        return
    }
    Purchases.sharedInstance.updatedCustomerInfoListener = activity.launcher
}
