/*
 * Packs many small callbacks into one function object. The kind value selects the branch, and
 * captured holds the value that branch closes over, cast to the type the branch expects. Branches
 * that only act return Unit. The others return a value built from arg and captured, such as a
 * dispose callback, a copied memory, a modifier or feature flags. A kind paired with a captured
 * value of the wrong type fails with a ClassCastException at the cast.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.CurrentUserResponse
import ai.brarazo.mobile.core.network.dto.FeatureTogglesResponse
import android.app.Activity
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlin.time.DurationUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class LambdaDispatcher2(
    val kind: Int,
    val captured: Any?,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val kind = this.kind
        val captured = this.captured
        return when (kind) {
            0 -> {
                arg as DisposableEffectScope
                // The number passed to DisposeCallbacks is not this dispatcher's kind: kind 0
                // passes 5, kind 14 passes 14 and kind 15 passes 13.
                DisposeCallbacks(5, captured as MusicPlayerViewModel)
            }
            1 -> {
                arg as IOException
                (captured as IoErrorTracker).hasIoError = true
                return Unit
            }
            2 -> {
                val response = arg as String
                // The exact string "Username" selects the username option, and any other string is
                // passed on as a platform name.
                if (response == "Username") {
                    captured as EditProfileLinkViewModel
                    captured.viewModelScope.launch {
                        captured.selectUsername()
                    }
                } else {
                    captured as EditProfileLinkViewModel
                    captured.viewModelScope.launch {
                        captured.selectPlatform(response)
                    }
                }
                return Unit
            }
            3 -> {
                (captured as NavigationRouteAdapter).invoke(arg as String)
                return Unit
            }
            4 -> {
                (captured as TextInputViewModel).onTextChanged(arg as String)
                return Unit
            }
            5 -> {
                val settings = arg as RemoteConfigSettingsBuilder
                captured as RemoteConfigFetcher
                // Debug builds use minFetchInterval and other builds use maxCacheAge, each
                // truncated to whole seconds, so a duration of 1.5 minutes gives 90.
                val minimumFetchIntervalInSeconds: Long =
                    if ((captured.appProperties as AndroidAppProperties).isDebug) {
                        captured.minFetchInterval.toLong(DurationUnit.SECONDS)
                    } else {
                        captured.maxCacheAge.toLong(DurationUnit.SECONDS)
                    }
                // A negative duration converts to a negative count, which is rejected here before
                // it reaches the settings builder.
                if (minimumFetchIntervalInSeconds < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. " +
                            "$minimumFetchIntervalInSeconds is an invalid argument",
                    )
                }
                settings.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds
                return Unit
            }
            6 -> {
                (arg as ContentDrawScope).drawContent()
                // The content is drawn first, so the fill is painted on top of it.
                arg.drawFill(captured as FillSpec, 0L, 0L, 0.0f, null, 6, 62)
                return Unit
            }
            7 -> {
                (captured as IntStateHolder).setIntValue((arg as IntSize).height)
                return Unit
            }
            8 -> {
                val scope = arg as androidx.compose.ui.layout.Placeable.PlacementScope
                captured as ArrayList<SampleTrack>
                // Stacks the children vertically, each below the previous one.
                var sampleIndex = 0
                for (chunk in captured) {
                    LayoutPlacer.placeAt(scope, chunk, 0, sampleIndex)
                    // Each child's y offset is the sum of the heights placed before it, and x is
                    // always 0. With heights 40 and 60, a third child lands at y 100.
                    sampleIndex += chunk.height
                }
                return Unit
            }
            9 -> {
                val options = arg as NavigateOptionsBuilder
                val navController = captured as NavigationController
                // Follow the chain from the graph down to its last node and pop up to it.
                val destination =
                    with(androidx.navigation.NavGraph) { (navController.graph() as androidx.navigation.NavGraph).findStartDestination() } as NavDestinationNode
                // popUpTo is called twice with the same id. The second call takes inclusive from a
                // PopUpToOptions that LambdaSwitch2(26) has been invoked on.
                options.popUpTo(destination.id) {}
                val popUpToOptions = PopUpToOptions()
                LambdaSwitch2(26).invoke(popUpToOptions)
                options.popUpTo(destination.id) { inclusive = popUpToOptions.inclusive }
                // This avoids a second copy when the destination is already on top, and restores
                // its saved state if there is any.
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }
            10 -> {
                (arg as Activity).startActivity(
                    ShareIntents.createShareIntent(
                        (captured as MediaScreenViewModel).shareText,
                        "Share this memory",
                    ),
                )
                return Unit
            }
            11 -> {
                (arg as CachedMemory).copy(status = captured as MemoryStatus)
            }
            12 -> {
                (arg as CachedMemory).copy(
                    rating =
                        Rating(
                            comment = "",
                            score = captured as Int?,
                        ),
                )
            }
            13 -> {
                ModifierExtensions.withScroll((arg as Modifier), captured as ScrollPosition)
            }
            14 -> {
                arg as DisposableEffectScope
                DisposeCallbacks(14, captured as RegistrationViewModel)
            }
            15 -> {
                arg as DisposableEffectScope
                DisposeCallbacks(13, captured as LoginViewModel)
            }
            16 -> {
                val boardId = arg as String
                val viewModel = captured as PinterestBoardsViewModel
                // Logs the click, then opens the board on the view model's scope.
                Logger3.instance.debug("onItemClick: boardId=$boardId")
                viewModel.viewModelScope.launch {
                    viewModel.openBoard(boardId)
                }
                return Unit
            }
            17 -> {
                androidx.compose.foundation.layout.a.d(
                    (arg as Modifier),
                    (captured as AspectRatio).ratio(),
                )
            }
            18 -> {
                (arg as Activity).startActivity(
                    ShareIntents.createShareIntent(
                        "https://studio.example/profile/" +
                            (
                                ((captured as EventSink).state.flow as MutableStateFlow<*>)
                                    .value
                                    .let { it as ProfileState2 }
                                    .profile
                                    ?.username
                            ),
                        "Share Profile Link",
                    ),
                )
                return Unit
            }
            19 -> {
                arg as FeatureFlags
                // The incoming FeatureFlags is ignored. Each toggle missing from the response, or
                // all of them when featureToggles is null, falls back to true, except
                // enableDeprecatedPurchases, which falls back to false.
                val featureToggles: FeatureTogglesResponse? = (captured as CurrentUserResponse).featureToggles
                FeatureFlags(
                    enableMotionV3 = featureToggles?.enableMotionV3 ?: true,
                    enableV2 = featureToggles?.enableV2 ?: true,
                    enableDeprecatedPurchases = featureToggles?.enableDeprecatedPurchases ?: false,
                    enableK2PlansMobile = featureToggles?.enableK2PlansMobile ?: true,
                )
            }
            20 -> {
                (captured as InputFieldViewModel).onTextChanged(arg as String)
                return Unit
            }
            else -> {
                (arg as GraphicsLayerSettings).setAlpha(((captured as androidx.compose.runtime.State<*>).value as Number).toFloat())
                return Unit
            }
        }
    }
}
