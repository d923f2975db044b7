/*
 * Navigation callback whose action depends on caseId. Depending on the id, it opens the audio
 * chooser, leaves video settings, closes the screen, pops and navigates on, or replaces home with
 * the explore feed. It can also open one of eight profile field editors or pop back while flagging
 * the previous screen to generate automatically. Any other id replaces the registration e-mail
 * screen with its sent screen. Every branch returns Unit.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

class NavigateWithAutomaticGenerationCallback(val navController: AppNavController, val caseId: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (caseId) {
            0 -> {
                NavControllerBase.navigate(navController, "chooseAudio?navigatingFromVideoSettings=true", null)
                return Unit
            }
            1 -> {
                // This branch acts only when the top back stack entry's route is VideoSettings; an
                // empty stack or any other route leaves navigation unchanged.
                val currentEntry = navController.backQueue.lastOrNull() as BackStackEntry?
                if (currentEntry?.destination?.route == "VideoSettings") {
                    NavBackActions.navigateBack(navController, true, 2)
                }
                return Unit
            }
            // Ids 2, 3 and 4 share the same close action.
            2, 3, 4 -> {
                ScreenExits.close(navController)
                return Unit
            }
            5 -> {
                // The current entry is popped first, so PostPopNavigation runs against the
                // shortened stack.
                navController.popBackStack()
                PostPopNavigation.navigate(navController)
                return Unit
            }
            6 -> {
                // Pop up to and including "home".
                val popUpToId = ("android-app://androidx.navigation/" + "home").hashCode()
                val options = NavigationOptions(false, false, popUpToId, true, false, -1, -1)
                options.popUpToRoute = "home"
                NavControllerBase.navigate(navController, "explore-feed", options)
                return Unit
            }
            7 -> {
                ProfileFieldNavigation.openEditor(navController, "Username")
                return Unit
            }
            8 -> {
                ProfileFieldNavigation.openEditor(navController, "Bio")
                return Unit
            }
            9 -> {
                ProfileFieldNavigation.openEditor(navController, "Instagram")
                return Unit
            }
            10 -> {
                ProfileFieldNavigation.openEditor(navController, "Tik Tok")
                return Unit
            }
            11 -> {
                ProfileFieldNavigation.openEditor(navController, "Twitter")
                return Unit
            }
            12 -> {
                ProfileFieldNavigation.openEditor(navController, "Youtube")
                return Unit
            }
            13 -> {
                ProfileFieldNavigation.openEditor(navController, "Spotify")
                return Unit
            }
            14 -> {
                ProfileFieldNavigation.openEditor(navController, "Website")
                return Unit
            }
            15 -> {
                // Find the previous back stack entry that is not a graph.
                val iterator = ListHelpers.reversed(navController.backQueue).iterator()
                // The first reversed entry is the current top, so it is skipped, and the search
                // walks down from there.
                if (iterator.hasNext()) {
                    iterator.next()
                }
                var found: Any? = null
                for (candidate in IteratorHelpers.asSequence(iterator)) {
                    if ((candidate as BackStackEntry).destination !is GraphDestination) {
                        found = candidate
                        break
                    }
                }
                // The flag is stored only when such an entry exists and its saved state handle is
                // non-null, but the pop below happens in every case.
                val previousEntry = found as BackStackEntry?
                if (previousEntry != null) {
                    val handle = previousEntry.savedStateHandleLazy.value as SavedStateStore?
                    handle?.put(true, "toGenerateAutomatically")
                }
                navController.popBackStack()
                return Unit
            }
            else -> {
                // Pop up to and including "registration_email".
                val popUpToId = ("android-app://androidx.navigation/" + "registration_email").hashCode()
                val options = NavigationOptions(false, false, popUpToId, true, false, -1, -1)
                options.popUpToRoute = "registration_email"
                NavControllerBase.navigate(navController, "registration_email_sent", options)
                return Unit
            }
        }
    }
}
