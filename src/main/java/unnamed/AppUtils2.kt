/*
 * Shared helpers for a media app: Compose UI pieces, a few pure numeric and equality helpers, and
 * lookup tables and reflection slots held on one singleton object. The composables read colours
 * and type from LocalAppColors and LocalAppTypography and report user actions through callback
 * lambdas. NavigatorHost collects the bottom-sheet back stack and renders one ScreenWithState per
 * entry. Each ScreenWithState gets its own sheet state, which ScreenHost shows whenever its entry
 * changes. The remaining functions hold no Compose state, apart from the mutable Method slots and
 * the barriersResolved flag on the object.
 */
package unnamed

import android.graphics.Canvas
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.flow
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.math.sqrt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds process-wide state: the var fields below are shared by every caller of this singleton.
 */
object AppUtils2 {

    /**
     * Sixteen entries, read by index.
     */
    val channelCountTable = intArrayOf(
        1, 2, 2, 2, 2, 3, 3, 4,
        4, 5, 6, 6, 6, 7, 8, 8
    )
    /**
     * Sixteen entries; -1 sits at indices 0, 4, 5, 9, 10, 14 and 15, so a lookup result must be
     * checked against -1 before use.
     */
    val sampleRateTable = intArrayOf(
        -1, 8000, 16000, 32000,
        -1, -1, 11025, 22050,
        44100, -1, -1, 12000,
        24000, 48000, -1, -1
    )
    val bitrateTable = intArrayOf(
        64, 112, 128, 192, 224, 256,
        384, 448, 512, 640, 768, 896, 1024,
        1152, 1280, 1536, 1920, 2048, 2304,
        2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680
    )
    val extendedSampleRateTable = intArrayOf(
        8000, 16000, 32000, 64000,
        128000, 22050, 44100, 88200,
        176400, 352800, 12000, 24000,
        48000, 96000, 192000, 384000
    )
    /**
     * Both Method slots start null, as barriersResolved starts false.
     */
    var inorderBarrierMethod: Method? = null
    var reorderBarrierMethod: Method? = null
    val offsetTableE = intArrayOf(5, 8, 10, 12)
    val offsetTableF = intArrayOf(6, 9, 12, 15)
    val offsetTableG = intArrayOf(2, 4, 6, 8)
    val offsetTableH = intArrayOf(9, 11, 13, 16)
    val offsetTableI = intArrayOf(5, 8, 10, 12)

    /**
     * Lays out a song as a round play button, then the title and duration, then a selection
     * toggle. The two taps are separate: onPlaySong fires only from the circle and onSongClick
     * only from the toggle.
     */
    @Composable
    fun SongRow(
        isSelected: Boolean,
        isPlaying: Boolean,
        song: ResultItem,
        onSongClick: () -> Unit,
        onPlaySong: () -> Unit,
        modifier: Modifier
    ) {

        Row(
            modifier = modifier
                .padding(horizontal = 8.dp, vertical = 22.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable(onClick = onPlaySong)
                    .background(LocalAppColors.current.buttonBackground),
                contentAlignment = Alignment.Center
            ) {
                // isPlaying only chooses which vector resource the button draws; the click handler
                // stays onPlaySong either way.
                val iconRes = when (isPlaying) {
                    true -> 2131231045
                    false -> 2131231049
                }
                Icon(
                    imageVector = ImageVector.vectorResource(iconRes),
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.size(12.dp))
            // weight(1f) lets the text column take the leftover width, which pushes the toggle to
            // the row's end edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = song.title,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.bodyStrong
                )
                // durationSeconds is turned into a Duration in seconds before formatting, so 125
                // seconds reaches formatDuration as 2m 5s.
                Text(
                    text = formatDuration(song.durationSeconds.toDuration(DurationUnit.SECONDS)),
                    color = LocalAppColors.current.textTertiary,
                    style = LocalAppTypography.current.caption
                )
            }
            SelectionToggle(isSelected, onSongClick, Modifier.size(24.dp))
        }
    }

    /**
     * Draws a failed item as a tile with an image, a scrim, a warning label and a retry button,
     * with the caption below. A tap on the tile calls onItemClick, and the button calls
     * onTryAgainClick with the same item.
     */
    @Composable
    fun ItemContent(
        item: GeneratingItem,
        onItemClick: (GeneratingItem) -> Unit,
        onTryAgainClick: (GeneratingItem) -> Unit,
        modifier: Modifier = Modifier
    ) {
        Column(modifier = modifier.fillMaxWidth()) {

            Box(
                modifier = Modifier
                    .clip(ItemShape)
                    .clickable { onItemClick(item) }
            ) {
                // 0.5625 is 9/16, so the image is 16/9 as tall as it is wide; a 180dp-wide tile is
                // 320dp tall.
                Image(
                    painter = painterResource(2131230963),
                    contentDescription = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.5625f),
                    contentScale = ContentScale.Crop
                )
                // The scrim uses the same width and ratio as the image, so it covers it exactly;
                // if one ratio changes, change the other to match.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.5625f)
                        .background(ItemScrimBrush)
                )
                // Drawn last inside the Box, so the warning stack sits above the image and scrim,
                // pinned to the bottom-left corner.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    verticalArrangement = ItemErrorArrangement
                ) {
                    Image(
                        imageVector = ImageVector.vectorResource(2131231073),
                        contentDescription = "warning icon",
                        modifier = Modifier.size(24.dp),
                        colorFilter = ColorFilter.tint(LocalAppColors.current.warning)
                    )
                    Text(
                        text = stringResource(2131886549).uppercase(),
                        color = LocalAppColors.current.warning,
                        style = LocalAppTypography.current.label
                    )
                    AppButton(
                        text = stringResource(2131886550).uppercase(),
                        onClick = { onTryAgainClick(item) },
                        colors = AppButtonColors(
                            Color.Transparent,
                            LocalAppColors.current.warning,
                            LocalAppColors.current.warning,
                            LocalAppColors.current.warning
                        ),
                        size = ButtonSize.XSmall
                    )
                }
            }

            ItemCaption(item.title)

        }

    }

    /**
     * The heading is always the literal "Error"; the message Text is added only when message is
     * non-null, so an empty string still renders an empty line.
     */
    @Composable
    fun ErrorState(
        modifier: Modifier, message: String? = null
    ) {
        Column(
            modifier = modifier
                .testTag("state_general_error")
                .padding(32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Error",
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading
            )

            if (message != null) {
                Text(
                    message,
                    color = LocalAppColors.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body
                )
            }
        }
    }

    @Composable
    fun ScreenHost(
        sheetState: StateValue,
        navigator: BottomSheetNavigator,
        stateHolder: ScreenStateHolder,
        entry: SheetEntry
    ) {
        // Keyed on entry, so show() runs again each time this host gets a different entry, and not
        // on plain recomposition.
        LaunchedEffect(entry) {
            sheetState.show()
        }
        EntryContentHost(entry, stateHolder) {
            SheetContent(entry, navigator, sheetState)
        }
    }

    /**
     * Returns an offset from start, end and total, with separate branches for wrap and no wrap.
     * With end < total and wrap: 3,5,10 gives 3; 7,5,10 gives 2; 4,7,10 gives total - end = 3.
     * Without wrap: 7,5,10 gives 2; 3,5,10 gives 3; 4,7,10 gives 0. With end >= total, wrap gives
     * 0, and no wrap gives total - end, which is zero or negative (end 12, total 10 gives -2).
     */
    fun clampAdvance(start: Int, end: Int, total: Int, wrap: Boolean): Int {
        if (end < total) {
            if (if (wrap) total - end > start else end <= start) {
                return if (wrap) start else start - end
            }
            if (if (wrap) end <= start else total - end > start) {
                return if (wrap) start - end else start
            }
            if (!wrap) {
                return 0
            }
        } else if (wrap) {
            return 0
        }
        return total - end
    }

    /**
     * Loops over a's indices only, so b must be at least as long as a, and any extra elements of b
     * are ignored. An empty a returns 0.
     */
    fun dotProduct(a: FloatArray, b: FloatArray): Float {
        var sum = 0.0f
        for (i in a.indices) {
            sum += a[i] * b[i]
        }
        return sum
    }

    fun equalsNullSafe(a: Any?, b: Any?): Boolean {
        // The identity check also makes two nulls equal; after it, a null a is always unequal and
        // equals() is never called on it.
        if (a === b) {
            return true
        }
        return a != null && a == b
    }

    /**
     * tier must contain "_tier_", or parts[1] throws. "pro_tier_month" gives prefix "pro" and
     * suffix "month". Anything after a second separator is dropped, and isDev only adds ".dev"
     * after the fixed prefix.
     */
    fun productIdForTier(tier: String, isDev: Boolean): String {
        val parts = tier.split("_tier_")
        val prefix = parts[0]
        val suffix = parts[1]
        return if (isDev) {
            "ai.brarazo.mobile.dev.$prefix.$suffix"
        } else {
            "ai.brarazo.mobile.$prefix.$suffix"
        }
    }

    @Composable
    fun NavigatorHost(navigator: BottomSheetNavigator) {
        val stateHolder = rememberScreenStateHolder()
        // remember has no key, so the flow is built once from the first navigator's back stack and
        // each emission pairs the list with its size.
        val entriesFlow = remember {
            val backStack = navigator.state.backStack
            flow<Pair<Int, List<SheetEntry>>> {
                backStack.collect { entries -> emit(entries.size to entries) }
            }
        }
        // The initial (0, empty) pair means no screens render until the back stack first emits.
        val entriesState = entriesFlow.collectAsState(initial = Pair(0, emptyList<SheetEntry>()))
        val count by remember { derivedStateOf { entriesState.value.first } }
        // One ScreenWithState per index, in back-stack order, each with its own remembered sheet
        // state at that position.
        for (i in 0 until count) {
            ScreenWithState(navigator, stateHolder, entriesState.value.second.getOrNull(i))
        }
    }

    @Composable
    fun ScreenWithState(navigator: BottomSheetNavigator, stateHolder: ScreenStateHolder, entry: SheetEntry?) {
        val sheetState = rememberStateValue(true)
        // Re-runs when entry changes. On a null entry the sheet is hidden first, and value becomes
        // null only after hide() returns, so the previous entry stays on screen until then.
        val shownEntry by produceState<SheetEntry?>(initialValue = null, entry) {
            if (entry == null) {
                sheetState.hide()
            }
            value = entry
        }

        // Renders nothing until the producer has set a non-null entry, and again once a hidden
        // entry is cleared.
        val visibleEntry = shownEntry ?: return
        ScreenHost(sheetState, navigator, stateHolder, visibleEntry)
    }

    @Composable
    fun ProgressState(state: ProgressScreenState, modifier: Modifier) {
        Column(modifier = modifier) {
            ProgressHeader(state.headerTitle, state.headerSubtitle, null)
            Column(modifier = Modifier.padding(horizontal = 24.dp)) {
                Spacer(modifier = Modifier.height(40.dp))
                ProgressCard(null) {
                    ProgressCardContent(state)
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }

    @Composable
    fun LegalFooter(
        onPrivacyPolicyClick: () -> Unit,
        onTermsOfServiceClick: () -> Unit,
        modifier: Modifier
    ) {
        val terms = stringResource(2131886813)
        val privacy = stringResource(2131886696)

        // Builds intro text, the terms link, a connector, then the privacy link, with single
        // spaces between the parts. Clicks are handled by the LinkAnnotation.Clickable lambdas.
        val text = buildAnnotatedString {
            append(stringResource(2131886123))
            append(" ")
            pushStringAnnotation("terms", "terms")
            withLink(
                LinkAnnotation.Clickable(
                    "terms",
                    TextLinkStyles(
                        style = LocalAppTypography.current.caption
                            .copy(textDecoration = TextDecoration.Underline)
                            .toSpanStyle()
                    ),
                    { onTermsOfServiceClick() }
                )
            ) {
                append(terms)
            }
            // Closes the "terms" string annotation opened before withLink; without it the
            // annotation would also cover the following text.
            pop()
            append(" ")
            append(stringResource(2131886373))
            append(" ")
            pushStringAnnotation("policy", "policy")
            withLink(
                LinkAnnotation.Clickable(
                    "privacy",
                    TextLinkStyles(
                        style = LocalAppTypography.current.caption
                            .copy(textDecoration = TextDecoration.Underline)
                            .toSpanStyle()
                    ),
                    { onPrivacyPolicyClick() }
                )
            ) {
                append(privacy)
            }
            // Closes the "policy" string annotation; withLink closes its own link span.
            pop()
        }

        Text(
            text = text,
            modifier = modifier.fillMaxWidth(),
            style = LocalAppTypography.current.caption.copy(textAlign = TextAlign.Center)
        )

    }

    @Composable
    fun VersionSelector(state: VersionSheetState, version: Int, onVersionChange: (Int) -> Unit) {
        // remember has no key, so selectedVersion takes version only on first composition; a later
        // version argument does not reset it.
        val selectedVersion = remember { mutableIntStateOf(version) }
        SettingsBottomSheet(state = state, title = stringResource(2131886847)) {
            VersionOptions(onVersionChange, state, version, selectedVersion)
        }

    }

    @Composable
    fun rememberStringPair(): List<String> {
        val strings = listOf(stringResource(2131886848), stringResource(2131886849))
        return remember { strings }
    }

    /**
     * Returns null for a null bundle, and also when its contents cannot be unparcelled; otherwise
     * returns the same bundle with its class loader set.
     */
    fun unparcelBundle(bundle: Bundle?): Bundle? {
        if (bundle == null) {
            return null
        } else {
            // The class loader is set before any read, because the first access unparcels the
            // contents with whatever loader is set.
            bundle.classLoader = AppUtils2::class.java.classLoader
            try {
                // Called only to force unparcelling now, so a BadParcelableException surfaces here
                // rather than at a later read.
                bundle.isEmpty()
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }
            return bundle
        }
    }

    var barriersResolved: Boolean = false
}
