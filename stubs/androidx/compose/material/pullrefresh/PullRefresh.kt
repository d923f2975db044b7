// Stands in for androidx.compose.material.pullrefresh (compose material, not served here): the
// members the app calls. A pull state fed by nested scrolling, the modifier that feeds it, and an
// indicator that follows the pull and spins while refreshing.
package androidx.compose.material.pullrefresh

import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pull distance and refreshing flag; [onRefresh] runs when a pull is released past the threshold. */
@ExperimentalMaterialApi
class PullRefreshState(
    private val animationScope: CoroutineScope,
    private val onRefreshState: State<() -> Unit>,
    refreshingOffset: Float,
    threshold: Float
) {
    private var refreshingState by mutableStateOf(false)
    private var distancePulled by mutableFloatStateOf(0f)
    private var thresholdState by mutableFloatStateOf(threshold)
    private var refreshingOffsetState by mutableFloatStateOf(refreshingOffset)
    private var positionState by mutableFloatStateOf(0f)

    val refreshing: Boolean get() = refreshingState
    val position: Float get() = positionState
    val threshold: Float get() = thresholdState
    /** The pull as a fraction of the threshold (1 at the threshold). */
    val progress: Float get() = adjustedDistance / thresholdState

    private val adjustedDistance by derivedStateOf { distancePulled * 0.5f }

    fun onPull(pullDelta: Float): Float {
        if (refreshingState) return 0f
        val newOffset = (distancePulled + pullDelta).coerceAtLeast(0f)
        val consumed = newOffset - distancePulled
        distancePulled = newOffset
        // Past the threshold the indicator moves a linear quarter of the extra pull, with no
        // limit, whereas the library eases the overshoot along a curve that levels off at twice
        // the threshold.
        positionState = if (adjustedDistance <= thresholdState) adjustedDistance
        else thresholdState + (adjustedDistance - thresholdState) * 0.25f
        return consumed
    }

    fun onRelease(velocity: Float): Float {
        if (refreshingState) return 0f
        if (adjustedDistance > thresholdState) onRefreshState.value()
        animateTo(0f)
        val consumed = if (distancePulled == 0f || velocity < 0f) 0f else velocity
        distancePulled = 0f
        return consumed
    }

    fun setRefreshing(refreshing: Boolean) {
        if (refreshingState != refreshing) {
            refreshingState = refreshing
            distancePulled = 0f
            animateTo(if (refreshing) refreshingOffsetState else 0f)
        }
    }

    fun setThreshold(threshold: Float) { thresholdState = threshold }

    fun setRefreshingOffset(offset: Float) {
        if (refreshingOffsetState != offset) {
            refreshingOffsetState = offset
            if (refreshingState) animateTo(offset)
        }
    }

    private fun animateTo(offset: Float) {
        // The animation is launched without the library's MutatorMutex, so a new animation does
        // not cancel one still running, and both write the position.
        animationScope.launch { animate(positionState, offset) { value, _ -> positionState = value } }
    }
}

@ExperimentalMaterialApi
object PullRefreshDefaults {
    val RefreshThreshold: Dp = 80.dp
    val RefreshingOffset: Dp = 56.dp
}

@ExperimentalMaterialApi
@Composable
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = PullRefreshDefaults.RefreshThreshold,
    refreshingOffset: Dp = PullRefreshDefaults.RefreshingOffset
): PullRefreshState {
    require(refreshThreshold > 0.dp) { "The refresh trigger must be greater than zero!" }
    val scope = rememberCoroutineScope()
    val onRefreshState = rememberUpdatedState(onRefresh)
    val density = LocalDensity.current
    val thresholdPx = with(density) { refreshThreshold.toPx() }
    val refreshingOffsetPx = with(density) { refreshingOffset.toPx() }
    val state = remember(scope) { PullRefreshState(scope, onRefreshState, refreshingOffsetPx, thresholdPx) }
    SideEffect {
        state.setRefreshing(refreshing)
        state.setThreshold(thresholdPx)
        state.setRefreshingOffset(refreshingOffsetPx)
    }
    return state
}

/** Feeds vertical drags the content does not use into [state]; releases go to its onRelease. */
@ExperimentalMaterialApi
fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier =
    nestedScroll(object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
            if (enabled && source == NestedScrollSource.UserInput && available.y < 0) Offset(0f, state.onPull(available.y))
            else Offset.Zero

        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (enabled && source == NestedScrollSource.UserInput && available.y > 0) Offset(0f, state.onPull(available.y))
            else Offset.Zero

        override suspend fun onPreFling(available: Velocity): Velocity =
            if (enabled) Velocity(0f, state.onRelease(available.y)) else Velocity.Zero
    })

/** A round indicator that slides down with the pull and spins while [refreshing]. */
@ExperimentalMaterialApi
@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    scale: Boolean = false
) {
    // The colors default to fixed white and black here, where the library takes its defaults from
    // the Material theme.
    val size = 40.dp
    val sizePx = with(LocalDensity.current) { size.toPx() }
    val showing = refreshing || state.position > 0.5f
    Box(
        modifier
            .size(size)
            .graphicsLayer {
                translationY = state.position - sizePx
                alpha = if (showing) 1f else 0f
                // This scale follows progress linearly, without the easing curve the library
                // applies to it.
                val s = if (scale && !refreshing) state.progress.coerceIn(0f, 1f) else 1f
                scaleX = s
                scaleY = s
            }
            .background(backgroundColor, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (refreshing) {
            CircularProgressIndicator(Modifier.size(24.dp), color = contentColor, strokeWidth = 2.5.dp)
        } else {
            // The idle indicator draws a determinate arc, where the library draws an arrow that
            // grows with the pull.
            CircularProgressIndicator(
                progress = { state.progress.coerceIn(0f, 1f) }, modifier = Modifier.size(24.dp), color = contentColor,
                strokeWidth = 2.5.dp
            )
        }
    }
}
