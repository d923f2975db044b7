/*
 * Builds the list of constraint controllers. The no-argument constructor leaves it empty; the
 * other creates one controller per constraint from the trackers passed in.
 */
package unnamed

import android.net.ConnectivityManager

import java.util.ArrayList

class ControllerList {
    val controllers: ArrayList<ConstraintController>

    constructor() {
        this.controllers = ArrayList()
    }

    constructor(trackers: Trackers) {
        val batteryChargingController = TrackerConstraintController(trackers.batteryChargingTracker, 0)
        val batteryNotLowController = TrackerConstraintController(trackers.batteryNotLowTracker)
        val storageNotLowController = TrackerConstraintController(trackers.storageNotLowTracker, 4)
        // One network state tracker feeds four of the controllers below, so they all observe the
        // same connectivity state.
        val networkStateTracker = trackers.networkStateTracker
        val networkController2 = TrackerConstraintController(networkStateTracker, 2)
        val networkController3 = TrackerConstraintController(networkStateTracker, 3)
        val networkStateController = NetworkStateController(networkStateTracker)
        val networkTypeController = NetworkTypeController(networkStateTracker)
        val tag = NetworkRequestConstraints.TAG
        // The system service is looked up by its string name and cast; the cast throws if the
        // context returns null or another type.
        val connectivityManager = trackers.context.getSystemService("connectivity") as ConnectivityManager
        // The list keeps the order in which the controllers were built above, with the request
        // controller last.
        this.controllers = arrayListOf<ConstraintController>(
            batteryChargingController,
            batteryNotLowController,
            storageNotLowController,
            networkController2,
            networkController3,
            networkStateController,
            networkTypeController,
            NetworkRequestController(connectivityManager),
        )
    }
}
