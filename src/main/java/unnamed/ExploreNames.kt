package unnamed

import ai.brarazo.mobile.R
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// The explore feed, the memories grid, the reasons grid and the media type choice (AppHelpers),
// written from their callers.

/**
 * The explore feed's items as a two-column grid: each memory's picture (its idea as description)
 * opens it, a blog item opens its post; reaching the end loads the next page.
 */
class FeaturedMemoriesContent(
    @JvmField val state: FeaturedMemoriesState,
    @JvmField val onMemoryClick: Function1<*, *>,
    @JvmField val onLoadNextPage: Function0<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            val items = state.pages.flatMap { page -> page.items }
            val gridState = rememberLazyStaggeredGridState()
            val uriHandler = LocalUriHandler.current
            val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            LaunchedEffect(lastVisible, items.size) {
                if (items.isEmpty() || lastVisible >= items.size - 1) onLoadNextPage.invoke()
            }
            LazyVerticalStaggeredGrid(
                androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells.Fixed(2),
                Modifier.fillMaxSize().padding(padding as PaddingValues), gridState,
                contentPadding = PaddingValues(8.dp), verticalItemSpacing = 8.dp, horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(items.size) { index ->
                    when (val item = items[index]) {
                        is `FeaturedItemResponse$FeaturedMemoryResponse` -> Image(
                            rememberAsyncImagePainter(item.body.imageUrl), item.body.settingsUsed.promptSubject,
                            Modifier.fillMaxWidth().aspectRatio(0.75f).clickable { (onMemoryClick as (Any?) -> Any?).invoke(item.body.id) },
                            contentScale = ContentScale.Crop,
                        )
                        is ai.brarazo.mobile.core.network.dto.explore.`FeaturedItemResponse$FeaturedBlogResponse` -> TextButton(
                            onClick = { uriHandler.openUri(item.url) }, modifier = Modifier.fillMaxWidth().aspectRatio(0.75f),
                        ) { Text(stringResource(R.string.explore_blog)) }
                        else -> {}
                    }
                }
                if (state.latestFeedPaged?.lastPageState == TaskState.Loading) {
                    item(span = StaggeredGridItemSpan.FullLine) {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    }
                }
            }
        }
    }
}

private typealias `FeaturedItemResponse$FeaturedMemoryResponse` =
    ai.brarazo.mobile.core.network.dto.explore.`FeaturedItemResponse$FeaturedMemoryResponse`

// The reasons grid: the picked reasons, toggled one by one.
typealias ReasonSelection = Set<Any?>

/** The reasons as chips; a tap toggles the reason and hands the new selection to [onItemSelect]. */
@Suppress("UNUSED_PARAMETER")
class GridItemsLambda(
    @JvmField val itemsList: ItemsList, @JvmField val onItemSelect: Function1<*, *>, @JvmField val selection: MutableState<*>, kind: Int,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val selected = selection as MutableState<Any?>
        (scope as LazyGridScope).items(itemsList.items.size) { index ->
            val reason = itemsList.items[index]
            val picked = selected.value as ReasonSelection
            FilterChip(
                selected = reason in picked,
                onClick = {
                    val next = if (reason in picked) picked - reason else picked + reason
                    selected.value = next
                    (onItemSelect as (Any?) -> Any?).invoke(next)
                },
                label = { Text(reason.toString()) },
            )
        }
    }
}

typealias LazyGrids = Grids

// The memories grid: a staggered grid of the user's memories.

/** The memories the grid shows. */
typealias PagedMemories = ItemsList

typealias StaggeredGridState = LazyStaggeredGridState
typealias IntSize = androidx.compose.ui.unit.IntSize

val LazyStaggeredGridState.Companion.SAVER: Saver<LazyStaggeredGridState, Any> get() = Saver

/** A grid state at the given item and offset. */
@Suppress("UNUSED_PARAMETER")
class GridStateInitLambda(val index: Int, val offset: Int, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = LazyStaggeredGridState(index, offset)
}

/** rememberSaveable with a saver, in compiled form. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun Effects.rememberSaveable(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? =
    composer.composeCall {
        androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver as Saver<Any, Any>) { init.invoke() as Any }
    }

/** When the memories change while the grid is at its top, keeps the newest memory in view. */
@Suppress("UNUSED_PARAMETER")
fun ScrollToTopEffect(gridState: LazyStaggeredGridState, completion: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    if (gridState.firstVisibleItemIndex <= 1) gridState.scrollToItem(0)
}

/** The memories grid's two columns. */
@Suppress("FunctionName")
fun StaggeredGridCells(): androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells =
    androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells.Fixed(2)

/**
 * The memories: each one's preview (a tap opens it; a failed one offers to try again), and, when
 * there are none and none load, the start button.
 */
class MemoryGridContent(
    @JvmField val memories: PagedMemories, @JvmField val onMemoryClick: Function1<*, *>, @JvmField val onTryAgainClick: Function1<*, *>,
    @JvmField val onStartCreatingClick: Function0<*>, @JvmField val isLoading: Boolean, @JvmField val sizeState: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?) {
        val grid = scope as LazyStaggeredGridScope
        if (memories.items.isEmpty() && !isLoading) {
            grid.item(span = StaggeredGridItemSpan.FullLine) {
                Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(stringResource(R.string.library_empty_headline))
                    Button(onClick = { onStartCreatingClick.invoke() }) { Text(stringResource(R.string.action_create_video)) }
                }
            }
        }
        grid.items(memories.items.size) { index ->
            val memory = memories.items[index] as CachedMemory
            Box(Modifier.fillMaxWidth().aspectRatio(memory.aspectRatio.takeIf { it > 0f } ?: 1f)) {
                Image(
                    rememberAsyncImagePainter(memory.previewUrl ?: memory.referenceUrl), null,
                    Modifier.fillMaxSize().clickable { (onMemoryClick as (Any?) -> Any?).invoke(memory.memoryId) },
                    contentScale = ContentScale.Crop,
                )
                when (memory.progress) {
                    ProgressFailed -> TextButton(
                        onClick = { (onTryAgainClick as (Any?) -> Any?).invoke(memory) }, modifier = Modifier.align(Alignment.Center),
                    ) { Text(stringResource(R.string.status_failed)) }
                    is InProgress -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                    else -> {}
                }
            }
        }
        if (isLoading) {
            grid.item(span = StaggeredGridItemSpan.FullLine) {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
        }
    }
}

/** LazyVerticalStaggeredGrid in compiled form. */
object StaggeredGrids {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic fun verticalStaggeredGrid(
        columns: androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells, modifier: Modifier?, state: LazyStaggeredGridState,
        contentPadding: PaddingValues?, reverseLayout: Boolean, verticalItemSpacing: Float, horizontalArrangement: Arrangement.Horizontal,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int
    ) = composer.composeCall {
        LazyVerticalStaggeredGrid(
            columns, modifier ?: Modifier, state, contentPadding ?: PaddingValues(0.dp), reverseLayout, verticalItemSpacing.dp,
            horizontalArrangement, userScrollEnabled = userScrollEnabled, content = content as LazyStaggeredGridScope.() -> Unit,
        )
    }
}

/** The outlined row's content: a create button's label. */
object RowSingletons {
    @JvmField val CONTENT: Function3<Any?, Any?, Any?, Unit> = { _, composer, _ ->
        (composer as Composer).composeCall { Text(stringResource(R.string.create_title)) }
    }
}

/**
 * The media type screen's body (kind 24): one button per video type, each handing its type to
 * [onSelect], and a close button.
 */
@Suppress("UNUSED_PARAMETER")
class ScreenBodyLambda(@JvmField val onCloseClick: Function0<*>, kind: Int, @JvmField val onSelect: Function1<*, *>) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Column(Modifier.fillMaxSize().padding(padding as PaddingValues).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                IconButton(onClick = { onCloseClick.invoke() }) { Icon(androidx.compose.material.icons.Icons.Filled.Close, null) }
                VideoType.entries.forEach { type ->
                    Button(onClick = { (onSelect as (Any?) -> Any?).invoke(type) }, modifier = Modifier.fillMaxWidth()) { Text(type.name) }
                }
            }
        }
    }
}

// The memories feed as the pull-to-refresh screen (ScreenContentLambda4 kind 3) holds it.

/** The memories screen's grid state: the memories, whether more load, whether it refreshes. */
class MemoriesFeed(val items: PagedMemories, val listState: Boolean, val isRefreshing: Boolean) : FeedState()

val FeedState.items: PagedMemories get() = (this as MemoriesFeed).items
val FeedState.listState: Boolean get() = (this as MemoriesFeed).listState
val FeedState.isRefreshing: Boolean get() = (this as MemoriesFeed).isRefreshing

/** The memories grid under the name the pull-to-refresh screen calls it. */
fun AppHelpers.feedList(
    memories: PagedMemories, isLoading: Boolean, bottomPadding: Float, onMemoryClick: Function1<*, *>, onTryAgainClick: Function1<*, *>,
    onStartCreatingClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int
) = memoriesGrid(memories, isLoading, bottomPadding, onMemoryClick, onTryAgainClick, onStartCreatingClick, modifier, composer, changed)

fun Arrangements.spacedBy(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** PaddingValues(start, top, end, bottom) in dp values. */
@Suppress("FunctionName")
fun PaddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

// The memory videos' staggered grid as StaggeredGridContent registers it: one interval of items.

/** The grid's items. */
class ItemsHolder(val values: List<Any?>)

/** A staggered grid's scope; its intervals add items to the grid. */
class EventMapper(val scope: LazyStaggeredGridScope) {
    val intervals = StaggeredIntervals(scope)
}

class StaggeredIntervals(val scope: LazyStaggeredGridScope) {
    @Suppress("UNCHECKED_CAST")
    fun add(items: Int, item: StaggeredInterval) = scope.items(items, key = item.span, contentType = item.contentType) { index ->
        item.content.slot(this, index, currentComposer, 0)
    }
}

/** An interval of the grid: each item's key ([span], as the grid content names it), its content type and its content. */
class StaggeredInterval(val span: (Int) -> Any, val contentType: (Int) -> Any?, val content: Any)

/** An item's key: [keyOf] of the item at the index. */
@Suppress("UNUSED_PARAMETER")
class SpanLambda(val keyOf: (Any?) -> Any?, val kind: Int, val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index]) ?: index
}

/** An item's content type: its class. */
@Suppress("UNUSED_PARAMETER")
class ContentTypeLambda(val kind: Int, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}

/** A memory video's cell: its label. */
@Suppress("UNUSED_PARAMETER")
class StaggeredItemContent(
    val listItems: List<Any?>, val itemKey: Function1<Int, Any>, val itemContentType: Function1<Int, Any?>, val itemSpan: Function0<Any?>,
    val userScrollEnabled: Boolean, val state: MutableState<Any?>,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?) {
        (composer as Composer).composeCall {
            Text((listItems[index as Int] as MemoryVideo).label, Modifier.padding(8.dp))
        }
    }
}

/** The grid cell's content, remembered under its key. */
@Suppress("FunctionName")
fun ComposableLambdaWrapper(componentType: Int, block: StaggeredItemContent, wrapExisting: Boolean): androidx.compose.runtime.internal.ComposableLambda =
    ComposableLambdaWrapper(componentType, block as Any, wrapExisting)

// The featured memory sheet (featured_memory?featured_id=...): the route's content, the memory as
// the featured memory view model finds it, and its play, related memory and create similar actions.

/** The sheet destination's content (kind 4): the wrapped [content], shown in the sheet. */
@Suppress("UNUSED_PARAMETER")
class FeaturedMemoryRouteContent(val content: Any, val graph: Any?, val navController: NavController, kind: Int) : DestinationContent(kind) {
    override fun content(composer: Composer) {
        content.slot(null, null, composer, 0)
    }
}

/** The featured memory screen's state under the name the screen reads it by. */
val ai.brarazo.mobile.feature.featured.memory.ui.FeaturedMemoryViewModel.state: StateFlow<Any?> get() = memoryState

/**
 * Create similar: closes the sheet, starts a new draft of the memory's type with its idea, style,
 * aspect ratio and length (media is picked in the flow) and opens the create flow on it.
 */
class CreateSimilarAction(val navController: NavController, val createFlowStarter: CreateFlowStarter?) : (Any?) -> Unit {
    override fun invoke(memory: Any?) {
        val settings = (memory as `FeaturedItemResponse$FeaturedMemoryResponse`).body.settingsUsed
        navController.popBackStack()
        val starter = createFlowStarter ?: return
        starter.scope.launch {
            val viewModel = starter.viewModel
            val start = when (settings.videoType) {
                "motion" -> viewModel.startMotionUseCase
                "transform" -> viewModel.startTransformUseCase
                else -> viewModel.startFlipBookUseCase
            }
            start.start(null, null, settings.promptSubject).onSuccess {
                val preferences = viewModel.getGeneratedVideoSettingsUseCase.createPreferences
                preferences.loadSettings()?.let {
                    preferences.saveSettings(
                        it.copy(
                            styleDescription = settings.promptArtStyle ?: it.styleDescription,
                            selectableAspectRatio = AspectRatio.entries.firstOrNull { ratio -> ratio.label == settings.aspectRatio } ?: it.selectableAspectRatio,
                            videoDuration = settings.duration?.toInt() ?: it.videoDuration,
                        )
                    )
                }
                starter.sheets.setActiveSheet(CreateSheetsState.CREATE)
            }
        }
    }
}

/**
 * The featured memory's body (kind 1): its picture, author, idea and style, the play and create
 * similar buttons and its related memories; a spinner while loading, a note when it is not found.
 */
class FeaturedContentBody(
    @JvmField val state: FeaturedMemoryState?, @JvmField val onPlay: Function1<Any?, Unit>?, @JvmField val onOpen: Function1<Any?, Unit>?,
    @JvmField val onCreateSimilar: Function1<Any?, Unit>?, @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.composeCall {
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            when (val current = state) {
                is FeaturedMemoryFound -> {
                    val memory = current.memory
                    val settings = memory.body.settingsUsed
                    Image(
                        rememberAsyncImagePainter(memory.body.imageUrl), null, Modifier.fillMaxWidth().aspectRatio(1f),
                        contentScale = ContentScale.Crop,
                    )
                    Text(memory.user.name)
                    settings.promptSubject?.let { Text(it) }
                    settings.promptArtStyle?.let { Text(it) }
                    Button(onClick = { onPlay?.invoke(Uri.parse(memory.body.videoUrl)) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.featured_play))
                    }
                    Button(onClick = { onCreateSimilar?.invoke(memory) }, Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.memory_detail_generate_similar))
                    }
                    val related = memory.relatedMemories.orEmpty()
                    if (related.isNotEmpty()) {
                        Text(stringResource(R.string.featured_related))
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            items(related.size) { index ->
                                val item = related[index].body
                                Image(
                                    rememberAsyncImagePainter(item.imageUrl), item.settingsUsed.promptSubject,
                                    Modifier.size(96.dp).clickable { onOpen?.invoke(item.id) }, contentScale = ContentScale.Crop,
                                )
                            }
                        }
                    }
                }
                FeaturedMemoryNotFound -> Text(stringResource(R.string.featured_memory_not_found))
                else -> CircularProgressIndicator()
            }
        }
    }
}
