package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.math.roundToInt

// More Compose runtime, layout and view-model names as the create, library, explore, billing and
// image-lab screens call them; each joins a holder in ComposeRuntimeNames.kt / ComposeUiNames.kt.

// Layout policies and arrangements.
typealias Columns = ColumnPolicies
typealias ColumnLayouts = ColumnPolicies
typealias Rows = RowPolicies
typealias ArrangementDefaults = Arrangements
typealias RowArrangements = Arrangements
typealias RowScope = RowScopeObject
typealias RowScopeHolder = RowScopeObject
typealias ShapeConstants = Shapes

fun ColumnPolicies.columnMeasurePolicy(
    arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: androidx.compose.ui.Alignment.Horizontal,
    composer: Composer, changed: Int
) = measurePolicy(arrangement, alignment, composer, changed)

val RowScopeObject.instance: RowScopeNames get() = INSTANCE

// Node updates and groups.
typealias NodeKeys = NodeUpdater
typealias CommonHelpers = NodeUpdater
typealias GroupHelpers = ComposerGroups

fun NodeUpdater.applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, Unit>) =
    applyKeyHash(hash, composer, value, setter)

fun ComposerGroups.restartGroup(composer: Composer, isNode: Boolean, key: Int): Any? = restartReplaceGroup(composer, isNode, key)

// State.
typealias StateCollector = StateCollectors
typealias FlowStates = StateCollectors

object UiPrimitives {
    @JvmStatic fun <T> mutableState(value: T, policy: SnapshotMutationPolicy<T>) = mutableStateOf(value, policy)
}

object Saveables {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, key: String?, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any? =
        ComposeRuntimeCalls.rememberSaveable(inputs, key, init, composer, changed, defaults)
}

// View models: the store owner, its factory, default extras and the lookup.
typealias LocalStoreOwner = ViewModelLocals
typealias ViewModelOwners = ViewModelLocals
typealias ViewModelOwnerLocals = ViewModelLocals
typealias ModelFactories = ViewModelFactories
typealias ModelLookup = ViewModels
typealias ExtrasDefaults = CreationExtrasHolder
typealias HasDefaultExtras = HasDefaultViewModelProviderFactory

fun HasDefaultViewModelProviderFactory.defaultExtras(): CreationExtras = defaultViewModelCreationExtras

fun ViewModelFactories.defaultFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? = create(owner, composer)

fun <VM : ViewModel> ViewModels.obtain(
    modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, composer: Composer
): VM = get(modelClass, owner, factory, extras, composer)

// Small stdlib and text helpers.
object TextRanges {
    @JvmStatic fun start(range: TextRange): Int = range.start
    @JvmStatic fun end(range: TextRange): Int = range.end
    @JvmStatic fun max(range: TextRange): Int = range.max
}

object SelectionRange {
    @JvmStatic fun min(range: TextRange): Int = range.min
    @JvmStatic fun max(range: TextRange): Int = range.max
}

object StringUtils {
    @JvmStatic fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun contains(text: CharSequence, char: Char): Boolean = text.contains(char)
}

object Rounding {
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
}

object ListSlices {
    @JvmStatic fun first(count: Int, list: List<*>): List<*> = list.take(count)
    @JvmStatic fun last(count: Int, list: List<*>): List<*> = list.takeLast(count)
}
