/*
 * Gathers unrelated helpers in one object: ASCII-only case conversion and comparison for strings,
 * a %s formatter, clamping of Long values, byte-range checks, and a set of UI functions that take
 * a composer. The string and byte helpers keep no state and depend on nothing else here. Each UI
 * function follows the same sequence: build a dirty bitmask from changed and composer checks, then
 * either skip the body or emit nested layout nodes, then store in the scope's d, when composer.r()
 * gives a scope, an object built from the same arguments. VideoActionsSheet resolves a
 * MemoryViewModel, caches one callback per view-model action and hands them all to
 * VideoActionsContent. VerifyEmailScreen does the same with a RegistrationViewModel and
 * VerifyEmailContent. The file-wide UNCHECKED_CAST suppression covers the casts of cached objects
 * back to function types.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build

import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import unnamed.MemoryDetailViewModel as MemoryViewModel

object MiscUtils {

    /**
     * Fixed four-entry array. Callers that index it depend on this order, so add new names at the
     * end rather than reordering.
     */
    val interpolatorNames = arrayOf("standard", "accelerate", "decelerate", "linear")

    /**
     * Tests only the plain ASCII range A to Z, so an accented capital such as 'É' gives false. An
     * index outside the string throws StringIndexOutOfBoundsException from the lookup.
     */
    fun isAsciiUpperCaseAt(index: Int, s: String): Boolean {
        val char = s[index]
        return char in 'A'..'Z'
    }

    /**
     * The route is built by plain interpolation, with memoryId inserted as given: memoryId 42
     * gives memory?memoryId=42. The third argument to f45.p is always null.
     */
    fun navigateToMemory(navigator: f45, memoryId: String) {
        f45.p(navigator, "memory?memoryId=$memoryId", null)
    }

    /**
     * Saturates instead of wrapping. 3_000_000_000L becomes 2147483647 and -3_000_000_000L becomes
     * -2147483648, whereas toInt() alone would keep only the low 32 bits.
     */
    fun Long.toIntClamped(): Int = when {
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> toInt()
    }

    /**
     * Returns the same instance when there is no A to Z letter, so no copy is made in that case.
     * Otherwise it copies to a char array and flips bit 0x20 on each uppercase ASCII letter; for
     * example 'Q' (0x51) becomes 'q' (0x71). Non-ASCII capitals are left as they are.
     */
    fun String.toLowerAscii(): String {
        val index = indexOfFirst { it in 'A'..'Z' }
        if (index == -1) return this
        return String(
            toCharArray().apply {
                // The lambda's index shadows the outer one, so this pass starts again at position
                // 0. The earlier search only decides whether a copy is needed.
                this.forEachIndexed { index, char ->
                    if (char in 'A'..'Z') this[index] = (char.code xor 0x20).toChar()
                }
            }
        )
    }

    /**
     * Unlike toLowerAscii, this always builds a new string of the same length. It applies
     * lowercaseChar only to A to Z, so "ÄB" becomes "Äb".
     */
    fun String.toLowerCaseAscii(): String {
        return buildString(length) {
            this@toLowerCaseAscii.forEach {
                append(if (it in 'A'..'Z') it.lowercaseChar() else it)
            }
        }
    }

    /**
     * Mirror of toLowerAscii. It returns the same instance when there is no a to z letter.
     * Otherwise it returns a copy in which each lowercase ASCII letter, from the first one found
     * onward, loses bit 0x20; for example "x1y" becomes "X1Y".
     */
    fun String.toUpperAscii(): String {
        val index = indexOfFirst { it in 'a'..'z' }
        if (index == -1) return this
        return String(
            toCharArray().apply {
                // The i >= index test skips only the positions already known to hold no lowercase
                // letter.
                this.forEachIndexed { i, char ->
                    if (i >= index && char in 'a'..'z') this[i] = (char.code xor 0x20).toChar()
                }
            },
        )
    }

    /**
     * Replaces each %s in the receiver with the next argument, in order; any other % sequence is
     * copied as plain text. Traces: "a %s b %s".lenientFormat(1, 2, 3) gives "a 1 b 2 [3]", and "x
     * %s %s".lenientFormat(1) gives "x 1 %s" because the loop stops once the arguments run out.
     */
    fun String.lenientFormat(vararg args: Any?): String {
        // the arguments are replaced in place by their string forms
        val stringArgs = args as Array<Any?>
        // A null argument becomes the text null. If an argument's toString throws, the exception
        // is logged at WARNING instead of propagating. The argument is then shown as its class
        // name, @ and hex identity hash, followed by the exception class.
        args.forEachIndexed { index, o ->
            stringArgs[index] = o?.let {
                try {
                    o.toString()
                } catch (e: Exception) {
                    val objectToString = o.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(o))
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            } ?: "null"
        }
        //  initial estimate: 16 extra chars for each arg
        val builder = StringBuilder(length + (args.size * 0x10))
        // templateStart marks the first template character not yet copied; i counts the arguments
        // already used.
        var templateStart = 0
        var i = 0
        // The loop ends when every argument is used, or earlier through the break when no further
        // %s exists.
        while (i < args.size) {
            // The search starts at templateStart, so text inserted from an argument is never
            // rescanned for placeholders.
            val placeholderStart = indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            builder.append(this, templateStart, placeholderStart)
            builder.append(stringArgs[i++])
            // Skips the two characters of %s.
            templateStart = placeholderStart + 2
        }
        // Copies the tail after the last used placeholder, including any %s that had no argument.
        builder.append(this, templateStart, length)
        /* if we run out of placeholders, append the extra args in square braces */
        if (i < args.size) {
            builder.append(" [")
            builder.append(stringArgs[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(stringArgs[i++])
            }
            builder.append(']')
        }
        return builder.toString()
    }

    /**
     * Emits a column that holds a clickable full-width row, followed by pw3.a. The row contains a
     * label column with a title and then devServer as value text. The change bits use three bits
     * per parameter: devServer in bits 0 to 2, onSectionClick in bits 3 to 5, modifier in bits 6
     * to 8.
     */
    fun DevServerSection(devServer: String, onSectionClick: () -> Unit, modifier: kx4, composer: a11, changed: Int) {
        composer.S(917036947)
        // When the caller's bits for a parameter are 0, the composer check decides its bits. For
        // devServer, f returning true gives 4 and false gives 2.
        var dirty = if (changed and 6 == 0) changed or (if (composer.f(devServer)) 4 else 2) else changed
        // 0x180 is always ORed in for modifier. Example: changed 0 with both checks false gives 2
        // | 16 | 384 = 402, and 402 and 0x93 = 146, so the body may be skipped. If f(devServer) is
        // true the value is 404, which masks to 144, and the body runs.
        dirty = (if (changed and 0x30 == 0) dirty or (if (composer.h(onSectionClick)) 32 else 16) else dirty) or 0x180
        val resultModifier: kx4
        // Skipping also needs composer.x() to return true. On that path the modifier argument is
        // handed back unchanged.
        if (dirty and 0x93 == 146 && composer.x()) {
            composer.K()
            resultModifier = modifier
        } else {
            val companion = hx4.d
            val startAlignment = i42.B
            val columnPolicy = du0.a(gs.c, startAlignment, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = z78.p(composer, companion)
            val factory = p01.b
            // Every layout node in these functions is opened the same way. First U, then
            // l(factory) when O is true or d0 otherwise. Then sf.N with the policy, then the
            // locals from m(), then g35.q when O is set or G() differs from the hash read from P,
            // and finally the materialized modifier. The later p(true) calls pair with these
            // openings in reverse order.
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setPolicy = p01.f
            sf.N(composer, columnPolicy, setPolicy)
            val setLocals = p01.e
            sf.N(composer, columnLocals, setLocals)
            val setHash = p01.g
            if (composer.O || composer.G() != columnHash) {
                g35.q(columnHash, composer, columnHash, setHash)
            }
            val setModifier = p01.d
            sf.N(composer, columnModifier, setModifier)

            val rowModifier = androidx.compose.foundation.layout.c.c(companion, 1.0f)
            composer.Q(1411306426)
            // Bits 3 to 5 equal 32 only when h found onSectionClick different, or when the caller
            // passed 32. The o7 wrapper is rebuilt and stored with a0 only then, or when G() held
            // t01.a; otherwise the stored object is reused.
            val clickInvalid = dirty and 0x70 == 32
            var onClick = composer.G()
            if (clickInvalid || onClick == t01.a) {
                onClick = o7(onSectionClick, 11)
                composer.a0(onClick)
            }
            composer.p(false)
            // This cast is unchecked. It relies on the cached object being the o7 wrapper stored
            // above.
            val clickableModifier = androidx.compose.foundation.a.e(rowModifier, false, null, onClick as () -> Unit, 7)
            val centerVertically = i42.z
            val rowPolicy = tk6.b(gs.g(12f), centerVertically, composer, 54)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = z78.p(composer, clickableModifier)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            sf.N(composer, rowPolicy, setPolicy)
            sf.N(composer, rowLocals, setLocals)
            if (composer.O || composer.G() != rowHash) {
                g35.q(rowHash, composer, rowHash, setHash)
            }
            sf.N(composer, rowMaterialized, setModifier)
            val rowScope = wk6.a

            val labelModifier = androidx.compose.foundation.layout.a.m(companion, 0.0f, 20f, 1)
            val labelPolicy = du0.a(gs.i(4f, centerVertically), startAlignment, composer, 6)
            val labelHash = composer.P
            val labelLocals = composer.m()
            val labelMaterialized = z78.p(composer, labelModifier)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            sf.N(composer, labelPolicy, setPolicy)
            sf.N(composer, labelLocals, setLocals)
            if (composer.O || composer.G() != labelHash) {
                g35.q(labelHash, composer, labelHash, setHash)
            }
            sf.N(composer, labelMaterialized, setModifier)
            val title = xh3.V(2131886743, composer)
            val typography = sr7.b
            val titleStyle = (composer.k(typography) as ky3).l
            val colors = sr7.c
            kq7.b(
                title, null, (composer.k(colors) as jw3).a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 0, 0, 65530
            )
            // This p(true) pairs with the label column's U. The value text below is therefore
            // emitted after that column, still inside the row.
            composer.p(true)

            val valueStyle = (composer.k(typography) as ky3).l
            val valueColor = (composer.k(colors) as jw3).c
            // Only devServer's own bits are forwarded, as dirty and 0xe; for example dirty 404
            // gives 4.
            kq7.b(
                devServer, rowScope.a(companion, 1.0f, true), valueColor, 0L, null, null, null, 0L, null, ln7(6), 0L,
                2, false, 1, 0, null, valueStyle, composer, dirty and 0xe, 3120, 54776
            )
            // The remaining two p(true) calls pair with the row and then the outer column, so
            // pw3.a sits between them.
            composer.p(true)
            pw3.a(0, 3, 0L, composer, null)
            composer.p(true)
            resultModifier = companion
        }
        // Reached on both paths. resultModifier is the modifier argument after a skip and hx4.d
        // otherwise. changed is recorded unmodified, not dirty.
        val scope = composer.r()
        if (scope != null) {
            scope.d = wt(devServer, onSectionClick, resultModifier, changed, 6)
        }
    }

    /**
     * Emits a full-width row holding an icon and the text. Both the icon number and the tint
     * follow type.ordinal. text takes bits 0 to 2 and type takes bits 3 to 5, with f used for
     * both.
     */
    fun CheckmarkItem(text: String, type: CheckmarkType, modifier: kx4, composer: a11, changed: Int) {
        composer.S(1919182301)
        var dirty = if (changed and 6 == 0) changed or (if (composer.f(text)) 4 else 2) else changed
        dirty = (if (changed and 0x30 == 0) dirty or (if (composer.f(type)) 32 else 16) else dirty) or 0x180
        val resultModifier: kx4
        if (dirty and 0x93 == 146 && composer.x()) {
            composer.K()
            resultModifier = modifier
        } else {
            val companion = hx4.d
            val rowModifier = androidx.compose.foundation.layout.a.m(
                androidx.compose.foundation.layout.c.c(companion, 1.0f), 0.0f, 8f, 1
            )
            val rowPolicy = tk6.b(hs.e, i42.z, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = z78.p(composer, rowModifier)
            val factory = p01.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            sf.N(composer, rowPolicy, p01.f)
            sf.N(composer, rowLocals, p01.e)
            val setHash = p01.g
            if (composer.O || composer.G() != rowHash) {
                g35.q(rowHash, composer, rowHash, setHash)
            }
            sf.N(composer, rowMaterialized, p01.d)
            // Only ordinals 0 and 1 are handled. Any further CheckmarkType constant makes this
            // throw f85 after the row node is already open.
            val icon = when (type.ordinal) {
                0 -> 2131230982
                1 -> 2131230991
                else -> throw f85(0)
            }
            val painter = ue4.F(icon, composer, 6)
            val ordinal = type.ordinal
            val blendFilters = k90.a
            val tint: j90
            // The ordinal is tested again for the tint: 0 takes jw3.i and 1 takes jw3.m. Each
            // branch has its own Q key and matching p(false).
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.Q(-1192150138)
                    composer.p(false)
                    throw f85(0)
                }
                composer.Q(-1192145192)
                val color = (composer.k(sr7.c) as jw3).m
                // On API level 29 and above the filter comes from k90.a.a. Below that, a platform
                // PorterDuffColorFilter is built from sf.P(color) and r58.V(5). The same value 5
                // is also stored in j90.
                tint = j90(
                    color, 5,
                    if (Build.VERSION.SDK_INT >= 29) blendFilters.a(color, 5)
                    else PorterDuffColorFilter(sf.P(color), r58.V(5))
                )
                composer.p(false)
            } else {
                composer.Q(-1192148191)
                val color = (composer.k(sr7.c) as jw3).i
                tint = j90(
                    color, 5,
                    if (Build.VERSION.SDK_INT >= 29) blendFilters.a(color, 5)
                    else PorterDuffColorFilter(sf.P(color), r58.V(5))
                )
                composer.p(false)
            }
            // The content description is always the literal checkmark, whatever the type is.
            hv0.a(painter, "checkmark", androidx.compose.foundation.layout.c.j(companion, 16f), null, tint, composer, 432, 56)
            // Only the text's bits are forwarded, as dirty and 0xe.
            kq7.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.k(sr7.b) as ky3).i, composer, dirty and 0xe, 0, 65534
            )
            composer.p(true)
            resultModifier = companion
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = wt(text, type, resultModifier, changed, 12)
        }
    }

    /**
     * The parameters come in an unusual order: stroke width, changed, colour, composer, modifier.
     * The vw2 recorded at the end keeps that order, leaving out the composer.
     */
    fun GeneralProgress(
        progressIndicatorStrokeWidth: Float,
        changed: Int,
        color: Long,
        composer: a11,
        modifier: kx4
    ) {
        var strokeWidth = progressIndicatorStrokeWidth
        var indicatorColor = color
        composer.S(2011657220)
        // modifier uses bits 0 to 2. The two values that can take defaults get 0x10 and 0x80 only
        // when the caller left their bits at 0.
        var dirty = if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or 0x10
        }
        // Example: changed 0 with f(modifier) false gives 2 | 0x10 | 0x80 = 146, which passes the
        // skip test when x() agrees.
        if ((if (changed and 0x180 == 0) dirty or 0x80 else dirty) and 0x93 == 146 && composer.x()) {
            composer.K()
        } else {
            composer.M()
            // When changed has bit 1 set and w() is false, the values passed in are kept. In every
            // other case indicatorColor becomes jw3.i and strokeWidth becomes gy5.a.
            if (changed and 1 != 0 && !composer.w()) {
                composer.K()
            } else {
                indicatorColor = (composer.k(sr7.c) as jw3).i
                strokeWidth = gy5.a
            }
            composer.q()
            // The modifier is combined with the fixed string state_general_progress before the box
            // node is built from it.
            val taggedModifier = androidx.compose.ui.platform.a.a(modifier, "state_general_progress")
            val boxPolicy = jb0.e(i42.t, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = z78.p(composer, taggedModifier)
            val factory = p01.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            sf.N(composer, boxPolicy, p01.f)
            sf.N(composer, boxLocals, p01.e)
            val setHash = p01.g
            if (composer.O || composer.G() != boxHash) {
                g35.q(boxHash, composer, boxHash, setHash)
            }
            sf.N(composer, boxMaterialized, p01.d)
            // Uses the colour and width as they stand after the default step. The scope below
            // records those same values, not necessarily the original arguments.
            ly5.b(null, indicatorColor, strokeWidth, 0L, 0, composer, 0, 25)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = vw2(strokeWidth, changed, indicatorColor, modifier)
        }
    }

    /**
     * Builds a box from modifier, colour and t86.a, then a full-width row inside it. content is
     * invoked in that row with wk6.a and a derived flags value.
     */
    fun ContentSurface(modifier: kx4, backgroundColor: Long, content: ix0, composer: a11, changed: Int) {
        var color = backgroundColor
        composer.S(503489675)
        var dirty = if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or 0x10
        }
        // content uses bits 6 to 8: 256 when h(content) is true and 128 otherwise. The colour gets
        // 0x10 whenever its bits are 0.
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.h(content)) 256 else 128)
        }
        if (dirty and 0x93 == 146 && composer.x()) {
            composer.K()
        } else {
            composer.M()
            val dirtyDefaults: Int
            // Both branches clear the colour bits 4 to 6 from dirty. Only the default branch
            // replaces color with jw3.n.
            if (changed and 1 != 0 && !composer.w()) {
                composer.K()
                dirtyDefaults = dirty and 0x70.inv()
            } else {
                color = (composer.k(sr7.c) as jw3).n
                dirtyDefaults = dirty and 0x70.inv()
            }
            composer.q()
            val boxModifier = androidx.compose.foundation.layout.c.c(
                z78.r(androidx.compose.foundation.a.b(modifier, color, t86.a)), 1.0f
            )
            composer.Q(-439419951)
            // kr1(14) is created once and then reused. Only the t01.a check can cause it to be
            // rebuilt, because it captures no inputs.
            var block = composer.G()
            if (block == t01.a) {
                block = kr1(14)
                composer.a0(block)
            }
            composer.p(false)
            val surfaceModifier = l86.x(boxModifier, block as () -> Unit)
            val boxPolicy = jb0.e(i42.e, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxMaterialized = z78.p(composer, surfaceModifier)
            val factory = p01.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            val setPolicy = p01.f
            sf.N(composer, boxPolicy, setPolicy)
            val setLocals = p01.e
            sf.N(composer, boxLocals, setLocals)
            val setHash = p01.g
            if (composer.O || composer.G() != boxHash) {
                g35.q(boxHash, composer, boxHash, setHash)
            }
            val setModifier = p01.d
            sf.N(composer, boxMaterialized, setModifier)

            val rowModifier = wu6.a(androidx.compose.foundation.layout.c.c(hx4.d, 1.0f), false, fn6.N)
            val spaceBetween = hs.b
            // Shifts content's bits from 6 to 8 up into 9 to 11 and adds 6. For example,
            // dirtyDefaults holding 256 gives 2048 | 6 = 2054.
            val contentFlags = dirtyDefaults shl 3 and 0x1c00 or 6
            val rowPolicy = tk6.b(spaceBetween, i42.y, composer, 0)
            val rowHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = z78.p(composer, rowModifier)
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            sf.N(composer, rowPolicy, setPolicy)
            sf.N(composer, rowLocals, setLocals)
            if (composer.O || composer.G() != rowHash) {
                g35.q(rowHash, composer, rowHash, setHash)
            }
            sf.N(composer, rowMaterialized, setModifier)
            // Shifting 2054 right by 6 gives 32; masking with 0x70 keeps 32, and ORing 6 gives 38.
            // content therefore sees its own change bit in bits 3 to 5. The same path starting
            // from 128 gives 22.
            content.invoke(wk6.a, composer, contentFlags shr 6 and 0x70 or 6)
            // These two p(true) calls pair with the row and then the box, innermost first.
            composer.p(true)
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = gx3(modifier, color, content, changed)
        }
    }

    /**
     * Resolves a MemoryViewModel, reads three of its values through v08.w, installs three effects
     * and caches one callback per view-model action, then passes everything to
     * VideoActionsContent. The bits are: hideSheet 0 to 2, navigateToCreate 3 to 5,
     * navigateToFullScreenPlayer 6 to 8, and viewModel 9 to 11.
     */
    fun VideoActionsSheet(
        hideSheet: ui4,
        navigateToCreate: pi4,
        navigateToFullScreenPlayer: qi4,
        viewModel: MemoryViewModel?,
        composer: a11,
        changed: Int
    ) {
        composer.S(424193050)
        var dirty = if (changed and 6 == 0) (if (composer.h(hideSheet)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.h(navigateToCreate)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.h(navigateToFullScreenPlayer)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            // viewModel is never checked with h. It simply gets 0x400 when the caller left its
            // bits at 0.
            dirty = dirty or 0x400
        }
        // Skipping needs dirty and 0x493 to equal 1170: bit 0 clear and bits 2, 16, 128 and 0x400
        // all set. In that case the passed viewModel, possibly null, is what reaches the scope.
        val resolvedViewModel: MemoryViewModel?
        if (dirty and 0x493 == 1170 && composer.x()) {
            composer.K()
            resolvedViewModel = viewModel
        } else {
            composer.M()
            val dirtyDefaults: Int
            val vm: MemoryViewModel
            if (changed and 1 != 0 && !composer.w()) {
                composer.K()
                // The argument is used with !!, so a null viewModel on this path throws
                // NullPointerException.
                vm = viewModel!!
                dirtyDefaults = dirty and 0x1c00.inv()
            } else {
                // default view model obtained from the current ViewModelStoreOwner
                composer.R(1890788296)
                // If md4.a gives no owner, this throws the IllegalStateException below.
                val owner = md4.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = eh7.j(owner, composer)
                composer.R(1729797275)
                // An owner that is a b43 supplies its own extras through e(); any other owner gets
                // vd1.b.
                val extras: xd1 = if (owner is b43) owner.e() else vd1.b
                val created = i58.K(MemoryViewModel::class.java, owner, factory, extras, composer)
                // These two p(false) calls pair with the two R calls above, innermost first.
                composer.p(false)
                composer.p(false)
                vm = created as MemoryViewModel
                dirtyDefaults = dirty and 0x1c00.inv()
            }
            composer.q()
            resolvedViewModel = vm
            val hideSheetState = hv0.Q(hideSheet, composer)
            // memoryData, shouldHideSheet and message are each read through v08.w. Everything
            // below reads these state objects, not the view model's fields.
            val uiState = v08.w(vm.memoryData, composer)
            val hideFlagState = v08.w(vm.shouldHideSheet, composer)
            val messageState = v08.w(vm.message, composer)
            val snackbarState = r58.O(composer)
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val hideFlag = hideFlagState.value as Boolean
            composer.Q(-1741637849)
            // fs4 is rebuilt only when f reports a change in hideFlagState or hideSheetState, or
            // when G() returned t01.a. a65.i then receives it along with the current hideFlag.
            val hideInvalid = composer.f(hideFlagState) or composer.f(hideSheetState)
            var hideEffect = composer.G()
            val empty = t01.a
            if (hideInvalid || hideEffect == empty) {
                hideEffect = fs4(hideFlagState, hideSheetState, null)
                composer.a0(hideEffect)
            }
            composer.p(false)
            a65.i(composer, hideFlag, hideEffect as Function2<Any?, Any?, Any?>)

            val message = messageState.value
            composer.Q(-1741632654)
            // gs4 depends on four inputs, so a new vm or context instance also forces a new one.
            val messageInvalid = composer.f(messageState) or composer.f(snackbarState) or composer.h(context) or
                composer.h(vm)
            var messageEffect = composer.G()
            if (messageInvalid || messageEffect == empty) {
                messageEffect = gs4(snackbarState, context, vm, messageState, null)
                composer.a0(messageEffect)
            }
            composer.p(false)
            a65.j(message, vm, context, messageEffect as Function2<Any?, Any?, Any?>, composer)

            val localState = hv0.Q(composer.k(kd4.a), composer)
            val localValue = localState.value
            // isLoaded is true only while memoryData holds a MediaItemLoaded. It goes to a65.c
            // together with the current kd4.a value.
            val isLoaded = uiState.value is MediaItemLoaded
            composer.Q(-1741604172)
            val disposeInvalid = composer.f(localState) or composer.h(vm)
            var disposeEffect = composer.G()
            if (disposeInvalid || disposeEffect == empty) {
                disposeEffect = yi0(localState, 12, vm)
                composer.a0(disposeEffect)
            }
            composer.p(false)
            a65.c(vm, localValue, isLoaded, disposeEffect as Function1<Any?, Any?>, composer)

            // This cast throws ClassCastException if memoryData ever holds something that is not a
            // MediaItemBase.
            val state = uiState.value as MediaItemBase
            composer.Q(-1741583439)
            // Each callback below follows one pattern. Read G(); rebuild and store with a0 when
            // h(vm) is true or G() gave t01.a; then cast. The same instance is therefore passed
            // down for as long as vm stays the same. The method names and JVM descriptors are
            // plain string literals, so renaming or re-typing a MemoryViewModel method leaves them
            // unchanged.
            val downloadInvalid = composer.h(vm)
            var downloadRef = composer.G()
            if (downloadInvalid || downloadRef == empty) {
                downloadRef = ek8(
                    1, vm, MemoryViewModel::class.java, "downloadVideo",
                    "downloadVideo(Lai/brarazo/mobile/core/memory/domain/model/DownloadLink;)V", 0, 1
                )
                composer.a0(downloadRef)
            }
            composer.p(false)
            val onDownload = downloadRef as Function1<*, *>

            composer.Q(-1741581675)
            val actionInvalid = composer.h(vm)
            var actionRef = composer.G()
            if (actionInvalid || actionRef == empty) {
                actionRef = ds4(vm, 0)
                composer.a0(actionRef)
            }
            val onAction = actionRef as Function1<*, *>
            composer.p(false)

            composer.Q(-1741577511)
            // Besides vm, cd1 also captures navigateToCreate, hideSheetState and uiState. A change
            // in any of them forces a new one; for navigateToCreate that change shows as bits 3 to
            // 5 equal to 32.
            val createInvalid = composer.h(vm) or composer.f(hideSheetState) or (dirtyDefaults and 0x70 == 32) or
                composer.f(uiState)
            var createRef = composer.G()
            if (createInvalid || createRef == empty) {
                val create = cd1(vm, navigateToCreate, hideSheetState, uiState, 4)
                composer.a0(create)
                createRef = create
            }
            val onNavigateToCreate = createRef as Function0<*>
            composer.p(false)

            composer.Q(-1741568374)
            // Also rebuilt when navigateToFullScreenPlayer's bits 6 to 8 equal 256, the value set
            // when h found it different.
            val fullScreenInvalid = composer.h(vm) or (dirtyDefaults and 0x380 == 256)
            var fullScreenRef = composer.G()
            if (fullScreenInvalid || fullScreenRef == empty) {
                fullScreenRef = yi0(vm, 13, navigateToFullScreenPlayer)
                composer.a0(fullScreenRef)
            }
            val onOpenFullScreen = fullScreenRef as Function1<*, *>
            composer.p(false)

            composer.Q(-1741563951)
            val requeueInvalid = composer.h(vm)
            var requeueRef = composer.G()
            if (requeueInvalid || requeueRef == empty) {
                // The last fr3 argument is different for each action, ranging over 14 to 21 here.
                // Keep each method paired with its own number.
                requeueRef = fr3(0, vm, MemoryViewModel::class.java, "requeueMemory", "requeueMemory()V", 0, 20)
                composer.a0(requeueRef)
            }
            composer.p(false)
            val onRequeue = requeueRef as Function0<*>

            composer.Q(-1741562352)
            val deleteInvalid = composer.h(vm)
            var deleteRef = composer.G()
            if (deleteInvalid || deleteRef == empty) {
                deleteRef = fr3(0, vm, MemoryViewModel::class.java, "deleteMemory", "deleteMemory()V", 0, 21)
                composer.a0(deleteRef)
            }
            composer.p(false)
            val onDelete = deleteRef as Function0<*>

            composer.Q(-1741560777)
            val feedbackInvalid = composer.h(vm)
            var feedbackRef = composer.G()
            if (feedbackInvalid || feedbackRef == empty) {
                // Unlike the no-argument fr3 wrappers, feedback goes through ne with a leading 3
                // and is cast to lv2.
                feedbackRef = ne(
                    3, 0, MemoryViewModel::class.java, vm, "createVideoFeedback",
                    "createVideoFeedback(Ljava/lang/Integer;Ljava/lang/String;Ljava/util/Set;)V"
                )
                composer.a0(feedbackRef)
            }
            composer.p(false)
            val onCreateFeedback = feedbackRef as lv2

            composer.Q(-1741558921)
            val copyInvalid = composer.h(vm)
            var copyRef = composer.G()
            if (copyInvalid || copyRef == empty) {
                copyRef = fr3(
                    0, vm, MemoryViewModel::class.java, "copyLinkToClipBoard", "copyLinkToClipBoard()V", 0, 14
                )
                composer.a0(copyRef)
            }
            composer.p(false)
            val onCopyLink = copyRef as Function0<*>

            composer.Q(-1741556812)
            val instagramInvalid = composer.h(vm)
            var instagramRef = composer.G()
            if (instagramInvalid || instagramRef == empty) {
                instagramRef = fr3(
                    0, vm, MemoryViewModel::class.java, "shareToInstagram", "shareToInstagram()V", 0, 15
                )
                composer.a0(instagramRef)
            }
            composer.p(false)
            val onShareInstagram = instagramRef as Function0<*>

            composer.Q(-1741554862)
            val storiesInvalid = composer.h(vm)
            var storiesRef = composer.G()
            if (storiesInvalid || storiesRef == empty) {
                storiesRef = fr3(0, vm, MemoryViewModel::class.java, "shareToStories", "shareToStories()V", 0, 16)
                composer.a0(storiesRef)
            }
            composer.p(false)
            val onShareStories = storiesRef as Function0<*>

            composer.Q(-1741553007)
            val tikTokInvalid = composer.h(vm)
            var tikTokRef = composer.G()
            if (tikTokInvalid || tikTokRef == empty) {
                tikTokRef = fr3(0, vm, MemoryViewModel::class.java, "shareToTikTok", "shareToTikTok()V", 0, 17)
                composer.a0(tikTokRef)
            }
            composer.p(false)
            val onShareTikTok = tikTokRef as Function0<*>

            composer.Q(-1741551315)
            val linkInvalid = composer.h(vm)
            var linkRef = composer.G()
            if (linkInvalid || linkRef == empty) {
                linkRef = fr3(0, vm, MemoryViewModel::class.java, "shareLink", "shareLink()V", 0, 18)
                composer.a0(linkRef)
            }
            composer.p(false)
            val onShareLink = linkRef as Function0<*>

            composer.Q(-1741549542)
            val flagInvalid = composer.h(vm)
            var flagRef = composer.G()
            if (flagInvalid || flagRef == empty) {
                flagRef = fr3(
                    0, vm, MemoryViewModel::class.java, "onFlagOffensiveContent", "onFlagOffensiveContent()V", 0, 19
                )
                composer.a0(flagRef)
            }
            composer.p(false)
            val onFlagOffensive = flagRef as Function0<*>

            composer.Q(-1741547624)
            val upscaleInvalid = composer.h(vm)
            var upscaleRef = composer.G()
            if (upscaleInvalid || upscaleRef == empty) {
                // Built with oe and passed as a one-argument function. It is the only callback
                // handed to VideoActionsContent without a named local.
                upscaleRef = oe(
                    1, vm, MemoryViewModel::class.java, "calculateUpscaleCost",
                    "calculateUpscaleCost-LrksBYE(Lai/brarazo/mobile/core/memory/domain/model/VideoResolution;)I", 0,
                    28
                )
                composer.a0(upscaleRef)
            }
            composer.p(false)
            // modifier is null and both flag ints are 0, so VideoActionsContent works out every
            // parameter's bits itself through f and h.
            VideoActionsContent(
                state, snackbarState, onDownload, onAction, onNavigateToCreate, onOpenFullScreen, onRequeue,
                onDelete, onCreateFeedback, onCopyLink, onShareInstagram, onShareStories, onShareTikTok,
                onShareLink, onFlagOffensive, upscaleRef as Function1<*, *>, null, composer, 0, 0
            )
        }
        val scope = composer.r()
        if (scope != null) {
            // Records resolvedViewModel. When the body ran, that is the vm actually used, not the
            // original argument.
            scope.d = h70(hideSheet, navigateToCreate, navigateToFullScreenPlayer, resolvedViewModel, changed, 14)
        }
    }

    /**
     * The change bits for all the parameters do not fit in one int. dirty holds state,
     * snackbarState and eight callbacks at three bits each, up to bit 29. dirty1 holds the
     * remaining six callbacks plus modifier in bits 18 to 20.
     */
    fun VideoActionsContent(
        state: MediaItemBase,
        snackbarState: o57,
        onDownload: Function1<*, *>,
        onAction: Function1<*, *>,
        onNavigateToCreate: Function0<*>,
        onOpenFullScreen: Function1<*, *>,
        onRequeue: Function0<*>,
        onDelete: Function0<*>,
        onCreateFeedback: lv2,
        onCopyLink: Function0<*>,
        onShareInstagram: Function0<*>,
        onShareStories: Function0<*>,
        onShareTikTok: Function0<*>,
        onShareLink: Function0<*>,
        onFlagOffensive: Function0<*>,
        onCalculateUpscaleCost: Function1<*, *>,
        modifier: kx4?,
        composer: a11,
        changed: Int,
        changed1: Int
    ) {
        composer.S(1935302741)
        var dirty = if (changed and 6 == 0) (if (composer.f(state)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.f(snackbarState)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.h(onDownload)) 256 else 128)
        }
        if (changed and 0xc00 == 0) {
            dirty = dirty or (if (composer.h(onAction)) 2048 else 1024)
        }
        if (changed and 0x6000 == 0) {
            dirty = dirty or (if (composer.h(onNavigateToCreate)) 16384 else 8192)
        }
        if (changed and 0x30000 == 0) {
            dirty = dirty or (if (composer.h(onOpenFullScreen)) 131072 else 65536)
        }
        if (changed and 0x180000 == 0) {
            dirty = dirty or (if (composer.h(onRequeue)) 1048576 else 524288)
        }
        if (changed and 0xc00000 == 0) {
            dirty = dirty or (if (composer.h(onDelete)) 8388608 else 4194304)
        }
        if (changed and 0x6000000 == 0) {
            dirty = dirty or (if (composer.h(onCreateFeedback)) 67108864 else 33554432)
        }
        if (changed and 0x30000000 == 0) {
            dirty = dirty or (if (composer.h(onCopyLink)) 536870912 else 268435456)
        }
        var dirty1 = if (changed1 and 6 == 0) changed1 or (if (composer.h(onShareInstagram)) 4 else 2) else changed1
        if (changed1 and 0x30 == 0) {
            dirty1 = dirty1 or (if (composer.h(onShareStories)) 32 else 16)
        }
        if (changed1 and 0x180 == 0) {
            dirty1 = dirty1 or (if (composer.h(onShareTikTok)) 256 else 128)
        }
        if (changed1 and 0xc00 == 0) {
            dirty1 = dirty1 or (if (composer.h(onShareLink)) 2048 else 1024)
        }
        if (changed1 and 0x6000 == 0) {
            dirty1 = dirty1 or (if (composer.h(onFlagOffensive)) 16384 else 8192)
        }
        dirty1 = (if (changed1 and 0x30000 == 0) {
            // This test is written inverted compared with the others, but 65536 still means h
            // returned false and 131072 means true.
            dirty1 or (if (!composer.h(onCalculateUpscaleCost)) 65536 else 131072)
        } else {
            dirty1
        }) or 0x180000
        val resultModifier: kx4?
        if (dirty and 0x12492493 == 306783378 && 0x92493 and dirty1 == 599186 && composer.x()) {
            composer.K()
            resultModifier = modifier
        } else {
            // The id0.e flags are dirty1 shr 18 and 0xe or 0xc00. dirty1 always carries 0x180000,
            // so with bit 21 clear the shift gives 6 and the result is 0xc06 = 3078.
            val companion = hx4.d
            // The whole body lives in hs4, wrapped by v42.F under a fixed key. hs4 takes the
            // callbacks in its own order, with onNavigateToCreate second and onRequeue last, so
            // any edit must keep both lists aligned.
            id0.e(
                companion, null, null,
                v42.F(
                    -28978487,
                    hs4(
                        state, onNavigateToCreate, snackbarState, onDownload, onAction, onOpenFullScreen, onDelete,
                        onCreateFeedback, onCopyLink, onShareInstagram, onShareStories, onShareTikTok, onShareLink,
                        onFlagOffensive, onCalculateUpscaleCost, onRequeue
                    ),
                    composer
                ),
                composer,
                dirty1 shr 18 and 0xe or 0xc00,
                6
            )
            resultModifier = companion
        }
        val scope = composer.r()
        if (scope != null) {
            // es4 receives the original changed and changed1, not the dirty values.
            scope.d = es4(
                state, snackbarState, onDownload, onAction, onNavigateToCreate, onOpenFullScreen, onRequeue,
                onDelete, onCreateFeedback, onCopyLink, onShareInstagram, onShareStories, onShareTikTok,
                onShareLink, onFlagOffensive, onCalculateUpscaleCost, resultModifier, changed, changed1
            )
        }
    }

    /**
     * Passes three v42.F-wrapped pieces to hk5.b: gm0 with onBack, zt with onContinue, state and
     * onResend, and r7 with state. No field of state is read here directly.
     */
    fun VerifyEmailContent(
        state: RegistrationState,
        onBack: () -> Unit,
        onContinue: () -> Unit,
        onResend: () -> Unit,
        composer: a11,
        changed: Int
    ) {
        composer.S(-24525848)
        var dirty = if (changed and 6 == 0) (if (composer.f(state)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.h(onBack)) 32 else 16)
        }
        if (changed and 0x180 == 0) {
            dirty = dirty or (if (composer.h(onContinue)) 256 else 128)
        }
        // onResend's bits 9 to 11 join the test inline. Skipping needs dirty and 0x493 to equal
        // 1170, the same pattern as VideoActionsSheet.
        if ((if (changed and 0xc00 == 0) dirty or (if (composer.h(onResend)) 2048 else 1024) else dirty) and
            0x493 == 1170 && composer.x()
        ) {
            composer.K()
        } else {
            hk5.b(
                null,
                v42.F(-729702579, gm0(onBack, 8), composer),
                null,
                v42.F(696603643, zt(onContinue, state, onResend, 10), composer),
                v42.F(-1887085286, r7(8, state), composer),
                composer,
                27696,
                5
            )
        }
        val scope = composer.r()
        if (scope != null) {
            // Each input is cast to Any for h70, the same wrapper VideoActionsSheet records. Only
            // the final int differs: 18 here, 14 there.
            scope.d = h70(state as Any, onBack as Any, onContinue as Any, onResend as Any, changed, 18)
        }
    }

    /**
     * Reads viewModel.uiState through v08.w and casts the value to RegistrationState.
     * navigateToApp is passed as both onBack and onContinue, together with a cached resendEmail
     * reference.
     */
    fun VerifyEmailScreen(
        navigateToApp: () -> Unit,
        viewModel: RegistrationViewModel,
        composer: a11,
        changed: Int
    ) {
        composer.S(-44662269)
        var dirty = if (changed and 6 == 0) (if (composer.h(navigateToApp)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.h(viewModel)) 32 else 16)
        }
        // With two tracked parameters the skip mask is 0x13 and the target is 18, meaning bits 2
        // and 16 set and bit 0 clear.
        if (dirty and 0x13 == 18 && composer.x()) {
            composer.K()
        } else {
            val state = v08.w(viewModel.uiState, composer).value as RegistrationState
            composer.Q(-1140008811)
            val resendInvalid = composer.h(viewModel)
            var resendRef = composer.G()
            if (resendInvalid || resendRef == t01.a) {
                // mk5 is rebuilt only when h(viewModel) is true or G() held t01.a.
                resendRef = mk5(0, viewModel, RegistrationViewModel::class.java, "resendEmail", "resendEmail()V", 0, 5)
                composer.a0(resendRef)
            }
            composer.p(false)
            // The flags copy navigateToApp's bits into both callback slots. With h true the bits
            // are 4, so 4 shl 3 = 32 lands in bits 3 to 5 and 4 shl 6 = 256 in bits 6 to 8, giving
            // 288. The state and onResend slots stay 0, so VerifyEmailContent checks them itself.
            VerifyEmailContent(
                state,
                navigateToApp,
                navigateToApp,
                resendRef as () -> Unit,
                composer,
                (dirty shl 3 and 0x70) or (dirty shl 6 and 0x380)
            )
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = v7(changed, 21, navigateToApp, viewModel)
        }
    }

    /**
     * Shows a full-width element through bo4.d with a title from xh3.V and colour jw3.a.
     * onSectionClick is passed both directly and inside gm0.
     */
    fun SectionLink(onSectionClick: () -> Unit, modifier: kx4, composer: a11, changed: Int) {
        composer.S(1743805856)
        // modifier always gets 0x30. For onSectionClick, h true gives 4 and false gives 2.
        val dirty = (if (changed and 6 == 0) (if (composer.h(onSectionClick)) 4 else 2) or changed else changed) or 0x30
        val resultModifier: kx4
        if (dirty and 0x13 == 18 && composer.x()) {
            composer.K()
            resultModifier = modifier
        } else {
            val companion = hx4.d
            val title = xh3.V(2131886774, composer)
            val color = (composer.k(sr7.c) as jw3).a
            // The first flag shifts the click bits left by 21, keeps bits 22 to 24 and ORs in
            // 0x30180000. With h true, 4 shl 21 = 0x800000, so the result is 0x30980000.
            bo4.d(
                title, androidx.compose.foundation.layout.c.c(companion, 1.0f), null, color, 0L, 0L, false,
                onSectionClick, null, v42.F(1260831299, gm0(onSectionClick, 9), composer), false, composer,
                dirty shl 21 and 0x1c00000 or 0x30180000, 0, 1332
            )
            resultModifier = companion
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = fm0(onSectionClick, resultModifier, changed, 10)
        }
    }

    /**
     * Emits a column with an icon, a title and a subtitle, where both texts pass ln7(3). The icon
     * uses the same number and jw3.m tint as CheckmarkItem's ordinal 1 case.
     */
    fun EmptyStateContent(modifier: kx4, composer: a11, changed: Int) {
        composer.S(628932902)
        // Only modifier is tracked, so the mask is 3 and the target is 2. f(modifier) false gives
        // 2, which permits a skip when x() is true.
        if ((if (changed and 6 == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) and 3 == 2 &&
            composer.x()
        ) {
            composer.K()
        } else {
            val columnPolicy = du0.a(gs.i(40f, i42.z), i42.C, composer, 54)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = z78.p(composer, modifier)
            val factory = p01.b
            composer.U()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.d0()
            }
            sf.N(composer, columnPolicy, p01.f)
            sf.N(composer, columnLocals, p01.e)
            val setHash = p01.g
            if (composer.O || composer.G() != columnHash) {
                g35.q(columnHash, composer, columnHash, setHash)
            }
            sf.N(composer, columnModifier, p01.d)
            val painter = ue4.F(2131230991, composer, 6)
            val description = xh3.V(2131886681, composer)
            val iconModifier = androidx.compose.foundation.layout.c.j(hx4.d, 144f)
            val colors = sr7.c
            val tint = (composer.k(colors) as jw3).m
            // The filter is built exactly as in CheckmarkItem: k90.a.a on API level 29 and above,
            // PorterDuffColorFilter below.
            hv0.a(
                painter, description, iconModifier, null,
                j90(
                    tint, 5,
                    if (Build.VERSION.SDK_INT >= 29) k90.a.a(tint, 5)
                    else PorterDuffColorFilter(sf.P(tint), r58.V(5))
                ),
                composer, 384, 56
            )
            val title = xh3.V(2131886714, composer)
            val typography = sr7.b
            val titleStyle = (composer.k(typography) as ky3).b
            kq7.b(
                title, null, (composer.k(colors) as jw3).a, 0L, null, null, null, 0L, null, ln7(3), 0L, 0, false, 0,
                0, null, titleStyle, composer, 0, 0, 65018
            )
            val subtitle = xh3.V(2131886713, composer)
            val subtitleStyle = (composer.k(typography) as ky3).l
            kq7.b(
                subtitle, null, 0L, 0L, null, null, null, 0L, null, ln7(3), 0L, 0, false, 0, 0, null, subtitleStyle,
                composer, 0, 0, 65022
            )
            composer.p(true)
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = t40(modifier, changed, 8)
        }
    }

    /**
     * Compares byteCount bytes of bytes starting at thisOffset with other starting at otherOffset,
     * and returns at the first difference. A byteCount of 0 or less gives true. Ranges are not
     * checked first, so a range that runs past either array throws ArrayIndexOutOfBoundsException,
     * but only if all earlier bytes matched.
     */
    fun regionMatches(thisOffset: Int, otherOffset: Int, byteCount: Int, bytes: ByteArray, other: ByteArray): Boolean {
        for (i in 0 until byteCount) {
            if (bytes[i + thisOffset] != other[i + otherOffset]) {
                return false
            }
        }
        return true
    }

    /**
     * Only an ASCII a to z first character is uppercased. "abc" gives "Abc", while "", "Abc" and
     * "ébc" come back unchanged.
     */
    fun String.capitalize(): String =
        if (isEmpty() || this[0] !in 'a'..'z') this else this[0].uppercaseChar() + substring(1)

    /**
     * offset or byteCount is negative exactly when either value is negative, because the sign bit
     * survives the OR. The subtraction runs only once offset is known to lie in 0..objectSize.
     * Example: size 10, offset 4, byteCount 7 leaves 6 bytes, which is fewer than 7, so it throws
     * with size=10 offset=4 byteCount=7. Offset 10 with byteCount 0 passes.
     */
    fun checkOffsetBounds(objectSize: Long, offset: Long, byteCount: Long) {
        if (offset or byteCount < 0 || offset > objectSize || objectSize - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$objectSize offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * Identity covers two nulls and the same instance. Otherwise a non-null value is compared with
     * equals, so null against any object gives false.
     */
    fun equalsNullable(nullable: Any?, element: Any?): Boolean =
        nullable === element || (nullable != null && nullable == element)

    /**
     * ASCII-only case-insensitive equality. The identity and length checks come first, so strings
     * of different lengths fail without any character being looked at.
     */
    fun String.equalsIgnoreCaseAscii(other: String): Boolean {
        val len = length
        if (this === other) return true
        if (len != other.length) return false
        for (i in 0 until len) {
            val c1 = this[i]
            val c2 = other[i]
            if (c1 == c2) continue
            // position in the alphabet; non-letters wrap around to large values
            val alphaIndex = ((c1.code or 0x20) - 'a'.code).toChar()
            // OR 0x20 maps A to Z onto a to z, and subtracting 'a' gives 0 to 25 for letters. For
            // example, '1' gives -48, which toChar turns into 65488, so any unequal pair whose
            // first character is a non-letter returns false.
            if (alphaIndex >= '\u001a') return false
            // 'A' and 'a' both give 0 and match. '[' gives 91 | 32 = 123, and 123 - 97 = 26, which
            // never equals a letter's index.
            if (alphaIndex != ((c2.code or 0x20) - 'a'.code).toChar()) return false
        }
        return true
    }

}
