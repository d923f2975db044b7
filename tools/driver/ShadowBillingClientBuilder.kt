package ai.brarazo.mobile.driver

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PlayStoreStandIn
import com.android.billingclient.api.PurchasesUpdatedListener
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The host's part for billing: Robolectric has no Play Store to bind to, so the billing clients
 * the app builds are the store stand-in (stubs/.../PlayStoreStandIn). Registered in
 * robolectric.properties.
 */
@Implements(BillingClient.Builder::class)
class ShadowBillingClientBuilder {
    @RealObject private lateinit var builder: BillingClient.Builder
    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    @Implementation
    fun build(): BillingClient = PlayStoreStandIn(listener)
}
