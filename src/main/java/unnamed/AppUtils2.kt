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

object AppUtils2 {

    val channelCountTable = intArrayOf(
        1, 2, 2, 2, 2, 3, 3, 4,
        4, 5, 6, 6, 6, 7, 8, 8
    )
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
    var inorderBarrierMethod: Method? = null
    var reorderBarrierMethod: Method? = null
    val offsetTableE = intArrayOf(5, 8, 10, 12)
    val offsetTableF = intArrayOf(6, 9, 12, 15)
    val offsetTableG = intArrayOf(2, 4, 6, 8)
    val offsetTableH = intArrayOf(9, 11, 13, 16)
    val offsetTableI = intArrayOf(5, 8, 10, 12)

    /**
     * With start 2, end 1 and size 5, both are in range, so the message reports the reversed
     * order.
     */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        if (start < 0 || end < start || end > size) {
            val message = if (start < 0 || start > size) {
                badPositionIndexMessage(start, size, "start index")
            } else if (end < 0 || end > size) {
                badPositionIndexMessage(end, size, "end index")
            } else {
                MiscUtils.lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    fun badPositionIndexMessage(idx: Int, len: Int, desc: String): String {
        // A negative index is reported before the size is validated.
        if (idx < 0) {
            return MiscUtils.lenientFormat("%s (%s) must not be negative", desc, idx)
        }
        if (len < 0) {
            throw IllegalArgumentException("negative size: $len")
        }
        return MiscUtils.lenientFormat(
            "%s (%s) must not be greater than size (%s)",
            desc, idx, len
        )
    }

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
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = song.title,
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.bodyStrong
                )
                Text(
                    text = formatDuration(song.durationSeconds.toDuration(DurationUnit.SECONDS)),
                    color = LocalAppColors.current.textTertiary,
                    style = LocalAppTypography.current.caption
                )
            }
            SelectionToggle(isSelected, onSongClick, Modifier.size(24.dp))
        }
    }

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
                Image(
                    painter = painterResource(2131230963),
                    contentDescription = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.5625f),
                    contentScale = ContentScale.Crop
                )
                // Same 0.5625 (9:16) ratio as the image, so the scrim covers it exactly.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.5625f)
                        .background(ItemScrimBrush)
                )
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
        // Keyed on entry, so the sheet is shown again for every new entry.
        LaunchedEffect(entry) {
            sheetState.show()
        }
        EntryContentHost(entry, stateHolder) {
            SheetContent(entry, navigator, sheetState)
        }
    }

    /**
     * With start 5, end 3 and total 10, wrap false returns 2 (start - end) and wrap true returns 5
     * (start). Once end reaches total, wrap returns 0 and no-wrap returns total - end, which is 0
     * or negative.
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
     * Iterates over a's length, so b must be at least as long.
     */
    fun dotProduct(a: FloatArray, b: FloatArray): Float {
        var sum = 0.0f
        for (i in a.indices) {
            sum += a[i] * b[i]
        }
        return sum
    }

    /**
     * From API 29 the public call is used. Below that, both methods are looked up once by
     * reflection and cached.
     */
    fun toggleBarrier(canvas: Canvas, reorder: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            CanvasApi29.setZEnabled(canvas, reorder)
            return
        }
        if (!AppUtils2.barriersResolved) {
            try {
                // On API 28 the lookup itself is made by invoking Class.getDeclaredMethod
                // reflectively.
                if (Build.VERSION.SDK_INT == 28) {
                    val getDeclaredMethod = java.lang.Class::class.java.getDeclaredMethod(
                        "getDeclaredMethod",
                        *arrayOf<Class<*>>(java.lang.String::class.java, Array<Class<*>>::class.java)
                    )
                    AppUtils2.reorderBarrierMethod = getDeclaredMethod.invoke(android.graphics.Canvas::class.java, "insertReorderBarrier", arrayOfNulls<Class<*>>(0)) as Method
                    AppUtils2.inorderBarrierMethod = getDeclaredMethod.invoke(android.graphics.Canvas::class.java, "insertInorderBarrier", arrayOfNulls<Class<*>>(0)) as Method
                } else {
                    AppUtils2.reorderBarrierMethod = android.graphics.Canvas::class.java.getDeclaredMethod("insertReorderBarrier", *arrayOfNulls<Class<*>>(0))
                    AppUtils2.inorderBarrierMethod = android.graphics.Canvas::class.java.getDeclaredMethod("insertInorderBarrier", *arrayOfNulls<Class<*>>(0))
                }
                AppUtils2.reorderBarrierMethod?.isAccessible = true
                AppUtils2.inorderBarrierMethod?.isAccessible = true
            } catch (e: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
            } catch (e: NoSuchMethodException) {
            }
            // Set even when the lookup failed, so a failed lookup is not retried. The null methods
            // then make every later call a no-op.
            AppUtils2.barriersResolved = true
        }
        try {
            // reorder inserts only the reorder barrier. Otherwise only the in-order barrier is
            // inserted.
            if (reorder) {
                AppUtils2.reorderBarrierMethod?.invoke(canvas, *arrayOfNulls<Any>(0))
            }
            if (reorder) {
                return
            }
            AppUtils2.inorderBarrierMethod?.invoke(canvas, *arrayOfNulls<Any?>(0))
        } catch (e2: IllegalAccessException) {
        } catch (e3: InvocationTargetException) {
        }
    }

    /**
     * Two nulls are equal through the identity check. A single null is never equal.
     */
    fun equalsNullSafe(a: Any?, b: Any?): Boolean {
        if (a === b) {
            return true
        }
        return a != null && a == b
    }

    /**
     * tier must contain "_tier_", or parts[1] throws. Example: "pro_tier_monthly" gives prefix
     * "pro" and suffix "monthly". Anything after a second separator is dropped.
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

    fun ContentSource.contentKind(): ContentKind {
        return ContentKind.Default
    }

    /**
     * Least-squares fit of degree min(2, count - 1), through a QR factorisation. coefficients
     * needs at least degree + 1 entries and receives the constant term at index 0. xs and ys need
     * at least count entries.
     */
    fun fitPolynomial(xs: FloatArray, ys: FloatArray, count: Int, coefficients: FloatArray) {
        if (count == 0) {
            throwIllegalArgumentException("At least one point must be provided")
        }

        // Two points give a straight line and one point gives a constant, so the system is never
        // underdetermined.
        val highestDegree = 2.coerceAtMost(count - 1)
        val polynomialBases = Array(highestDegree + 1) { FloatArray(count) }

        // Construct polynomial basis functions
        for (x in 0 until count) {
            polynomialBases[0][x] = 1f
            for (c in 1..highestDegree) {
                polynomialBases[c][x] = xs[x] * polynomialBases[c - 1][x]
            }
        }

        val orthogonalBasis = Array(highestDegree + 1) { FloatArray(count) }
        val rMatrix = Array(highestDegree + 1) { FloatArray(highestDegree + 1) }

        // Orthogonalize basis functions (Gram-Schmidt process)
        for (r in 0..highestDegree) {
            orthogonalBasis[r].also {
                System.arraycopy(polynomialBases[r], 0, it, 0, count)

                for (t in 0..<r) {
                    val dotProduct = AppUtils2.dotProduct(it, orthogonalBasis[t])
                    for (coeffIndex in 0 until count) {
                        it[coeffIndex] -= dotProduct * orthogonalBasis[t][coeffIndex]
                    }
                }

                // Normalize
                var m = sqrt(AppUtils2.dotProduct(it, it))
                // Keeps the division finite when a column is dependent on the previous ones, for
                // example when every x is equal.
                if (m < 1.0E-6f) {
                    m = 1.0E-6f
                }
                val inverse = 1.0f / m

                for (coeffIndex in 0 until count) {
                    it[coeffIndex] *= inverse
                }

                for (coeffIndex in rMatrix[r].indices.map { d -> d })
                    // R is upper triangular: entries left of the diagonal are zero, the rest are
                    // projections of the raw bases.
                    rMatrix[r][coeffIndex] = if (coeffIndex < r) 0f else AppUtils2.dotProduct(it, polynomialBases[coeffIndex])
            }
        }

        // Solve for polynomial coefficients using back substitution
        for (g in highestDegree downTo 0) {
            var coefficient = AppUtils2.dotProduct(orthogonalBasis[g], ys)
            for (coeffIndex in highestDegree downTo g + 1) {
                coefficient -= rMatrix[g][coeffIndex] * coefficients[coeffIndex]
            }
            // Back substitution from the highest degree down, so every higher coefficient is
            // already solved.
            coefficients[g] = coefficient / rMatrix[g][g]
        }
    }

    /**
     * With ordinalOf(b) equal to 0 or 2 the result is 1 or 3 whatever a is. Only ordinalOf(b)
     * equal to 1 looks at a. Any other ordinal throws.
     */
    fun mapCombination(a: Int, b: Int): Int {
        return when (ordinalOf(b)) {
            0 -> 1
            1 -> when (ordinalOf(a)) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> throw NoWhenBranchMatchedException()
            }
            2 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    fun NavigatorHost(navigator: BottomSheetNavigator) {
        val stateHolder = rememberScreenStateHolder()
        val entriesFlow = remember {
            val backStack = navigator.state.backStack
            // Size and list are emitted together so the count never disagrees with the list it
            // came from.
            flow<Pair<Int, List<SheetEntry>>> {
                backStack.collect { entries -> emit(entries.size to entries) }
            }
        }
        val entriesState = entriesFlow.collectAsState(initial = Pair(0, emptyList<SheetEntry>()))
        // Derived from the count alone, so a change of count is what adds or drops hosts.
        val count by remember { derivedStateOf { entriesState.value.first } }
        for (i in 0 until count) {
            ScreenWithState(navigator, stateHolder, entriesState.value.second.getOrNull(i))
        }
    }

    @Composable
    fun ScreenWithState(navigator: BottomSheetNavigator, stateHolder: ScreenStateHolder, entry: SheetEntry?) {
        val sheetState = rememberStateValue(true)
        // When the entry goes away, hide runs before the value is cleared. After that the host
        // stops rendering.
        val shownEntry by produceState<SheetEntry?>(initialValue = null, entry) {
            if (entry == null) {
                sheetState.hide()
            }
            value = entry
        }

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

        val text = buildAnnotatedString {
            append(stringResource(2131886123))
            append(" ")
            // Each annotation is closed by the matching pop below, so the separator text stays
            // outside the links.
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
        // Not keyed on version, so a later version change does not reset the selection.
        val selectedVersion = remember { mutableIntStateOf(version) }
        SettingsBottomSheet(state = state, title = stringResource(2131886847)) {
            VersionOptions(onVersionChange, state, version, selectedVersion)
        }

    }

    @Composable
    fun rememberStringPair(): List<String> {
        val strings = listOf(stringResource(2131886848), stringResource(2131886849))
        // Keeps the list from the first composition. Strings resolved on later compositions are
        // discarded.
        return remember { strings }
    }

    fun unparcelBundle(bundle: Bundle?): Bundle? {
        if (bundle == null) {
            return null
        } else {
            // The class loader must be set before the contents are touched, so custom parcelables
            // can be resolved.
            bundle.classLoader = AppUtils2::class.java.classLoader
            try {
                // Calling isEmpty forces the lazy unparcel, so a BadParcelableException surfaces
                // here and yields null rather than appearing later.
                bundle.isEmpty()
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }
            return bundle
        }
    }

    /**
     * Becomes true after the first reflective lookup, whether or not it found the methods.
     */
    var barriersResolved: Boolean = false
}
