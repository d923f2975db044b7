package unnamed

import ai.brarazo.mobile.ui.main.MainActivity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView

class SplashScreenHierarchyListener(val owner: SplashScreenController, val activity: MainActivity) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        // Acts only once: the listener is removed from the decor view after the first
        // SplashScreenView is added.
        if (child is SplashScreenView) {
            // Probe how the splash screen view handles the system window insets: the decor fits
            // them unless the view hands the same insets back with empty local insets.
            val bars = InsetsCompat.newBuilder().build()
            val localInsets = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            owner.decorFitsWindowInsets = !(bars === child.rootView.computeSystemWindowInsets(bars, localInsets) && localInsets.isEmpty)
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
