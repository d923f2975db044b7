/*
 * Writes into, or acts on, one m15 state, with dispatchIndex choosing the body. Most bodies store
 * the argument as a Boolean, String or SelectionValue. Others map keys to labels, toggle a tag,
 * check the state before a draw call, or run a stored function.
 */
package unnamed

import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class StateSetterLambda(
    val state: m15,
    val dispatchIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (dispatchIndex) {
            0, 4, 7 -> {
                state.value = p1 as Boolean
            }
            1 -> {
                val drawScope = p1 as i14
                if (state.value as Boolean) {
                    drawScope.b()
                }
            }
            2 -> {
                (state.value as Function0<*>).invoke()
                // Returns DisposeCallback(2) instead of Unit after running the stored function.
                return DisposeCallback(2)
            }
            3, 6, 8 -> {
                state.value = p1 as String
            }
            5 -> {
                val set = p1 as Set<*>
                val arrayList = ArrayList<String>()
                for (obj in set) {
                    // Keys missing from ItemKeyMapping.labels are dropped: for the set {"a", "b"}
                    // with only "a" mapped, jt0.o0 receives a one-label list.
                    val str = ItemKeyMapping.labels[(obj as String)]
                    if (str != null) {
                        arrayList.add(str)
                    }
                }
                state.value = jt0.o0(arrayList)
            }
            9 -> {
                val selectedTag = p1 as SelectableTag
                @Suppress("UNCHECKED_CAST")
                val tags = state.value as List<SelectableTag>
                val arrayList2 = ArrayList<SelectableTag>(bt0.n(tags, 10))
                // Toggles the selection of the tag that matches the selected one
                for (next in tags) {
                    var tag = next
                    // Every tag whose id and name both match has its selected flag flipped. A new
                    // list then replaces the state value.
                    if (tag.id == selectedTag.id && tag.name == selectedTag.name) {
                        tag = tag.copy(selected = !tag.selected)
                    }
                    arrayList2.add(tag)
                }
                state.value = arrayList2
            }
            else -> {
                state.value = p1 as SelectionValue
            }
        }
        return Unit
    }
}
