/*
 * Provides Compose building blocks for the app's screens, plus Android resource and collection
 * helpers used outside composition. Most composables are thin wrappers: they remember callbacks,
 * set padding and colours, and hand content to smaller composables such as ChipLabel, TagChips,
 * FilterSheetBody and WebViewRedirect. EditorScreen reads editor state from a Hilt view model and
 * passes it to the stateless EditorContent. FilterSheet keeps its own sort order and tag selection
 * and returns them through its callbacks. The plain functions at the end read themed resources,
 * merge collections, query emoji data by reflection, and turn preference-store data into flows.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.webkit.WebView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.LinkedHashSet
import kotlin.math.ceil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@JvmField
val EMPTY_ENTRIES = arrayOf<Entry>()

@Composable
fun rememberViewModelHolder(viewModel: UrlSelectionViewModel): ViewModelHolder {
    // remember has no keys, so the holder is created once per call site; a different viewModel
    // passed later is ignored and the first holder is kept.
    return remember { ViewModelHolder(viewModel) }
}

@Composable
fun LabeledText(
    firstPart: String,
    secondPart: String,
    modifier: Modifier,
    style: TextStyle = LocalAppTypography.current.caption,
    firstColor: Color = Palette.text,
    secondColor: Color = LocalAppColors.current.highlight,
) {
    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = firstColor)) {
            append(firstPart)
        }
        withStyle(SpanStyle(color = secondColor)) {
            // The leading space separates the two spans, so "Total" and "5" render as "Total 5".
            append(" $secondPart")
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = style
    )
}

@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onSelect: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The callback gets the chip's current selected value, not a toggled one, so the caller
    // decides the new state; the lambda is rebuilt only when selected or onSelect change.
    val onClick = remember(selected, onSelect) { { onSelect(selected) } }
    Surface(
        modifier = modifier
            .padding(4.dp)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
        color = Palette.chipBackground,
        border = BorderStroke(1.dp, Palette.chipBorder),
    ) {
        ChipLabel(selected = selected, text = text)
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TitledTagSection(
    title: String,
    tags: TagList,
    onTagSelect: (FilterItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(bottom = 25.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = title,
            color = Palette.text,
            style = LocalAppTypography.current.sectionTitle
        )
        // FlowRow wraps the chips onto new lines once the row runs out of width.
        FlowRow {
            TagChips(
                tags = tags,
                onTagSelect = onTagSelect
            )
        }
    }
}

@Composable
fun EditorScreen(
    onBackClick: () -> Unit,
    onCheckPointClick: () -> Unit,
    onAspectRatioClick: () -> Unit,
    onSeedClick: () -> Unit,
    viewModel: EditorViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // Arguments are matched by position, so onCheckPointClick becomes onAiCheckPointClick and
    // onSeedClick becomes onSeedsClick.
    EditorContent(state, onBackClick, onCheckPointClick, onAspectRatioClick, onSeedClick)
}

@Composable
fun EditorContent(
    state: EditorState,
    onBackClick: () -> Unit,
    onAiCheckPointClick: () -> Unit,
    onAspectRatioClick: () -> Unit,
    onSeedsClick: () -> Unit,
) = ScreenScaffold {
    EditorSettingsPanel(state, onBackClick, onAiCheckPointClick, onAspectRatioClick, onSeedsClick)
}

@Composable
fun SegmentedOption(
    modifier: Modifier,
    segment: SegmentOption,
    content: @Composable (SegmentOption) -> Unit,
) {
    // First gets 9dp horizontal and 6dp vertical padding; Second is tighter at 6dp and 4dp.
    val padding = when (segment) {
        SegmentOption.First -> PaddingValues(9.dp, 6.dp, 9.dp, 6.dp)
        SegmentOption.Second -> PaddingValues(6.dp, 4.dp, 6.dp, 4.dp)
    }

    Box(
        modifier = modifier
            .background(SurfaceColors.segmentBackground, RoundedCornerShape(6.dp))
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        content(segment)
    }
}

@Composable
fun IconTitleRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    badgeColor: Color,
    onClick: () -> Unit,
) {
    val handleClick = remember(onClick) { { onClick() } }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(140.dp)
            .clickable(onClick = handleClick)
            .background(LocalAppColors.current.cardBackground)
            .padding(16.dp)
            .padding(top = 10.dp)
    ) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = badgeColor)
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all remaining width, which keeps the trailing arrow at
        // the end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = badgeColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 10.dp),
                color = Palette.text,
                fontSize = 14.sp
            )
        }
        Icon(
            imageVector = AppIcons.trailingArrow(),
            contentDescription = stringResource(2131886386),
            tint = badgeColor
        )
    }
}

@Composable
fun FilterSheet(
    sheetState: FilterSheetState,
    initialSortOrder: String,
    initialTags: TagList,
    onClose: () -> Unit,
    onApply: (TagList, String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()

    // Rebuilt on every recomposition as 20 unselected items in six categories (4 + 3 + 4 + 3 + 3 +
    // 3).
    val allTags = listOf(
        listOf("Video", "Image", "Prompts", "Audio").map { FilterItem("Media", it, false) },
        listOf("Upscale x2", "Upscale x3", "Normal").map { FilterItem("Upscale", it, false) },
        listOf("Flipbook", "Motion", "Transform", "Image Lab").map { FilterItem("Feature", it, false) },
        listOf("Version 1", "Version 2", "Version 3").map { FilterItem("Version", it, false) },
        listOf("Liked", "Unrated", "Hidden").map { FilterItem("Rated", it, false) },
        listOf("Square", "Landscape", "Portrait").map { FilterItem("ImageSize", it, false) }
    ).flatten()

    // Remembered without keys, so a later change to initialSortOrder is ignored while the sheet
    // stays composed.
    val sortOrder = remember { mutableStateOf(initialSortOrder) }

    // Tags that were already chosen replace their default entry
    val selectedTags = remember {
        // Matching uses category plus label. For example, an initial ("Media", "Video", selected)
        // replaces the default Video entry. Initial tags that are not in the fixed list are
        // dropped, and the result is computed only once.
        mutableStateOf(allTags.map { allTag ->
            val existing = initialTags.items.find { it.category == allTag.category && it.label == allTag.label }
            existing?.copy() ?: allTag
        })
    }

    // Only the entry with the same category and label flips its selected flag. A keyless remember
    // is enough here because the lambda reads the same selectedTags holder on every recomposition.
    val onTagToggle: (FilterItem) -> Unit = remember {
        { tag: FilterItem ->
            selectedTags.value = selectedTags.value.map {
                if (it.category == tag.category && it.label == tag.label) it.copy(selected = !it.selected) else it
            }
        }
    }

    val containerColor = LocalAppColors.current.sheetBackground
    // Dismissing only hides the sheet in a coroutine; onClose is not called on this path and goes
    // only to the body.
    val onDismiss: () -> Unit = remember(scope, sheetState) {
        { scope.launch { sheetState.hide() } }
    }

    AppBottomSheet(
        onDismissRequest = onDismiss,
        sheetValue = sheetState.sheetValue,
        containerColor = containerColor,
    ) {
        FilterSheetBody(
            onTagToggle = onTagToggle,
            sortOrder = sortOrder,
            selectedTags = selectedTags,
            onApply = onApply,
            onClose = onClose,
        )
    }
}

@Composable
fun WebRedirectHost(
    state: DraftState,
    url: String,
    onUrlRedirect: (String) -> Unit
) {
    // Wraps onUrlRedirect and is rebuilt whenever onUrlRedirect or state changes.
    val onRedirect = remember(onUrlRedirect, state) {
        { redirectUrl: String -> onUrlRedirect(redirectUrl) }
    }
    WebViewRedirect(
        url = url,
        onRedirect = onRedirect
    )
}

@Composable
fun WebViewRedirect(
    modifier: Modifier = Modifier,
    url: String,
    onRedirect: (String) -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        // A new factory is made when url or onRedirect changes, but AndroidView runs its factory
        // only when it creates the view, not on each recomposition.
        val factory = remember(url, onRedirect) {
            SwitchFunction1(onRedirect, 24, url) as (Context) -> WebView
        }
        AndroidView(
            factory = factory,
            modifier = Modifier.fillMaxSize()
        )
    }
}

fun isLargeFontScale(context: Context): Boolean {
    // Example: a scale of 1.3 counts as large, while 1.15 does not.
    return context.resources.configuration.fontScale >= 1.3f
}

/**
 * If collection is empty, target is returned as is, even when it is null. If target is null,
 * collection itself is returned without a copy. A LinkedHashSet target is changed in place. Any
 * other target is copied into a new ordered set, so [a, b, a] merged with [c, a] gives {a, b, c}.
 */
fun <T> mergeCollections(target: Collection<T>?, collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) {
        return target
    }
    if (target == null) {
        return collection
    }
    if (target is LinkedHashSet<*>) {
        (target as LinkedHashSet<T>).addAll(collection)
        return target
    }
    val merged = LinkedHashSet(target)
    merged.addAll(collection)
    return merged
}

fun getColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
    // Tries the referenced resource through ColorResources first. It falls back to the TypedArray
    // when the attribute is absent, holds no resource id (0), or the lookup returns null.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val list = ColorResources.getColorStateList(context, resourceId)
            if (list != null) {
                return list
            }
        }
    }
    return array.getColorStateList(index)
}

fun getDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
    // Same fallback order as getColorStateList: resource id lookup first, then the TypedArray's
    // own drawable.
    if (array.hasValue(index)) {
        val resourceId = array.getResourceId(index, 0)
        if (resourceId != 0) {
            val drawable = DrawableResources.getDrawable(context, resourceId)
            if (drawable != null) {
                return drawable
            }
        }
    }
    return array.getDrawable(index)
}

fun emojiConsistencySet(): Set<*> {
    try {
        // The method is called reflectively with a null receiver, so it is invoked as a static
        // method. A missing class or method, or any other Throwable, yields an empty set.
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null)
            ?: return Collections.emptySet<Any>()
        val set = result as Set<*>
        // The set is returned only if every element is an IntArray; a single element of another
        // type makes the whole result empty.
        for (element in set) {
            if (element !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.emptySet<Any>()
    }
}

fun PrefStore.observe(key: PrefKey, defaultValue: Any?): Flow<Any?> {
    // Emits for each new data snapshot; an absent key, or a null stored value, becomes
    // defaultValue.
    return data.map { prefs -> prefs[key] ?: defaultValue }
}

fun PrefStore.observe(key: PrefKey): Flow<Any?> {
    // Unlike the overload above, this one emits null when the key is absent.
    return data.map { prefs -> prefs[key] }
}
