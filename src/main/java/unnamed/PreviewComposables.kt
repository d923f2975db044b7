/*
 * Composable functions and an object of composable lambda values draw fixed icons, images and text
 * with hard-coded sizes, paddings and tints. The lambdas can be passed wherever a `@Composable ()
 * -> Unit` slot is expected. None of them keeps state of its own. Colors and text styles come from
 * `ColorScheme.current` and `Typography.current`, which are read while composing, so each value
 * can only be called inside a composition.
 */
package unnamed

import ai.brarazo.mobile.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

/**
 * Padding comes before size, so the 16dp icon sits inside the padding: the node is 5 + 16 = 21dp
 * wide and 16dp tall.
 */
@Composable
internal fun PreviewCenteredIconA() {
    Icon(
        painter = PainterResources.get(R.drawable.ic_mic),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 5.dp)
            .size(16.dp)
    )
}

/**
 * Same layout as the icon above (21dp wide, 16dp tall), drawing the share drawable instead of the
 * mic drawable.
 */
@Composable
internal fun PreviewCenteredIconB() {
    Icon(
        painter = PainterResources.get(R.drawable.ic_share),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 5.dp)
            .size(16.dp)
    )
}

/**
 * Here size comes before padding, so the whole node stays 48dp square and the 5dp end padding
 * shrinks the image's own area to 43dp wide inside it.
 */
@Composable
internal fun PreviewCopyButton() {
    ImageComposable(
        imageVector = loadVectorResource(R.drawable.sym_def_app_icon),
        contentDescription = "Copy",
        modifier = Modifier
            .size(48.dp)
            .padding(end = 5.dp)
    )
}

/**
 * Each lambda is stored once in a val of this object, so every read of a property returns the same
 * lambda instance.
 */
internal object PreviewComposables {
    val PreviewTwoLines: @Composable () -> Unit = {
        Column(
            Modifier
                .background(ColorScheme.current.f)
                .padding(horizontal = 20.dp, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both colors and the typography are read once at the top of the column, so the two
            // text blocks below share the values from the same composition pass.
            val primary = ColorScheme.current.k
            val secondary = ColorScheme.current.i
            val typo = Typography.current
            // Each annotated string has a plain first line, a '\n', then a bold second line in its
            // own color; both blocks use the same `o` text style.
            TextComposable(
                text = buildAnnotatedString {
                    append(StringResources.get(androidx.compose.ui.R.string.on_device_intelligence_not_supported_error_message))
                    append('\n')
                    withStyle(SpanStyle(color = primary, fontWeight = FontWeight.Bold)) {
                        append(
                            StringResources.get(
                                androidx.compose.ui.R.string.material_motion_easing_standard
                            )
                        )
                    }
                },
                style = typo.o
            )
            // A transparent divider adds a gap of the divider's thickness between the two text
            // blocks without drawing a visible line.
            HorizontalDivider(color = Color.Transparent)
            TextComposable(
                text = buildAnnotatedString {
                    append(StringResources.get(androidx.compose.ui.R.string.m3c_date_input_invalid_allows_for))
                    append('\n')
                    withStyle(SpanStyle(color = secondary, fontWeight = FontWeight.Bold)) {
                        append(
                            StringResources.get(
                                androidx.compose.ui.R.string.m3c_search_bar_search
                            )
                        )
                    }
                },
                style = typo.o
            )
        }
    }

    /**
     * The offset moves the whole box 32dp down when drawn but does not change the space it takes
     * in layout.
     */
    val PreviewImageTrio: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(0.dp, 32.dp),
            contentAlignment = Alignment.Center
        ) {
            // Aligned to the end edge, then shifted 32dp down; with the next image shifted 32dp
            // up, the two are 64dp apart vertically.
            ImageComposable(
                painter = loadImagePainter(R.drawable.ic_be_safe_01),
                contentDescription = "right image",
                modifier = Modifier
                    .size(width = 147.dp, height = 110.dp)
                    .align(Alignment.CenterEnd)
                    .offset(0.dp, 32.dp)
                    .clip(RectangleShape),
                contentScale = ContentScale.Crop
            )

            // Centered and moved 32dp up. Because a Box draws later children on top, this image
            // covers the right image where they overlap.
            ImageComposable(
                painter = loadImagePainter(R.drawable.ic_be_safe_02),
                contentDescription = "left image",
                modifier = Modifier
                    .size(width = 147.dp, height = 110.dp)
                    .align(Alignment.Center)
                    .offset(0.dp, (-32).dp)
                    .clip(RectangleShape),
                contentScale = ContentScale.Crop
            )

            // Top-most image
            ImageComposable(
                painter = loadImagePainter(R.drawable.ic_be_safe_03),
                contentDescription = "top most image",
                modifier = Modifier
                    .size(width = 196.dp, height = 147.dp)
                    .clip(RectangleShape)
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.Crop
            )
        }
    }
    val PreviewBlankA: @Composable () -> Unit = {}
    val PreviewBlankB: @Composable () -> Unit = {}
    val PreviewBlankC: @Composable () -> Unit = {}
    val PreviewIconTintA: @Composable () -> Unit = { WidgetUtils.PreviewCopyButtonPlaceholder() }
    /**
     * `Color.Unspecified` turns off the icon tint, so the drawable keeps its own colors.
     */
    val PreviewLoadingIcon: @Composable () -> Unit = {
        Icon(
            imageVector = loadVectorResource(R.drawable.ic_photo_01),
            contentDescription = StringResources.get(androidx.compose.ui.R.string.default_error_message),
            tint = Color.Unspecified
        )
    }
    val PreviewIconTintB: @Composable () -> Unit = { WidgetUtils.PreviewCopyButtonPlaceholder() }
    val PreviewSnackbarHost: @Composable () -> Unit = { ImageUtils.sample() }
    val PreviewTextSample: @Composable () -> Unit = { TextComposable(text = "Preview text") }
    /**
     * Drawn at a fixed 24dp and tinted with the scheme's `i` color, the same color used by the
     * close, download, share and flag icons.
     */
    val PreviewInfoIcon: @Composable () -> Unit = {
        ImageComposable(
            imageVector = loadVectorResource(R.drawable.ic_tips_01),
            contentDescription = "info icon",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(ColorScheme.current.i)
        )
    }
    /**
     * An empty box that takes up 38x5dp of space and draws nothing.
     */
    val PreviewSpacer: @Composable () -> Unit = { Box(modifier = Modifier.size(38.dp, 5.dp)) }
    val PreviewBlankD: @Composable () -> Unit = {}
    /**
     * Padding comes before size, so the node is 58dp wide (48 + 10) and 48dp tall.
     */
    val PreviewCloseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 10.dp)
                .size(48.dp, 48.dp), tint = ColorScheme.current.i
        )
    }
    val PreviewLabelIcon: @Composable () -> Unit = {
        Icon(
            imageVector = loadVectorResource(R.drawable.ic_mail),
            contentDescription = StringResources.get(
                androidx.compose.ui.R.string.selectable_group_clear
            )
        )
    }
    /**
     * The download, share and flag lambdas differ only in drawable and description; all three are
     * tinted with `ColorScheme.current.i`, so changing that value recolors all of them.
     */
    val PreviewDownloadIcon: @Composable () -> Unit = {
        ImageComposable(
            imageVector = loadVectorResource(R.drawable.ic_download),
            contentDescription = "download icon",
            colorFilter = ColorFilter.tint(ColorScheme.current.i)
        )
    }
    val PreviewShareIcon: @Composable () -> Unit = {
        ImageComposable(
            imageVector = loadVectorResource(R.drawable.ic_share),
            contentDescription = "share icon",
            colorFilter = ColorFilter.tint(ColorScheme.current.i)
        )
    }
    val PreviewFlagIcon: @Composable () -> Unit = {
        ImageComposable(
            imageVector = loadVectorResource(R.drawable.ic_help_support),
            contentDescription = "flag icon",
            colorFilter = ColorFilter.tint(ColorScheme.current.i)
        )
    }
    /**
     * Tinted with the scheme's `m` color rather than `i`. The lambda below draws the same drawable
     * with the same tint and description.
     */
    val PreviewDeleteIconA: @Composable () -> Unit = {
        ImageComposable(
            imageVector = loadVectorResource(R.drawable.ic_delete),
            contentDescription = "delete icon",
            colorFilter = ColorFilter.tint(ColorScheme.current.m)
        )
    }
    val PreviewDeleteIconB: @Composable () -> Unit = {
        ImageComposable(
            imageVector = loadVectorResource(R.drawable.ic_delete),
            contentDescription = "delete icon",
            colorFilter = ColorFilter.tint(ColorScheme.current.m)
        )
    }
    val PreviewBlankE: @Composable () -> Unit = {}
    /**
     * The content description comes from a string resource, unlike the literal descriptions used
     * in the lambdas around it.
     */
    val PreviewDialogIcon: @Composable () -> Unit = {
        ImageComposable(
            imageVector = loadVectorResource(R.drawable.ic_lock),
            contentDescription = StringResources.get(androidx.compose.ui.R.string.close_drawer),
            modifier = Modifier.size(16.dp)
        )
    }
    /**
     * An auto-mirrored icon flips in right-to-left layouts, and the unspecified tint leaves its
     * colors as drawn.
     */
    val PreviewBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
            contentDescription = "Back Icon",
            tint = Color.Unspecified
        )
    }
    val PreviewBlankF: @Composable () -> Unit = {}
    /**
     * Four properties (`PreviewIconTintA`, `PreviewIconTintB`, this one and
     * `PreviewPlaceholderSlot`) make the same delegate call, so changing
     * `WidgetUtils.PreviewCopyButtonPlaceholder` changes all four.
     */
    val PreviewActionSlot: @Composable () -> Unit = { WidgetUtils.PreviewCopyButtonPlaceholder() }
    val PreviewBlankG: @Composable () -> Unit = {}
    val PreviewPlaceholderSlot: @Composable () -> Unit = { WidgetUtils.PreviewCopyButtonPlaceholder() }
}
