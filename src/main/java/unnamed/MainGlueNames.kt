package unnamed

import androidx.navigation.NavController
import androidx.navigation.NavDestination

// The main area's glue: the navigator listeners the media callbacks add, the profile field editor's
// route, and the R8 names of the activity view-model store's owner.

/** Logs each destination the app's navigator reaches, by kind (0 to 2: the three screens that add one). */
class NavChangeListener(@JvmField val kind: Int) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
        AppLogger.debug("Navigation ($kind): ${destination.route}")
    }
}

/** Opens the profile editor for one field (Username, Bio or a link's platform). */
object ProfileFieldNavigation {
    fun openEditor(navController: NavController, field: String) =
        navController.navigate("EditProfileLink?platform=" + android.net.Uri.encode(field))
}

/** An owner of a view-model store (g), and the lifecycle calls (a, b, e) of whatever clears it. */
interface hh8 {
    fun g(): gh8
}

interface uc6 {
    fun a()

    fun b()

    fun e()
}

typealias gh8 = androidx.lifecycle.ViewModelStore

/** Clears the store's view models. */
fun gh8.a() = clear()

/** A suspending task in its compiled call form: the caller's continuation in, Unit or the suspension marker out. */
fun interface SuspendTask {
    fun run(continuation: ContinuationRef): Any?
}
