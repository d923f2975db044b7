/*
 * Function reference in which one int code picks both the metadata given to the base class and the
 * navigation step that invoke performs on the receiver. Codes 21 and 23 to 27 describe a
 * popBackStack on UNav with flag 8, code 20 describes the subscription route, and any other code
 * describes the purchase-credits route with flag 1. The receiver must be a UNav, or invoke fails
 * with ClassCastException. Codes that invoke does not list go to the default route.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

// Navigation action bound to a controller; the selector picks which action runs.
class NavActionReference : FunctionReferenceBase, Function0<Unit> {
    @JvmField
    val userCurrentFreeAttempts: Int

    /**
     * Passes arity 0, matching the no-argument invoke, followed by flags, owner, receiver, name
     * and signature chosen from the code.
     */
    constructor(userCurrentFreeAttempts: Int, arrayList: Any?) : super(
        0,
        when (userCurrentFreeAttempts) {
            21, 23, 24, 25, 26, 27 -> 8
            else -> 1
        },
        when (userCurrentFreeAttempts) {
            20 -> SubscriptionRouteTarget::class.java
            21, 23, 24, 25, 26, 27 -> UNav::class.java
            else -> PurchaseCreditsRouteTarget::class.java
        },
        arrayList,
        when (userCurrentFreeAttempts) {
            20 -> "navigateToSubscription"
            21, 23, 24, 25, 26, 27 -> "popBackStack"
            else -> "navigateToPurchaseCredits"
        },
        when (userCurrentFreeAttempts) {
            20 -> "navigateToSubscription(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V"
            21, 23, 24, 25, 26, 27 -> "popBackStack()Z"
            else -> "navigateToPurchaseCredits(Landroidx/navigation/NavController;Landroidx/navigation/NavOptions;)V"
        }
    ) {
        this.userCurrentFreeAttempts = userCurrentFreeAttempts
    }

    /**
     * Takes every base-class value explicitly; only the code is kept for invoke.
     */
    constructor(
        arity: Int,
        arrayList: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        userCurrentFreeAttempts: Int
    ) : super(arity, flags, owner, arrayList, name, signature) {
        this.userCurrentFreeAttempts = userCurrentFreeAttempts
    }

    override fun invoke() {
        // For example, codes 3 and 10 both open "VideoSettings", and an unlisted code such as 29
        // takes the default branch.
        when(userCurrentFreeAttempts){
            0 -> NavRoutes.navigate(receiver as UNav, "CameraMovements", null)
            3->NavRoutes.navigate(receiver as UNav, "VideoSettings", null)
            // The Boolean returned by popBackStack is discarded.
            5,16,14,4,21,26,25,24,27,2,23,13,6 -> (receiver as UNav).popBackStack()
            28 -> NavRoutes.navigate(receiver as UNav, "RestyleSelfie", null)
            7 -> NavRoutes.navigate(receiver as UNav, "DescribeIdea", null)
            22 -> NavRoutes.navigate(receiver as UNav, "ImageLab", null)
            10 -> NavRoutes.navigate(receiver as UNav, "VideoSettings", null)
            15 -> NavRoutes.navigate(receiver as UNav, "login_password", null)
            8 -> NavRoutes.navigate(receiver as UNav, "DescribeStyle", null)
            1, 9, 12 ->  UNavUtils.navigateUp(receiver as UNav)
            20,17 -> SubscriptionRouteTarget.navigate(receiver as UNav)
            18,19 -> PurchaseCreditsRouteTarget.navigate(receiver as UNav)
            // Calls popUp with false and 3 on the receiver.
            11 -> BackStackActions.popUp(receiver as UNav, false, 3)
            else -> NavRoutes.navigate(receiver as UNav, "PinterestRoute", null)

        }
    }
}
