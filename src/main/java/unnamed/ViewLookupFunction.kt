/*
 * One-argument function that does a different small job per kind: measure a size spec, step up or
 * down a view tree, read owner objects stored as view tags, name an entity's class, decide a
 * traversal step, register a class on a function builder, or throw. Callers reuse the shared
 * instances in the companion or build one with a chosen kind.
 */
package unnamed

import ai.brarazo.mobile.R

import android.view.View
import android.view.ViewGroup

// Single-argument function whose behaviour is selected by [kind].
class ViewLookupFunction(
    arity: Int,
    val kind: Int,
) : Lambda(arity), Function1<Any?, Any?> {

    /**
     * Fixes the arity at 1, matching the single-argument invoke.
     */
    constructor(kind: Int, ignored: Any?) : this(1, kind)

    /**
     * Tag and parent lookups use safe casts, so a missing tag, a tag of another type, or a parent
     * that is not a View yields null instead of throwing, as does a non-group view in kind 1; the
     * input itself is cast unsafely.
     */
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val spec = value as SizeSpec
                PackedSize(SizeUtilsKt.computeSize(spec.widthSpec, spec.heightSpec))
            }
            1 -> {
                val view = value as View
                val group = view as? ViewGroup
                if (group != null) ViewGroupChildren(8, group) else null
            }
            2 -> {
                val view = value as View
                view.parent as? View
            }
            3 -> {
                val view = value as View
                view.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner
            }
            4 -> {
                val view = value as View
                view.parent as? View
            }
            5 -> {
                val view = value as View
                // Same lookup as the other tag kinds, but keyed by a numeric id rather than a
                // named resource.
                view.getTag(2131362321) as? ViewTreeOwner
            }
            6 -> {
                val view = value as View
                view.parent as? View
            }
            7 -> {
                val view = value as View
                view.getTag(R.id.view_tree_saved_state_registry_owner) as? SavedStateOwner
            }
            8 -> {
                val view = value as View
                view.parent as? View
            }
            9 -> {
                val view = value as View
                view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
            }
            10 -> {
                val entity = value as ViewAwareEntity
                entity.javaClass.simpleName
            }
            11 -> {
                val node = value as TraversalNode
                // A node whose owner does not skip its subtree yields
                // SkipSubtreeAndContinueTraversal; otherwise the pending child is cleared before
                // continuing.
                if (!node.nodeOwner.skipSubtree) {
                    TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    node.pendingChild = null
                    TraversalResult.ContinueTraversal
                }
            }
            12 -> {
                throw JsonStrings.fail(value)
            }
            13 -> {
                throw JsonStrings.fail(value)
            }
            14 -> {
                throw JsonStrings.fail(value)
            }
            15 -> {
                throw JsonStrings.fail(value)
            }
            16 -> {
                throw JsonStrings.fail(value)
            }
            17 -> {
                val desugar = value as FunctionBuilder
                // Filling every slot with OBJECT means the two argument types passed to addClass
                // are never null.
                val args = arrayOfNulls<ArgType>(2) as Array<ArgType>
                args.fill(ArgTypes.OBJECT)
                desugar.addClass("java/util/Spliterator", *args)
                Unit
            }
            else -> {
                ErrorFactory2.fail(value)
                // Reached only if fail returns; the throw keeps this branch from producing a
                // value.
                throw NullPointerException()
            }
        }

    /**
     * Kind decides behaviour, not the field name: viewSimpleName is kind 9, the
     * view-model-store-owner tag lookup, and viewHierarchyState is kind 10, the class-name kind.
     */
    companion object {
        val timeFromPair: ViewLookupFunction = ViewLookupFunction(1, 0)
        val viewToGroup: ViewLookupFunction = ViewLookupFunction(1, 1)
        val viewParentOfTagged: ViewLookupFunction = ViewLookupFunction(1, 2)
        val viewParentTagHolder: ViewLookupFunction = ViewLookupFunction(1, 3)
        val viewParentOfIt: ViewLookupFunction = ViewLookupFunction(1, 4)
        val viewParentTagOfIt: ViewLookupFunction = ViewLookupFunction(1, 5)
        val viewParentOfView: ViewLookupFunction = ViewLookupFunction(1, 6)
        val viewParentTagOfView: ViewLookupFunction = ViewLookupFunction(1, 7)
        val viewParentOfCurrent: ViewLookupFunction = ViewLookupFunction(1, 8)
        val viewSimpleName: ViewLookupFunction = ViewLookupFunction(1, 9)
        val viewHierarchyState: ViewLookupFunction = ViewLookupFunction(1, 10)
    }
}
