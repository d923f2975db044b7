/*
 * Adapts Material pull-to-refresh to the call shapes the screens use. A state is remembered
 * through the composer, and the indicator is drawn with colors and scale picked from a defaults
 * bit mask. The modifier helpers attach the pull gesture to a modifier that may be null.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package unnamed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Pull-to-refresh (compose material, a stand-in under stubs/) under the names the compiled-form
// screens use.
typealias RefreshState = PullRefreshState

object PullRefresh {
    @JvmStatic fun rememberState(refreshing: Boolean, onRefresh: () -> Unit, composer: Composer, changed: Int): PullRefreshState =
        composer.composeCall { rememberPullRefreshState(refreshing, onRefresh) }
}

/** PullRefreshIndicator in compiled form; a set bit in [defaults] leaves that parameter (by position) at its default. */
object RefreshIndicator {
    @JvmStatic fun indicator(
        refreshing: Boolean, state: PullRefreshState, modifier: Modifier?, backgroundColor: Long, contentColor: Long, scale: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        // Bit 3 of defaults (value 8) selects White. Otherwise the Long is reinterpreted bit for
        // bit as a ULong and used as the packed Color value. For example, defaults 24 sets bits 3
        // and 4, giving White behind Black whatever colors were passed.
        val background = if (defaults and 8 != 0) Color.White else Color(backgroundColor.toULong())
        val content = if (defaults and 16 != 0) Color.Black else Color(contentColor.toULong())
        // Bit 5 (value 32) replaces the passed scale with false. A null modifier starts from the
        // empty Modifier.
        PullRefreshIndicator(refreshing, state, modifier ?: Modifier, background, content, defaults and 32 == 0 && scale)
    }
}

object FeaturedMemoriesRoute {
    @JvmStatic fun refreshIndicator(
        refreshing: Boolean, state: PullRefreshState, modifier: Modifier?, backgroundColor: Long, contentColor: Long, scale: Boolean,
        composer: Composer, changed: Int, defaults: Int
    ) = RefreshIndicator.indicator(refreshing, state, modifier, backgroundColor, contentColor, scale, composer, changed, defaults)
}

/**
 * Both helpers build the same modifier, and both treat a null modifier as the empty Modifier.
 */
fun MiscUtils.pullRefresh(modifier: Modifier?, state: PullRefreshState): Modifier = (modifier ?: Modifier).pullRefresh(state)
fun ModifierUtils.refreshable(modifier: Modifier?, state: PullRefreshState): Modifier = (modifier ?: Modifier).pullRefresh(state)
