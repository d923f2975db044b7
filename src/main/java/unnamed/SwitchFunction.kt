/*
 * Maps a single argument to one of thirty behaviours fixed at construction: DataStore corruption
 * handlers that log the process name, descriptor predicates and mappers, text-selection distance
 * calculators, a scroll-offset restorer, a night-mode check, a keyframe setup, and branches that
 * only cast and return Unit. Each branch casts its argument first, so an argument of the wrong
 * type throws. The companion object holds shared instances for kinds 0 to 29, and kind 29 reaches
 * the else branch.
 */
package unnamed

import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.util.Log

/** A single-argument function whose behaviour is selected by [kind]. */
class SwitchFunction(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val ex = o as CorruptionException
            val builder = StringBuilder("CorruptionException in sessions DataStore in ")
            // API 33 and later ask Process directly; older releases try Application.getProcessName
            // and then ProcessUtils.readProcessName, falling back to an empty string so the
            // message can still be built.
            val processName = if (Build.VERSION.SDK_INT >= 33) {
                Process.myProcessName()
            } else {
                Application.getProcessName() ?: ProcessUtils.readProcessName() ?: ""
            }
            Log.w("FirebaseSessionsRepo", builder.append(processName).append('.').toString(), ex)
            CorruptionResult(true)
        }
        // Same as kind 0 except for the message prefix and the log tag.
        1 -> {
            val ex = o as CorruptionException
            val builder = StringBuilder("CorruptionException in settings DataStore in ")
            val processName = if (Build.VERSION.SDK_INT >= 33) {
                Process.myProcessName()
            } else {
                Application.getProcessName() ?: ProcessUtils.readProcessName() ?: ""
            }
            Log.w("SessionsSettings", builder.append(processName).append('.').toString(), ex)
            CorruptionResult(true)
        }
        2 -> {
            // Strings longer than one character go to StringUtils.concat with ';' and "L"; a
            // single character such as "I", or an empty string, is returned unchanged.
            val s = o as String; if (s.length > 1) StringUtils.concat(';', "L", s) else s
        }
        3 -> {
            val yq = (o as Descriptor).module().classOrNull()
            if (yq == null) {
                false
            } else {
                val f = KnownFqNames.TARGET
                // The cheap short-name check runs first, and the full FqName is computed only when
                // the short names match.
                yq.name == f.shortName() && DescriptorUtils.fqNameOrNull(yq) == f
            }
        }
        // The non-null assertion throws for a callable without an extension receiver; kind 5 does
        // the same for a null return type.
        4 -> (o as CallableMemberDescriptor).extensionReceiverParameter!!.type
        5 -> (o as CallableMemberDescriptor).returnType!!
        // True only for class descriptors, false for any other Descriptor.
        6 -> o as Descriptor is ClassDescriptor
        7 -> {
            o as TypeAliasDescriptor; Unit
        }
        8 -> {
            o as TypeAliasDescriptor; Unit
        }
        9 -> {
            o as ModuleDescriptor; Unit
        }
        10 -> SpecialGenericSignatures.isValidBuiltin(DescriptorUtils.getOriginal(o as CallableMemberDescriptor))
        11 -> {
            val function = o as FunctionMember
            // Short-circuits, so the override search runs only for built-in members.
            BuiltInsChecks.isBuiltIn(function) &&
                DescriptorUtils.firstOverridden(function, DescriptorLambda(11, function)) != null
        }
        12 -> {
            val ih = o as CallableMemberDescriptor
            if (BuiltInsChecks.isBuiltIn(ih) && ih.name in GenericSignatures.erasedParameterNames) {
                val overridden = DescriptorUtils.firstOverridden(ih, OverridePredicates.SPECIAL_SIGNATURE)
                val signature = if (overridden != null) JvmSignatures.compute(overridden) else null
                // True whenever a JVM signature was computed for the first overridden member
                // matching SPECIAL_SIGNATURE; false when there is no such member or no signature.
                if (signature != null) {
                    if (signature !in GenericSignatures.erasedCollectionSignatures) {
                        // Fails for signatures that have no default value entry
                        MapUtils.getValue(signature, GenericSignatures.defaultValues)
                    }
                    true
                } else {
                    false
                }
            } else {
                false
            }
        }
        13 -> {
            PropertyKeys.FLAG.set(o as MutableScope, true); Unit
        }
        14 -> {
            o as LifecycleObserver; Unit
        }
        // Masking to the night bits keeps the other uiMode bits from affecting the result.
        15 -> (o as Resources).getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        16 -> {
            Color(ColorMath.combine(ColorDefaults.reference, (o as Color).value))
        }
        17 -> {
            (o as Number).toFloat(); Unit
        }
        18 -> {
            with(o as KeyframesSpecBuilder) {
                // Steps rather than fades: the value holds 1 through 499 ms, drops to 0 at 500 ms
                // and stays there until the 1000 ms duration ends.
                durationMillis = 1000; 1.0f at 0; 1.0f at 499; 0.0f at 500; 0.0f at 999
            }; Unit
        }
        19 -> {
            val cp = o as SelectionState
            val f = cp.range
            // range packs two Ints into a Long, and this mask keeps the low 32 bits: a range of
            // 0x0000000A00000004 gives i = 4, and a previous boundary at 3 gives Selection(1, 0).
            val i = (f and 0xffffffffL).toInt()
            Selection(
                i - ComposeHelpers.previousCharacterBoundary(
                    i,
                    cp.text.value
                ), 0
            )
        }
        20 -> {
            val cp = o as SelectionState; val d = cp.text.value; val f = cp.range
            val p = ComposeHelpers.nextCharacterBoundary(
                (f and 0xffffffffL).toInt(),
                d
            );
            // nextCharacterBoundary returns -1 when there is no next boundary; otherwise, for
            // example, i = 4 and p = 6 give Selection(0, 2).
            if (p == -1) null else Selection(
                0,
                p - (cp.range and 0xffffffffL).toInt()
            )
        }
        21 -> {
            val cp = o as SelectionState
            // toInt keeps the same low 32 bits as the mask above; a null startBefore gives null,
            // and a low offset 7 with startBefore 5 gives Selection(2, 0).
            cp.startBefore()?.let { Selection(cp.range.toInt() - it.toInt(), 0) }
        }
        22 -> {
            val cp = o as SelectionState
            // Mirrors kind 21 with the distance in the second slot: endBefore 9 with low offset 7
            // gives Selection(0, 2); kinds 23 and 24 repeat both shapes with the after values.
            cp.endBefore()?.let { Selection(0, it.toInt() - cp.range.toInt()) }
        }
        23 -> {
            val cp = o as SelectionState
            cp.startAfter()?.let { Selection(cp.range.toInt() - it.toInt(), 0) }
        }
        24 -> {
            val cp = o as SelectionState
            cp.endAfter()?.let { Selection(0, it.toInt() - cp.range.toInt()) }
        }
        25 -> {
            // Expects at least two entries, a Float offset at index 0 and a Boolean at index 1,
            // where true selects Vertical.
            val list = (o as List<Any>); ScrollOffset(
                orientation = if ((list[1]) as Boolean) Orientation.Vertical else Orientation.Horizontal,
                offset = (list[0]) as Float
            )
        }
        26 -> {
            o as ExtractedTextSource; Unit
        }
        27 -> {
            (o as List<Any>); Unit
        }
        28 -> {
            (o as ImeActionCode).value; Unit
        }
        else -> {
            (o as List<Any>); Unit
        }
    }

    /**
     * Each instance has arity 1 with a fixed kind; the field names are labels only, and behaviour
     * follows the kind branch in invoke.
     */
    companion object {
        @JvmField
        val SESSIONS_CORRUPTION_HANDLER = SwitchFunction(1, 0)

        @JvmField
        val SETTINGS_CORRUPTION_HANDLER = SwitchFunction(1, 1)

        @JvmField
        val OBJECT_TYPE_DESCRIPTOR = SwitchFunction(1, 2)

        @JvmField
        val IS_NAMED_GET_PREDICATE = SwitchFunction(1, 3)

        @JvmField
        val EXTENSION_RECEIVER_TYPE = SwitchFunction(1, 4)

        @JvmField
        val RETURN_TYPE_MAPPER = SwitchFunction(1, 5)

        @JvmField
        val IS_PROPERTY_FILTER = SwitchFunction(1, 6)

        @JvmField
        val NOOP_UNIT_A = SwitchFunction(1, 7)

        @JvmField
        val NOOP_UNIT_B = SwitchFunction(1, 8)

        @JvmField
        val NOOP_UNIT_C = SwitchFunction(1, 9)

        @JvmField
        val RETURN_SIGNATURE_BOX = SwitchFunction(1, 10)

        @JvmField
        val IS_BUILTIN_VALID = SwitchFunction(1, 11)

        @JvmField
        val IS_BUILTIN_SIGNATURE = SwitchFunction(1, 12)

        @JvmField
        val FLAG_SETTER = SwitchFunction(1, 13)

        @JvmField
        val OBSERVER_NOOP = SwitchFunction(1, 14)

        @JvmField
        val IS_NIGHT_MODE = SwitchFunction(1, 15)

        @JvmField
        val LONG_SHIFT = SwitchFunction(1, 16)

        @JvmField
        val FLOAT_NOOP = SwitchFunction(1, 17)

        @JvmField
        val KEYFRAME_SETUP = SwitchFunction(1, 18)

        @JvmField
        val SELECTION_START = SwitchFunction(1, 19)

        @JvmField
        val SELECTION_END_OFFSET = SwitchFunction(1, 20)

        @JvmField
        val SELECTION_START_BEFORE = SwitchFunction(1, 21)

        @JvmField
        val SELECTION_END_BEFORE = SwitchFunction(1, 22)

        @JvmField
        val SELECTION_START_AFTER = SwitchFunction(1, 23)

        @JvmField
        val SELECTION_END_AFTER = SwitchFunction(1, 24)

        @JvmField
        val SCROLL_OFFSET_RESTORER = SwitchFunction(1, 25)

        @JvmField
        val TEXT_SOURCE_NOOP = SwitchFunction(1, 26)

        @JvmField
        val LIST_NOOP = SwitchFunction(1, 27)

        @JvmField
        val IME_ACTION_NOOP = SwitchFunction(1, 28)

        @JvmField
        val FALLBACK_NOOP = SwitchFunction(1, 29)
    }
}
