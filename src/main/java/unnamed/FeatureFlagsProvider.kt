package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The backend's feature toggles for the signed-in user; the defaults stand while none are known. */
data class FeatureFlags(
    val enableMotionV3: Boolean = true,
    val enableV2: Boolean = true,
    val enableDeprecatedPurchases: Boolean = false,
    val enableK2PlansMobile: Boolean = true,
    val audioInput: Boolean = false,
) {
    /** Motion v3 on, as the video settings' state builder (ConfigBuilderCoroutine) reads it. */
    @JvmField
    val enabled: Boolean = enableMotionV3
}

/** Holds the current feature flags; the screens observe them. */
open class DefaultFeatureFlagsProvider {
    val flags: MutableStateFlow<FeatureFlags> = MutableStateFlow(FeatureFlags())

    val featureFlags: MutableStateFlow<FeatureFlags> get() = flags
    val flow: MutableStateFlow<FeatureFlags> get() = flags
    val featureFlagsFlow: MutableStateFlow<FeatureFlags> get() = flags
}

typealias FeatureFlagsProvider = DefaultFeatureFlagsProvider
