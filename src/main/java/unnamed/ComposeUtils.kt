/*
 * Collects unrelated top-level helpers: composable screen pieces for a list screen and its
 * buttons, Android parent-activity lookup, a UTF-8 well-formedness scanner and a Reader-to-String
 * reader. The composables share one calling pattern: each turns its `changed` argument into
 * per-parameter bit slots, decides whether to run its body, keeps lambdas and specs across calls
 * through `composer.G()`/`composer.a0`, and finally hands `composer.r()` an object rebuilt from
 * its own arguments. `backNavigationBar` obtains a `ListViewModel`, builds callbacks bound to it
 * and passes them with the collected UI state to `screenContent`. `findInvalidUtf8` calls
 * `decodeUtf8Tail`, which calls `combineUtf8Pair`, when the input ends partway through a
 * multi-byte sequence.
 */
package unnamed

import ai.brarazo.mobile.R

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Trace
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.Locale
import java.util.TreeSet
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

var pendingFlag: Boolean? = null

const val NINE = 9

const val SIX = 6

const val TEN = 10

const val FIVE = 5

const val FIFTEEN = 15

/**
 * Builds a `qz7` from the three arguments in the order duration, delay, easing; `squareAnimation`
 * builds the same type directly with its own values.
 */
fun newTweenSpec(duration: Int = 300, delay: Int = 0, easing: s32 = u32.a): qz7 {
    return qz7(duration, delay, easing)
}

/**
 * Joins tokens with '+', writing no separator before the first one; appending "a" then "b" to an
 * empty builder gives "a+b".
 */
fun appendSeparated(s: String, builder: StringBuilder) {
    if (builder.length > 0) builder.append('+')
    builder.append(s)
}

/**
 * Each parameter owns a 3-bit slot in `changed` (state in bits 1-3, onDeleteClick in bits 4-6); a
 * slot that arrives as zero is filled with 4 or 2 depending on the result of
 * `composer.f`/`composer.h`.
 */
fun deleteButton(state: DialogState, onDeleteClick: () -> Unit, composer: a11, changed: Int) {
    var x = changed
    composer.S(340420892)
    if (changed and 6 == 0) {
        x = x or if (composer.f(state)) 4 else 2
    }
    if (changed and 48 == 0) {
        x = x or if (composer.h(onDeleteClick)) 32 else 16
    }
    // 19 masks bit 0 and the low two bits of both slots; the test equals 18 only when the state
    // slot holds 2 and the callback slot holds 16 with bit 0 clear, and only then can
    // `composer.K()` replace the body.
    if (x and 19 == 18 && composer.x()) {
        composer.K()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b)
        val context2 = context as Context
        // `(x and 14)` forwards only the state slot; the other parameters are passed as constants
        // or as the lambda built from the context and callback.
        iq8.f(
            state,
            null,
            false,
            null,
            xh3.V(R.string.plugin_delete, composer),
            null,
            v42.F(250881720, lr1(context2, onDeleteClick, 0), composer),
            composer,
            (x and 14) or 0x180000,
            46
        )
    }
    // Whether or not the body ran, a non-null `composer.r()` gets in `d` an object holding the
    // same state, callback and the original `changed`, not the updated `x`.
    val wrap = composer.r()
    if (wrap != null)
        wrap.d = jr1(state, onDeleteClick, changed, 0)
}

/**
 * Slots here are size (bits 1-3), visibility (bits 4-6) and modifier (bits 7-9), so the skip test
 * compares against 146 = 2 + 16 + 128.
 */
fun squareAnimation(size: Int, changed: Int, composer: a11, modifier: kx4, visibility: () -> Any?) {
    var x = changed
    composer.S(-1264691898)
    if (changed and 6 == 0) {
        x = x or if (composer.d(size)) 4 else 2
    }
    if (changed and 48 == 0) {
        x = x or if (composer.h(visibility)) 32 else 16
    }
    if (changed and 384 == 0) {
        x = x or if (composer.f(modifier)) 256 else 128
    }
    if (x and 147 == 146 && composer.x()) {
        composer.K()
    } else {
        val current = visibility() as ContentVisibility
        composer.Q(379806115)
        val currentChanged = composer.f(current)
        var remembered = composer.G()
        val empty = t01.a
        // The spec is rebuilt only when `composer.f(current)` reports a change or nothing is
        // stored yet; otherwise the stored `qz7` from an earlier call is reused.
        if (currentChanged || remembered === empty) {
            // Ordinal 0 gives a 200-unit spec with no delay, while ordinal 1 gives 300 with `size`
            // as the delay, so for size 50 the second case is qz7(300, 50, u32.d); any further
            // enum constant throws `f85(0)`.
            remembered = when ((visibility() as ContentVisibility).ordinal) {
                0 -> qz7(200, 0, u32.d)
                1 -> qz7(300, size, u32.d)
                else -> throw f85(0)
            }
            composer.a0(remembered)
        }
        val spec = remembered as qz7
        composer.p(false)
        val sizeAlpha = jk.b(
            (visibility() as ContentVisibility).targetValue,
            spec,
            g35.i(size, "square animation: "),
            composer,
            0,
            20
        )
        composer.Q(379826343)
        val alphaChanged = composer.f(sizeAlpha)
        var layerBlock = composer.G()
        // The block holding `sizeAlpha` is recreated only when that value changes, so the modifier
        // built from it can reuse the same instance otherwise.
        if (alphaChanged || layerBlock === empty) {
            layerBlock = hp0(21, sizeAlpha)
            composer.a0(layerBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val alphaBlock = layerBlock as (Any?) -> Unit
        composer.p(false)
        val alphaModifier =
            androidx.compose.ui.graphics.a.a(
                modifier,
                alphaBlock
            )
        val effectColor =
            (composer.k(sr7.c) as jw3).d
        jb0.a(androidx.compose.foundation.a.b(alphaModifier, effectColor, t86.a), composer, 0)
    }
    val wrap = composer.r()
    if (wrap != null)
        wrap.d = hr(size, visibility, modifier, changed, 3)
}

/**
 * Bit 4 of `defaults` marks `modifier` as omitted and bit 0x80 marks `colors` as omitted; omitted
 * parameters are filled in only inside the non-skipping branch.
 */
fun textButton(
    text: String,
    onClick: () -> Unit,
    modifier: kx4?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: ButtonSize?,
    interactionSource: o05?,
    colors: aw3?,
    composer: a11,
    changed: Int,
    defaults: Int,
) {
    composer.S(-1571220566)
    var x = changed
    if (changed and 6 == 0) {
        x = x or if (composer.f(text)) 4 else 2
    }
    if (changed and 48 == 0) {
        x = x or if (composer.h(onClick)) 32 else 16
    }
    val modifierDefault = defaults and 4
    var actualModifier = modifier
    if (modifierDefault != 0) {
        x = x or 0x180
    } else if (changed and 0x180 == 0) {
        x = x or if (composer.f(modifier)) 256 else 128
    }
    // 0x1b6c00 sets fixed slot values for the parameters whose slots are not checked individually
    // above, so only text, onClick, modifier and colors can make the skip test at 175 fail.
    var y = x or 0x1b6c00
    var actualColors = colors
    // When colors are omitted the slot always gets 4194304, since `defaults and 0x80 == 0` fails
    // before `composer.f(colors)` is reached.
    if (0xc00000 and changed == 0) {
        y = y or if (defaults and 0x80 == 0 && composer.f(colors)) 8388608 else 4194304
    }
    var actualEnabled = enabled
    var actualReadOnly = readOnly
    var actualTextStyle = textStyle
    var actualInteractionSource = interactionSource
    if (0x492493 and y == 4793490 && composer.x()) {
        composer.K()
    } else {
        composer.M()
        if (changed and 1 != 0 && !composer.w()) {
            composer.K()
            if (defaults and 0x80 != 0) {
                // 0xfe3fffff clears bits 22-24 (0x01c00000), the colors slot, so defaulted colors
                // never carry a stale slot value into the flags passed on.
                y = y and 0xfe3fffff.toInt()
            }
        } else {
            if (modifierDefault != 0) {
                actualModifier = hx4.d
            }
            actualTextStyle = ButtonSize.Large
            composer.Q(1505349514)
            val remembered = composer.G()
            actualInteractionSource = (if (remembered === t01.a) t41.f(composer) else remembered) as o05
            composer.p(false)
            if (defaults and 0x80 != 0) {
                actualColors = xg1.w(composer)
                y = y and 0xfe3fffff.toInt()
            }
            actualEnabled = true
            actualReadOnly = true
        }
        composer.q()
        // The packed argument moves each slot to the position the callee expects; text keeps bits
        // 1-3 through `y and 0xe`, while shifts by 3, 6 and 12 relocate the rest.
        val shifted3 = y shl 3
        val shifted6 = y shl 6
        z78.c(
            text,
            actualColors,
            onClick,
            actualModifier,
            null,
            actualEnabled,
            actualReadOnly,
            actualInteractionSource,
            null,
            actualTextStyle,
            null,
            null,
            composer,
            (y and 0xe) or ((y shr 18) and 0x70) or (shifted3 and 0x380) or (shifted3 and 0x1c00) or
                (0x70000 and shifted6) or (shifted6 and 0x380000) or (shifted3 and 0x1c00000) or
                ((y shl 12) and 0x70000000),
            0,
            3344,
        )
    }
    val wrap = composer.r()
    if (wrap != null)
        wrap.d =
            dw3(
                text,
                onClick,
                actualModifier,
                actualEnabled,
                actualReadOnly,
                actualTextStyle,
                actualInteractionSource,
                actualColors,
                changed,
                defaults
            )
}

/**
 * The viewModel slot at 384 is never inspected through the composer; it is forced to 128 and
 * cleared again as 0x380 once a model is in place.
 */
fun backNavigationBar(navigateBack: () -> Unit, onBackClick: () -> Unit, viewModel: ListViewModel?, composer: a11, changed: Int) {
    composer.S(-782639311)
    var x = changed
    if (changed and 6 == 0) {
        x = x or if (composer.h(navigateBack)) 4 else 2
    }
    if (changed and 48 == 0) {
        x = x or if (composer.h(onBackClick)) 32 else 16
    }
    if (changed and 384 == 0) {
        x = x or 128
    }
    var vm = viewModel
    if (x and 147 == 146 && composer.x()) {
        composer.K()
    } else {
        composer.M()
        val flags: Int
        if (changed and 1 != 0 && !composer.w()) {
            composer.K()
            flags = x and 0x380.inv()
        } else {
            composer.R(1890788296)
            // Without a `ViewModelStoreOwner` from `md4.a`, the call stops with
            // `IllegalStateException` before any model is created.
            val owner =
                md4.a(composer) ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
            val factory = eh7.j(owner, composer)
            composer.R(1729797275)
            val extras = if (owner is b43) owner.e() else vd1.b
            val created = i58.K(ListViewModel::class.java, owner, factory, extras, composer)
            composer.p(false)
            composer.p(false)
            vm = created as ListViewModel
            flags = x and 0x380.inv()
        }
        composer.q()
        // `vm!!` depends on either a non-null `viewModel` argument or the branch above having
        // assigned `created`.
        val model = vm!!
        val stateFlow = v08.w(model.uiState, composer)
        val hostState =
            r58.O(composer)
        val message = (stateFlow.value as ListUiState).message
        composer.Q(68402911)
        // The message callback is rebuilt when either the collected state or the host state
        // reports a change, so it always captures the current pair.
        val z = composer.f(stateFlow) or composer.f(hostState)
        var o = composer.G()
        val empty = t01.a
        if (z || o === empty) {
            o = nn5(hostState, stateFlow, null)
            composer.a0(o)
        }
        @Suppress("UNCHECKED_CAST")
        val showMessage = o as Function2<Any?, Any?, Any?>
        composer.p(false)
        a65.i(composer, message, showMessage)
        val value = stateFlow.value as ListUiState
        composer.Q(68416648)
        // `flags and 0x70 == 32` means the onBackClick slot was marked changed by the caller or by
        // `composer.h` at 248, which together with a model change forces a new back callback.
        val backChanged = (flags and 0x70 == 32) or composer.h(model)
        var back = composer.G()
        if (backChanged || back === empty) {
            back = xi0(model, 25, onBackClick)
            composer.a0(back)
        }
        @Suppress("UNCHECKED_CAST")
        val onBack = back as () -> Unit
        composer.p(false)
        composer.Q(68419889)
        val refreshChanged = composer.h(model)
        var refresh = composer.G()
        if (refreshChanged || refresh === empty) {
            // The refresh callback is stored as a reference to `ListViewModel.refresh()` bound to
            // `model` and rebuilt only when `composer.h(model)` reports a change.
            refresh = mk5(0, model, ListViewModel::class.java, "refresh", "refresh()V", 0, 1)
            composer.a0(refresh)
        }
        val refreshRef = refresh as ws3
        composer.p(false)
        @Suppress("UNCHECKED_CAST")
        val onRefresh = refreshRef as () -> Unit
        composer.Q(68421280)
        val searchChanged = composer.h(model)
        var search = composer.G()
        if (searchChanged || search === empty) {
            search = hp0(16, model)
            composer.a0(search)
        }
        @Suppress("UNCHECKED_CAST")
        val onSearch = search as (Any?) -> Unit
        composer.p(false)
        // `(flags shl 3) and 0x70` moves the navigateBack slot from bits 1-3 into bits 4-6, which
        // is navigateBack's slot in `screenContent`.
        screenContent(
            value,
            navigateBack,
            onBack,
            onRefresh,
            onSearch,
            null,
            composer,
            (flags shl 3) and 0x70,
        )
    }
    val wrap = composer.r()
    if (wrap != null) wrap.d = wt(navigateBack, onBackClick, vm, changed, 22)
}

/**
 * Slots: state 1-3, navigateBack 4-6, onBackClick 7-9, onRefresh 10-12, onSearch 13-15, hostState
 * 16-18; the skip value 74898 is the sum of the "unchanged" code for each of them.
 */
fun screenContent(
    state: ListUiState,
    navigateBack: () -> Unit,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onSearch: (Any?) -> Unit,
    hostState: o57?,
    composer: a11,
    changed: Int,
) {
    composer.S(1292002400)
    var x = changed
    if (changed and 6 == 0) {
        x = x or if (composer.f(state)) 4 else 2
    }
    if (changed and 0x30 == 0) {
        x = x or if (composer.h(navigateBack)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        x = x or if (composer.h(onBackClick)) 256 else 128
    }
    if (changed and 0xc00 == 0) {
        x = x or if (composer.h(onRefresh)) 2048 else 1024
    }
    if (changed and 0x6000 == 0) {
        x = x or if (composer.h(onSearch)) 16384 else 8192
    }
    // The hostState slot is never checked through the composer; when the caller leaves it zero it
    // is fixed at 0x10000.
    if (0x30000 and changed == 0) {
        x = x or 0x10000
    }
    var snackbarHostState = hostState
    if (0x12493 and x == 74898 && composer.x()) {
        composer.K()
    } else {
        composer.M()
        val flags: Int
        if (changed and 1 != 0 && !composer.w()) {
            composer.K()
            flags = x and 0x70000.inv()
        } else {
            // In the non-skipping branch any passed `hostState` is replaced by `r58.O(composer)`,
            // so the value given in is not the one passed to `c60`.
            snackbarHostState = r58.O(composer)
            flags = x and 0x70000.inv()
        }
        composer.q()
        // `(flags shr 6) and 0x70` shifts the onRefresh slot from bits 10-12 down to bits 4-6, the
        // slot of the second argument of `rememberState`.
        val refreshState =
            PullRefresh.rememberState(state.isRefreshing, onRefresh, composer, (flags shr 6) and 0x70)
        id0.e(
            null,
            null,
            null,
            v42.F(-356380204, c60(navigateBack, snackbarHostState, state, onBackClick, refreshState, onSearch), composer),
            composer,
            3072,
            7,
        )
    }
    val wrap = composer.r()
    if (wrap != null)
        wrap.d = a60(state, navigateBack, onBackClick, onRefresh, onSearch, snackbarHostState, changed)
}

/**
 * Only the text slot is computed; `x or 0x30` treats the modifier slot as unchanged, so the skip
 * test at 407 depends on text alone.
 */
fun uppercaseLabel(text: String, modifier: kx4?, composer: a11, changed: Int) {
    composer.S(746610291)
    var modifier2 = modifier
    val x = if (changed and 6 == 0) (if (composer.f(text)) 4 else 2) or changed else changed
    if (((x or 0x30) and 0x13) == 18 && composer.x()) {
        composer.K()
    } else {
        val companion = hx4.d
        val paddingModifier =
            androidx.compose.foundation.layout.a.m(companion, 0.0f, 12.0f, 1)
        val measurePolicy = jb0.e(i42.e, false)
        val compoundKey = composer.P
        val localMap = composer.m()
        val materialized = z78.p(composer, paddingModifier)
        val nodeFactory = p01.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        sf.N(composer, measurePolicy, p01.f)
        sf.N(composer, localMap, p01.e)
        val setCompoundKey = p01.g
        if (composer.O || composer.G() != compoundKey) {
            g35.q(compoundKey, composer, compoundKey, setCompoundKey)
        }
        sf.N(composer, materialized, p01.d)
        val boxScope = androidx.compose.foundation.layout.b.a
        // `Locale.ROOT` makes the uppercasing independent of the device language, so a lowercase
        // "i" becomes "I" even where the default locale maps it differently.
        kq7.b(
            text.uppercase(Locale.ROOT),
            boxScope.a(companion, i42.t),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.k(sr7.b) as ky3).s,
            composer,
            0,
            0,
            65532
        )
        composer.p(true)
        // After the body runs, `modifier2` becomes `hx4.d`, so the object given to `composer.r()`
        // carries that value rather than the modifier that was passed in.
        modifier2 = companion
    }
    val wrap = composer.r()
    if (wrap != null)
        wrap.d = u40(changed, 3, modifier2, text)
}

/**
 * Unlike the other composables, the visibility state and the `n97` object are stored only when
 * nothing is stored yet, so they are created once and never rebuilt for new arguments.
 */
fun contentWithVisibility(changed: Int, content: ix0, composer: a11, modifier: kx4) {
    composer.S(820471061)
    var x = changed
    if (changed and 6 == 0) {
        x = x or if (composer.f(modifier)) 4 else 2
    }
    if (changed and 48 == 0) {
        x = x or if (composer.h(content)) 32 else 16
    }
    if (x and 19 == 18 && composer.x()) {
        composer.K()
    } else {
        composer.Q(-59722596)
        var z =
            composer.G()
        val empty = t01.a
        if (z === empty) {
            z = hv0.N(ContentVisibility.Visible, i42.X)
            composer.a0(z)
        }
        val visibilityState = z as m15
        composer.p(false)
        composer.Q(-59719783)
        var transition = composer.G()
        if (transition === empty) {
            transition = n97(visibilityState, null)
            composer.a0(transition)
        }
        @Suppress("UNCHECKED_CAST")
        val transitionEffect = transition as Function2<Any?, Any?, Any?>
        composer.p(false)
        // `Unit` is passed as the first argument, a constant, together with `transitionEffect`,
        // the `n97` object that holds the shared `visibilityState`.
        a65.i(composer, Unit, transitionEffect)
        bo8.c(
            modifier,
            null,
            false,
            v42.F(1010346751, yt(content, 26, visibilityState), composer),
            composer,
            (x and 14) or 0xc00,
            6
        )
    }
    val wrap = composer.r()
    if (wrap != null)
        wrap.d = s40(modifier, content, changed, 3)
}

fun areIntsEqual(a: Int, b: Int): Boolean {
    return a == b
}

/**
 * Returns an intent for the parent of `name`: `Intent.makeMainActivity` when that parent declares
 * no parent of its own, otherwise a plain intent with only the component set; it is null when
 * `name` has no parent.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun makeParentIntent(context: Context, name: ComponentName): Intent? {
    // Despite its name, `grandParent` holds the direct parent of `name`; the second lookup at 522
    // asks for that parent's parent.
    val grandParent =
        getParentActivityName(context, name)
    if (grandParent == null) {
        return null
    } else {
        val component = ComponentName(name.packageName, grandParent)
        if (getParentActivityName(context, component) == null) {
            return Intent.makeMainActivity(component)
        } else {
            return Intent().setComponent(component)
        }
    }
}

/**
 * The value declared on the activity is preferred over the meta-data entry; a
 * NameNotFoundException from `getActivityInfo` propagates to the caller.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, name: ComponentName): String? {
    // The flag set chosen depends on whether the device runs API level 29 or later.
    val flags =
        if (Build.VERSION.SDK_INT >= 29) {
            269222528
        } else {
            787072
        }
    val activityInfo =
        context
            .packageManager
            .getActivityInfo(name, flags)
    val parentActivity = activityInfo.parentActivityName
    if (parentActivity != null) {
        return parentActivity
    } else {
        val metaData =
            activityInfo.metaData
        if (metaData == null) {
            return null
        } else {
            // The meta-data key is read only when the activity declares no parent directly and has
            // meta-data at all; each missing level yields null.
            val parentClassName = metaData.getString("android.support.PARENT_ACTIVITY")
            if (parentClassName == null) {
                return null
            } else if (parentClassName[0] == '.') {
                // A name beginning with '.' is relative, so ".Main" in package "x.y" becomes
                // "x.y.Main".
                return context.packageName + parentClassName
            } else {
                return parentClassName
            }
        }
    }
}

/**
 * Bytes are signed, so `i1 > -12` rejects leads above 0xF4 and `i2 > -65` rejects any second byte
 * that is not a continuation byte (0x80-0xBF); valid pairs pack as the lead xor the second byte
 * shifted 8 bits.
 */
fun combineUtf8Pair(i1: Int, i2: Int): Int {
    return if (i1 > -12 || i2 > -65) -1 else i1 xor (i2 shl 8)
}

// Packs the bytes of an incomplete trailing sequence into a state value.
fun decodeUtf8Tail(bs: ByteArray, i: Int, limit: Int): Int {
    // `i` points just past the lead byte, so `bs[i - 1]` is the lead and `limit - i` counts the
    // continuation bytes that are present (0, 1 or 2).
    val b1 = bs[i - 1]
    when (limit - i) {
        0 -> {
            if (b1 > -12) {
                return -1
            }
            return b1.toInt()
        }
        1 -> return combineUtf8Pair(b1.toInt(), bs[i].toInt())
        2 -> {
            val b2 = bs[i]
            val b3 = bs[i + 1]
            if (b1 > -12 || b2 > -65 || b3 > -65) {
                return -1
            }
            val i1 = b1.toInt()
            val i2 = b2.toInt()
            val i3 = b3.toInt()
            // Three present bytes are packed as lead xor second shifted by 8 xor third shifted by
            // 16, the same layout `combineUtf8Pair` uses for two.
            return i1 xor (i2 shl 8) xor (i3 shl 16)
        }
        else -> throw AssertionError()
    }
}

// Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of an incomplete trailing sequence.
fun findInvalidUtf8(bs: ByteArray, index: Int, limit: Int): Int {
    var i = index
    // Fast path: a run of ASCII bytes (non-negative as signed) is skipped, and input that is ASCII
    // up to `limit` returns 0 at once.
    while (i < limit && bs[i] >= 0) {
        i++
    }
    if (i >= limit) {
        return 0
    }
    while (i < limit) {
        val b1 = bs[i].toInt()
        if (b1 >= 0) {
            i += 1
            continue
        } else if (b1 < -32) {
            // A lead below -32 (0xC0-0xDF) needs one continuation byte; if it is the last byte the
            // lead itself is returned as the state, and `b1 >= -62` rejects the overlong leads
            // 0xC0 and 0xC1.
            if (i + 1 >= limit) {
                return b1
            }
            if (b1 >= -62 && bs[i + 1] <= -65) {
                i += 2
                continue
            }
            return -1
        } else if (b1 < -16) {
            // A three-byte lead with at most one following byte before `limit` is incomplete; for
            // 41 E2 82 with limit 3, `decodeUtf8Tail(bs, 2, 3)` packs -30 with -126 into 0x7DE2
            // (32226).
            if (i + 1 >= limit - 1) {
                return decodeUtf8Tail(bs, i + 1, limit)
            }
            val b2 = bs[i + 1].toInt()
            // After lead 0xE0 (-32) the second byte must be at least 0xA0 (-96) to rule out
            // overlong forms; after 0xED (-19) it must be below 0xA0 to rule out surrogate code
            // points.
            if (b2 <= -65 && (b1 != -32 || b2 >= -96) && (b1 != -19 || b2 < -96) && bs[i + 2] <= -65) {
                i += 3
                continue
            } else {
                return -1
            }
        } else {
            // Four-byte leads need three continuation bytes, so when at most two follow the lead
            // before `limit` the partial sequence is packed instead of checked.
            if (i + 1 >= limit - 2) {
                return decodeUtf8Tail(bs, i + 1, limit)
            }
            val b2 = bs[i + 1].toInt()
            // `b1 shl 28` keeps the lead's low nibble in the top bits: for 0xF0 the sum is b2 +
            // 112, which needs b2 >= 0x90; for 0xF4 it adds 2^30, so b2 must be at most 0x8F; 0xF5
            // and above give a nonzero shift and fail.
            if (b2 <= -65 && ((b2 + 112 + (b1 shl 28)) shr 30) == 0 && bs[i + 2] <= -65 && bs[i + 3] <= -65) {
                i += 4
                continue
            } else {
                return -1
            }
        }
    }

    return 0
}

/**
 * Reads everything the reader has left into one String and leaves the reader open, since no close
 * call is made here.
 */
@Throws(IOException::class)
fun Reader.readAllText(): String {
    val buffer = StringWriter()
    val array = CharArray(8192)
    var nRead: Int
    // Each pass copies up to 8192 chars, and the loop ends only when `read` returns -1; a return
    // of 0 just repeats the loop.
    while (this.read(array).also { nRead = it } >= 0) {
        buffer.write(array, 0, nRead)
    }
    val result = buffer.toString()
    return result
}
