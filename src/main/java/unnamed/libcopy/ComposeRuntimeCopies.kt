// Library pieces (ComposeRuntime) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.ExtractedText
import android.widget.TextView
import androidx.compose.ui.platform.LocalContext
import java.lang.reflect.GenericArrayType
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Objects
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import android.content.ContentResolver
import android.net.Uri
import android.view.KeyEvent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import java.io.IOException
import java.util.AbstractCollection
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.graphics.PorterDuffColorFilter
import android.os.Build
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

/** From ComposeHelpers2.kt. */
object ComposeHelpers2RuntimePieces {
        @JvmField
        val providerKey = NamedKey("provider")

        @JvmField
        val providerValuesKey = NamedKey("provider")

        @JvmField
        val compositionLocalMapKey = NamedKey("compositionLocalMap")

        @JvmField
        val providerMapsKey = NamedKey("providers")

        @JvmField
        val referenceKey = NamedKey("reference")

        @JvmField
        val modeThree = ModeValue(3)

        // Walks every group below the current one, clearing remembered slots and reporting them as forgotten.
        @JvmStatic
        fun removeCurrentGroupSlots(writer: SlotTableWriter, tracker: RememberTracker) {
            // group holds a group index, not an address, so each read first converts it with
            // groupIndexToAddress. The loop covers the current group itself and then every index
            // up to currentGroupEnd.
            var group = writer.currentGroup
            val groupEnd = writer.currentGroupEnd

            while (group < groupEnd) {
                val node = writer.nodeAt(group)
                // A node object is reported before any of the group's slots are cleared. It gets
                // an end-relative position (slotsSize minus the group's data index) and -1 for
                // both after fields.
                if (node is NodeLifecycleCallback) {
                    val endRelativeIndex = writer.slotsSize() - writer.dataIndex(writer.groups, writer.groupIndexToAddress(group))
                    tracker.forget(node, endRelativeIndex, -1, -1)
                }
                val address = writer.groupIndexToAddress(group)
                val start = writer.dataIndex(writer.groups, address)
                val groups = writer.groups
                val nextGroup = group + 1
                // The slot range [start, end) runs from this group's data index to the slot index
                // of group + 1. group + 1 is also the next group the loop visits.
                val end = writer.slotIndex(groups, writer.groupIndexToAddress(nextGroup))
                for (index in start until end) {
                    val offset = index - start
                    val slot = writer.slots[writer.dataIndexToDataAddress(index)]
                    val empty = SlotSentinels.EMPTY
                    if (slot is RememberObserverHolder) {
                        val observer = slot.wrapped
                        // ReusableRememberedObserver holders are left in their slot and not
                        // reported, so they survive this pass untouched.
                        if (observer !is ReusableRememberedObserver) {
                            val dataAddress = writer.dataIndexToDataAddress(writer.slotIndexOfGroupSlot(group, offset))
                            val slots = writer.slots
                            val previous = slots[dataAddress]
                            // The slot is emptied before forget is called. The identity check
                            // throws through composeImmediateRuntimeError when the address no
                            // longer holds the object just read.
                            slots[dataAddress] = empty
                            if (slot !== previous) {
                                composeImmediateRuntimeError("Slot table is out of sync")
                            }
                            // This position is measured from the end of the slot array using the
                            // offset within the group. For example, 40 slots and offset 2 give 38.
                            val endRelativeIndex = writer.slotsSize() - offset
                            val after = slot.after
                            val afterGroup: Int
                            val endRelativeAfter: Int
                            // When the holder's after anchor is still valid, two values are passed
                            // on: its group index, and the end-relative slot index just past that
                            // group (afterGroup + groupSize). Otherwise both values are -1.
                            if (after != null && after.isValid()) {
                                afterGroup = writer.anchorIndex(after)
                                endRelativeAfter = writer.slotsSize() - writer.slotIndex(
                                    writer.groups,
                                    writer.groupIndexToAddress(writer.groupSize(afterGroup) + afterGroup)
                                )
                            } else {
                                afterGroup = -1
                                endRelativeAfter = -1
                            }
                            tracker.forget(observer, endRelativeIndex, afterGroup, endRelativeAfter)
                        }
                    } else if (slot is RestartScope) {
                        val dataAddress = writer.dataIndexToDataAddress(writer.slotIndexOfGroupSlot(group, offset))
                        val slots = writer.slots
                        val previous = slots[dataAddress]
                        slots[dataAddress] = empty
                        if (slot !== previous) {
                            composeImmediateRuntimeError("Slot table is out of sync")
                        }
                        // Restart scopes are not reported to the tracker. They are emptied from
                        // the table and released directly.
                        slot.release()
                    }
                }
                group = nextGroup
            }
        }

        // Binary search by location; a miss returns -(insertion point + 1).
        @JvmStatic
        fun findLocation(location: Int, list: ArrayList<*>): Int {
            // The list must be sorted ascending by InvalidationEntry.location; (low + high) ushr 1
            // keeps the midpoint right even when the sum overflows Int. Example: locations [2, 5,
            // 9] searched for 6 end with low = 2, so -3 is returned.
            var high = list.size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val comparison = ((list[mid] as InvalidationEntry).location).compareTo(location)
                if (comparison < 0) {
                    low = mid + 1
                } else if (comparison <= 0) {
                    return mid
                } else {
                    high = mid - 1
                }
            }
            return -(low + 1)
        }

        @JvmStatic
        fun readProvidedValue(provider: ValueProvider, property: PropertyHandle): Any? {
            return provider.invoke()
        }

        @JvmStatic
        fun readLocal(map: LocalMap, local: ProvidableLocal): Any? {
            val persistent = map as PersistentLocalMap
            var holder = persistent.get(local)
            // A local absent from the map falls back to its own default holder. The holder then
            // reads its value with the whole map passed in. The casts throw ClassCastException for
            // any other map or holder type.
            if (holder == null) {
                holder = local.defaultValueHolder()
            }
            return (holder as ValueHolder).readValue(persistent)
        }

        // Reports every remembered slot of the current group as released, then removes the group.
        @JvmStatic
        fun releaseCurrentGroup(writer: SlotTableWriter, tracker: RememberTracker) {
            // This pass reads the whole slot range from the current group's slot index to that of
            // group + groupSize(group), without clearing any slot. removeGroup at the end then
            // drops the group from the table.
            val address = writer.groupIndexToAddress(writer.currentGroup)
            var index = writer.slotIndex(writer.groups, address)
            val groups = writer.groups
            val group = writer.currentGroup
            val end = writer.slotIndex(groups, writer.groupIndexToAddress(writer.groupSize(group) + group))

            while (index < end) {
                val slot = writer.slots[writer.dataIndexToDataAddress(index)]
                // afterGroup is reset for every slot, so an anchor index found for an earlier
                // holder never reaches a later forget call.
                var afterGroup = -1
                if (slot is NodeLifecycleCallback) {
                    val endRelativeIndex = writer.slotsSize() - index
                    // The releasing set is created on first use and stored back on the tracker, so
                    // later slots see the same set. The node is written at its insert index before
                    // forget is called.
                    val releasing = (tracker.releasingSet as MutableObjectSet?) ?: MutableObjectSet().also { tracker.releasingSet = it }
                    val insertIndex = releasing.findInsertIndex(slot)
                    releasing.elements[insertIndex] = slot
                    tracker.forget(slot, endRelativeIndex, -1, -1)
                }

                // These are independent if statements, so an object that is more than one of these
                // types gets every matching treatment in order.
                if (slot is RememberObserverHolder) {
                    val endRelativeIndex = writer.slotsSize() - index
                    val after = slot.after
                    val endRelativeAfter: Int
                    if (after != null && after.isValid()) {
                        afterGroup = writer.anchorIndex(after)
                        endRelativeAfter = writer.slotsSize() - writer.slotIndex(writer.groups, writer.groupIndexToAddress(writer.groupSize(afterGroup) + afterGroup))
                    } else {
                        endRelativeAfter = -1
                    }

                    tracker.forget(slot.wrapped, endRelativeIndex, afterGroup, endRelativeAfter)
                }

                if (slot is RestartScope) {
                    slot.release()
                }

                ++index
            }

            // removeGroup runs after the loop, so every slot is read while the group is still in
            // the table.
            writer.removeGroup()
        }

        @JvmStatic
        fun runtimeCheck(condition: Boolean) {
            // The failure goes through composeImmediateRuntimeError, whose Nothing return type
            // marks the code after a failed check as unreachable.
            if (!condition) {
                composeImmediateRuntimeError("Check failed")
            }
        }

        @JvmStatic
        fun updateProviderMap(values: Array<ProvidedEntry>, parentScope: LocalMap, previous: LocalMap): PersistentLocalMap {
            // The result is built from the empty map, not from previous, so a local that no entry
            // in values names is not carried into the new map.
            val emptyMap = PersistentLocalMap.EMPTY
            val builder = LocalMapBuilder(emptyMap)

            for (value in values) {
                val local = value.local

                // An entry is written when it may override, or when the parent scope has no value
                // for that local. The previous holder for the same local, or null, is handed to
                // updatedStateOf together with the new value.
                if (value.canOverride || !(parentScope as PersistentLocalMap).containsKey(local)) {
                    builder.put(local, local.updatedStateOf(value, (previous as PersistentLocalMap).get(local) as ValueHolder?))
                }
            }

            return builder.build()
        }

        @JvmStatic
        fun removeLocationsBefore(list: ArrayList<*>, location: Int, end: Int) {
            // A miss from findLocation is -(insertion point + 1); adding 1 and negating gives the
            // insertion point. For example, -3 becomes -2 and then 2.
            var index = findLocation(location, list)
            if (index < 0) {
                index++
                index = -index
            }

            // Entries are removed from the found position while their location is below end. Each
            // removal shifts the next entry into index, so index never advances.
            while (index < list.size && (list[index] as InvalidationEntry).location < end) {
                list.removeAt(index)
            }
        }

        @JvmStatic
        fun composeImmediateRuntimeError(s: String): Nothing {
            // Both error helpers wrap s in the same fixed message and throw
            // ComposeRuntimeException. The Nothing type lets a call stand anywhere an expression
            // is expected.
            throw ComposeRuntimeException(
                SharedHelpers.concat(
                    "Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (",
                    s,
                    "). Please report to Google or use https://goo.gle/compose-feedback"
                )
            )
        }

        @JvmStatic
        fun composeRuntimeError(s: String): Nothing {
            throw ComposeRuntimeException(
                SharedHelpers.concat(
                    "Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API (",
                    s,
                    "). Please report to Google or use https://goo.gle/compose-feedback"
                )
            )
        }
}

/** From AppHelpers.kt. */
object AppHelpersRuntimePieces {
    @JvmField
    val DEFAULT_VALUE_HOLDER = ValueHolder(null, ValueProvider())

}

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsRuntimePieces {
        @JvmStatic
        fun rememberColorPair(first: Long, second: Long, composer: a11): hx3 {
            // Each Q call here is matched by one p(false) call below, so the pairs stay balanced
            // on every path through this method.
            composer.Q(-1758345316)
            composer.Q(316886768)
            var remembered = composer.G()
            // A new hx3 is built from first and second, and handed to a0, only when G returns
            // t01.a. Otherwise the hx3 returned by G is used as is, whatever first and second are
            // now.
            if (remembered === t01.a) {
                remembered = hx3(first, second)
                composer.a0(remembered)
            }
            val colors = remembered as hx3
            composer.p(false)
            composer.p(false)
            return colors
        }

}

/** From AppHelpers.kt. */
object AppHelpersSaveablePieces {
    fun saveableStateContainer(content: ComposableFunction3, composer: Composer, changed: Int) {
        composer.startRestartGroup(674185128)
        // When the caller left content's bits (6) clear, 4 or 2 is ORed in for changed or
        // unchanged content. The body is skipped only if the low two bits then read 2 and the
        // composer is skipping. Example: changed = 0 with the same content gives 2 and may skip.
        // changed = 1 gives 3 and the body runs. New content gives 4 and the body runs.
        if (((if ((changed and 6) == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed) and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val inputs = arrayOfNulls<Any>(1)
            val registryLocal = SaveableLocals.LOCAL_REGISTRY
            // The registry read from the local is also the only input, so the remembered saveable
            // is tied to that registry instance.
            val registry = composer.consume(registryLocal) as SaveableStateRegistry
            inputs[0] = registry
            val save = SaverFunctions.SAVE
            val restore = RestoreLambda(registry, 1)
            val saver = Saver(save, restore)
            val changedRegistry = composer.changedInstance(registry)
            var init = composer.rememberedValue()
            // The init lambda is rebuilt when the registry instance changes or nothing is
            // remembered yet. It is passed to rememberSaveable as the factory.
            if (changedRegistry || init === ComposerConstants.EMPTY) {
                init = RegistryInitLambda(10, registry)
                composer.updateRememberedValue(init)
            }
            val holder = ComposeEffects.rememberSaveable(inputs, saver, init as Function0<*>, composer, 0, 4) as SaveableHolder
            // The holder from rememberSaveable is provided under the same registry local, so
            // content reads the holder in place of the outer registry.
            ComposableLambdas.provideLocal(
                registryLocal.provides(holder),
                ComposableLambdas.rememberLambda(1863926504, ProvidedContentLambda(holder, 12, content), composer),
                composer, 56
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // When there is a restart scope, recomposition reruns this method with the same
            // content and the original changed value through ContentRestartLambda.
            scope.updateBlock = ContentRestartLambda(changed, 8, content)
        }
    }

}

// From RestartLambdas.kt.
@Suppress("UNCHECKED_CAST")
class ContentRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 is cast back to ComposableFunction3. Bit 0 is set in changed before the value goes
     * through updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.saveableStateContainer(p2 as ComposableFunction3, composer, updateChangedFlags(changed or 1))
    }
}


@Suppress("UNCHECKED_CAST")
class DialogRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The arguments are cast back in constructor order: dismiss callback, settings, content. That
     * order must match the DialogRecompose call in renderComposeDialog, or the casts fail when the
     * scope reruns.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderComposeDialog(
            p0 as Function0<*>,
            p1.cast(),
            p2 as ComposableBlock,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}


@Suppress("UNCHECKED_CAST")
class OptionRowRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The casts follow the argument order used where renderOptionRow builds this object: modifier,
     * alignment, the Boolean flag, content. defaults is passed on unchanged, so defaulted
     * parameters are resolved again on the rerun.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderOptionRow(
            p0 as UiModifier?,
            p1.cast(),
            p2 as Boolean,
            p3 as ComposableBlock,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}


@Suppress("UNCHECKED_CAST")
class SavedItemRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * p2 must hold an Int, and p0 to p3 must come in the order SavedItem takes them. A mismatch
     * fails at the cast during recomposition, not when this object is built.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.SavedItem(
            p0.cast(),
            p1 as Any?,
            p2 as Int,
            p3 as Any?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}
