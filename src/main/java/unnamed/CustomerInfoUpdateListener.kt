/*
 * Receives RevenueCat customer-info updates and writes each one to the debug log.
 */
package unnamed

import ai.brarazo.mobile.ui.main.MainActivity
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

class CustomerInfoUpdateListener : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        val requestCode = MainActivity.REQUEST_CODE
        // The whole CustomerInfo goes into the message through its string form.
        AppLogger.debug("Received updated customer info: $customerInfo")
    }
}
