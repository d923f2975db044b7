/*
 * Produces PlayerView instances through the supplied factory, then configures each one. The
 * controller is hidden and disabled when useController is false, the resize mode comes from the
 * holder, the given player is attached, the background is black, and the outline is clipped.
 */
package unnamed

import android.content.Context
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@UnstableApi
class PlayerViewFactory(
    @JvmField val viewFactory: (Context) -> PlayerView,
    @JvmField val useController: Boolean,
    @JvmField val resizeModeHolder: ResizeModeHolder,
    @JvmField val player: VideoPlayer,
) : (Context) -> PlayerView {

    override fun invoke(context: Context): PlayerView {
        return viewFactory(context).apply {
            if (!this@PlayerViewFactory.useController) {
                hideController()
                this.useController = false
            }
            // The holder is read at each invoke, so a view created later reflects the current
            // mode; FILL maps to zoom, which fills the view by cropping.
            resizeMode = when (resizeModeHolder.mode) {
                ResizeMode.FIT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
                ResizeMode.FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            }
            this.player = this@PlayerViewFactory.player
            setBackgroundColor(android.graphics.Color.BLACK)
            clipToOutline = true
        }
    }
}
