/*
 * Bundles a target, a payload and a case index into one no-argument callback. Calling it picks a
 * branch by the index and casts the target and payload to the types that branch expects. The
 * constructors only store values, so a wrong pairing of index and types shows up as a
 * ClassCastException when the callback runs, not when it is built. Many branches emit an event on
 * a view model and then run a navigation or dismissal callback. Others launch coroutines, start an
 * activity through a launcher, or update system bar colors.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionWrapper : () -> Unit {

    /**
     * The meaning and type of target and payload depend entirely on caseIndex; either may be a
     * view model, a callback or plain data.
     */
    val target: Any?
    val payload: Any?
    val caseIndex: Int

    /**
     * Indexes 0 to 23 each select their own branch; any other value, including negatives, falls
     * through to the else branch.
     */
    constructor(target: Any?, caseIndex: Int, payload: Any?) {
        this.caseIndex = caseIndex
        this.target = target
        this.payload = payload
    }

    /**
     * Fixes the index at 8, pairing a settings view model with a click callback.
     */
    constructor(target: SettingsViewModel, onClick: () -> Unit) {
        this.caseIndex = 8
        this.target = target
        this.payload = onClick
    }

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        when (caseIndex) {

            0 -> {
                (target as NavCallbackIndexed).invoke()
                @Suppress("NAME_SHADOWING") val payload = payload as EventSink
                payload.events.emit(TapEvent)
            }

            1 -> {
                (target as MediaCallback).launch(MediaType.Image)
                @Suppress("NAME_SHADOWING") val payload = payload as EventSink
                payload.events.emit(ImageEvent)
            }

            2 -> {
                // The launch returns at once, so handleImageSelected runs after invoke has already
                // returned.
                target as CoroutineScope
                @Suppress("NAME_SHADOWING") val payload = payload as FetchParams
                target.launch {
                    payload.handleImageSelected()
                }
            }

            // Branches 3, 4, 17 and 18 share the same body: the target is disposed before the
            // payload callback runs.
            3 -> {
                (target as Disposable).dispose()
                (payload as VoidCallback)()
            }

            4 -> {
                (target as Disposable).dispose()
                (payload as VoidCallback)()
            }

            5 -> {
                @Suppress("NAME_SHADOWING") val payload = payload as ImageLabViewModel
                (target as MediaTypeHandler).invoke(payload.imageType)
            }

            6 -> {
                (target as (BillingPeriod) -> Unit).invoke(payload as BillingPeriod)
            }

            7 -> {
                @Suppress("NAME_SHADOWING") val target = target as SettingsViewModel
                target.events.emit(ClearEvent)
                (payload as StringSink).accept(target.appName)
            }

            8 -> {
                @Suppress("NAME_SHADOWING") val target = target as SettingsViewModel
                // The price retry is only launched, so onClick runs without waiting for it to
                // finish.
                target.viewModelScope.launch { target.retryLoadPrice() }
                (payload as () -> Unit).invoke()
            }

            9 -> {
                @Suppress("NAME_SHADOWING") val target = target as ViewModelBase
                target.events.emit(ClosingEvent)
                // State is cleared after ClosingEvent is emitted and before the payload callback
                // runs.
                target.clearState()
                (payload as () -> Unit).invoke()
            }

            10 -> {
                @Suppress("NAME_SHADOWING") val target = target as ViewModelBase
                target.events.emit(OpenEvent)
                (payload as NavCallbackIndexed).invoke()
            }

            11 -> {
                @Suppress("NAME_SHADOWING") val target = target as ViewModelBase
                target.events.emit(RefreshEvent)
                (payload as PopBackStackCallbackReference).invoke()
            }

            12 -> {
                @Suppress("NAME_SHADOWING") val target = target as ViewModelBase
                // deletePlaces runs in the view model scope, so the navigation below may happen
                // before the deletion finishes.
                target.viewModelScope.launch { target.deletePlaces() }
                (payload as NavCallbackIndexed).invoke()
            }

            13 -> {
                @Suppress("NAME_SHADOWING") val target = target as StringSink
                val payload = payload as SubscriptionUiState
                target.accept(payload.termsOfServiceUrl)
            }

            14 -> {
                (target as PopBackStackCallbackReference).invoke()

                @Suppress("NAME_SHADOWING") val payload = payload as StateHolder
                // A null callback in the options is skipped without error.
                payload.options.callback?.invoke()
            }

            15 -> {
                // Builds an intent for the system screen that shows this app's details, keyed by
                // the context's package name, and starts it through the launcher.
                @Suppress("NAME_SHADOWING") val payload = payload as Context
                val lambda = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", payload.packageName, null)
                )
                (target as MediaCallback).launch(lambda)
            }

            // Applies the status bar colors, then the navigation bar colors and icon appearance
            16 -> {
                @Suppress("NAME_SHADOWING") val payload = payload as ColorState
                @Suppress("NAME_SHADOWING") val target = target as SystemBarsController
                target.setStatusBarColor(payload.statusBarColor, payload.darkStatusBarIcons)
                val transformColorForLightContent = SystemBarDefaults.lightContentTransform
                val isLightTheme = payload.isLightTheme
                val insetsController = target.insetsController
                if (insetsController != null) {
                    (insetsController.impl as InsetsControllerImpl).setLightNavigationBars(isLightTheme)
                }
                val window = target.window
                // Navigation bar contrast enforcement exists only from API level 29, hence the
                // version check.
                if (Build.VERSION.SDK_INT >= 29 && window != null) {
                    window.isNavigationBarContrastEnforced = true
                }
                if (window != null) {
                    val navBarColor = payload.navBarColor
                    // When the theme is light but light navigation bar icons were not applied, for
                    // instance because there is no insets controller, the color goes through the
                    // light content transform; otherwise the payload color is used unchanged.
                    window.navigationBarColor = ColorConversions.toArgb(
                        if (isLightTheme && (insetsController == null ||
                                    !(insetsController.impl as InsetsControllerImpl).isLightNavigationBars())
                        ) {
                            transformColorForLightContent(PackedColor(navBarColor)).value
                        } else {
                            navBarColor
                        }
                    )
                }
            }

            17 -> {
                (target as Disposable).dispose()
                (payload as VoidCallback)()
            }

            18 -> {
                (target as Disposable).dispose()
                (payload as VoidCallback)()
            }

            19 -> {
                (target as (VideoResolution) -> Unit).invoke(
                    (payload as MutableCounter).value as VideoResolution
                )
            }

            20 -> {
                (target as (UploadResult) -> Unit).invoke(payload as UploadResult)
            }

            // Counts taps; the fifth one runs the action and starts the count over
            21 -> {
                @Suppress("NAME_SHADOWING") val payload = payload as IntStateHolder
                // The count rises before the check, so taps one to four only increment it; the
                // fifth sees 5, runs the target and resets to 0, so the tenth tap fires again.
                payload.set(payload.get() + 1); if (payload.get() == 5) {
                    (target as () -> Unit).invoke()
                    payload.set(0)
                }
            }

            22 -> {
                (target as () -> Unit).invoke()
                @Suppress("NAME_SHADOWING") val payload = payload as GoogleOneTapSignIn
                // The status change is signalled before the sign-in request is launched in its own
                // scope.
                payload.onStatusChange(UnitValue)
                payload.filterScope.launch { payload.request() }
            }

            23 -> {
                @Suppress("NAME_SHADOWING") val target = target as EventLoggingViewModel
                target.events.emit(ClosedEvent)
                (payload as PopBackStackCallbackReference).invoke()
            }

            else -> {
                // Differs from case 23 only in emitting DismissEvent instead of ClosedEvent.
                @Suppress("NAME_SHADOWING") val target = target as EventLoggingViewModel
                target.events.emit(DismissEvent)
                (payload as PopBackStackCallbackReference).invoke()
            }
        }
    }


}
