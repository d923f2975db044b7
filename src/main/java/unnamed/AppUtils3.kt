/*
 * Builds several Jetpack Compose UI functions by hand: an account-deletion screen and its content,
 * a configurable button and a prompt bottom sheet, plus helpers for navigation, modifiers, stream
 * copying and storing an app-locale string. Each composable opens with composer.S and packs, for
 * each parameter, a slot of bits into a dirty mask taken from the caller's changed flags or from
 * composer queries. A function skips its body only when every slot holds the low "unchanged" value
 * and composer.x() is true. Each composable ends by giving composer.r() a lambda that calls it
 * again with bit 0 of changed set. The locale save and load share localesLock and one private
 * record file.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.ImageSize
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

// processorType 0 handles UTF-8 with plain array access, any other value through y48 / the charset.
class AppUtils3(@JvmField val processorType: Int) {

    companion object {
        /**
         * Monitor taken by both saveAppLocales and loadAppLocales, so within one process a read
         * never overlaps a write or delete of the record file.
         */
        @JvmField
        val localesLock = Any()

        /**
         * Name of the app-private file, opened through Context, that holds the stored locale
         * string.
         */
        private const val APPLICATION_LOCALES_RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
        /**
         * The record holds one element with this tag and one attribute, so the file has the form
         * <locales application_locales="..."/>.
         */
        private const val LOCALES_FILE_TAG = "locales"
        private const val APPLICATION_LOCALES_ATTRIBUTE_NAME = "application_locales"

        /**
         * Always throws and never returns normally; callers that need a value after the call still
         * have to write their own return or throw.
         */
        @JvmStatic
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        @JvmStatic
        fun throwIllegalStateError(message: String) {
            throw IllegalStateException(message)
        }

        /**
         * Copies width, height and url one to one from the network object into ImageSizeModel,
         * with no checks or defaults.
         */
        @JvmStatic
        fun toImageSizeModel(size: ImageSize): ImageSizeModel {
            return ImageSizeModel(size.width, size.height, size.url)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun DeleteAccountScreen(
            navigateBack: xc1,
            navigateToWelcome: Function0<Unit>,
            viewModel: DeleteAccountViewModel?,
            composer: a11,
            changed: Int,
        ) {
            composer.S(275612063)
            // Slot 0 (mask 0x6) belongs to navigateBack: when the caller left it zero, composer.h
            // decides between 4 and 2; otherwise the caller's bits are kept. Later slots repeat
            // this three bits higher each time (0x30, 0x180).
            var dirty = if ((changed and 6) == 0) (if (composer.h(navigateBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(navigateToWelcome)) 32 else 16)
            }
            // The viewModel slot is never queried; it always gets 0x80 unless the caller already
            // filled 0x180.
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            var vm = viewModel
            // 0x93 tests bits 0, 1, 4 and 7, and 146 is 0x92, so the body is skipped only when bit
            // 0 is clear, navigateBack's slot holds 2, navigateToWelcome's holds 16, the viewModel
            // slot holds 0x80, and composer.x() is true.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.K()
            } else {
                composer.M()
                val dirtyWithDefaults: Int
                // Bit 0 of changed is set only by the restart lambda below, so on a restart where
                // composer.w() is false the passed-in vm is reused instead of being resolved
                // again.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.K()
                    // Both branches clear the viewModel slot (0x380) so its bits do not spread
                    // into the flags passed to DeleteAccountContent.
                    dirtyWithDefaults = dirty and 0x380.inv()
                } else {
                    // Default view model from the current ViewModelStoreOwner
                    composer.R(1890788296)
                    // A null result from md4.a ends composition with an IllegalStateException;
                    // there is no fallback.
                    val owner = md4.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = eh7.j(owner, composer)
                    composer.R(1729797275)
                    // Extras come from the owner only when it is a b43; any other owner falls back
                    // to vd1.b.
                    val extras = if (owner is b43) owner.e() else vd1.b
                    val created = i58.K(DeleteAccountViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    // Assigning the outer vm here also changes what the restart lambda passes
                    // back, since the lambda captures this variable rather than the parameter.
                    vm = created as DeleteAccountViewModel
                    dirtyWithDefaults = dirty and 0x380.inv()
                }
                composer.q()
                val model = vm!!
                val state = v08.w(model.uiState, composer)
                composer.Q(-853935041)
                // The stored value is reused on later passes; only when composer.G() returns the
                // t01.a marker is a new o57 built and stored with composer.a0, so the snackbar
                // holder survives recomposition.
                var snackbarHolder = composer.G()
                val empty = t01.a
                if (snackbarHolder === empty) {
                    snackbarHolder = o57()
                    composer.a0(snackbarHolder)
                }
                val snackbarHostState = snackbarHolder as o57
                composer.p(false)
                val message = xh3.V(2131886236, composer)
                // The latest navigateToWelcome goes through hv0.Q so the effect below can read a
                // current callback without being rebuilt for every new lambda instance.
                val currentNavigateToWelcome = hv0.Q(navigateToWelcome, composer)
                val deleteResult = (state.value as DeleteAccountState).deleteResult
                composer.Q(-853927622)
                // Uses non-short-circuit or, so all four composer checks run on every pass even
                // after one reports a change; the effect object is rebuilt when any of them does.
                val effectInvalid = composer.f(state) or composer.h(model) or composer.f(currentNavigateToWelcome) or composer.f(message)
                var effect = composer.G()
                if (effectInvalid || effect === empty) {
                    val created = DeleteAccountEffect(model, snackbarHostState, message, state, currentNavigateToWelcome, null)
                    composer.a0(created)
                    effect = created
                }
                composer.p(false)
                // deleteResult is handed to a65.i along with the effect, so the effect is tied to
                // that value as well as to the objects checked above.
                a65.i(composer, deleteResult, effect as Function2<Any?, Any?, Any?>)
                val current = state.value as DeleteAccountState
                composer.Q(-853913739)
                val inputInvalid = composer.h(model)
                var updateInput = composer.G()
                if (inputInvalid || updateInput === empty) {
                    // The bound reference model::updateInput is created once per model instance
                    // and stored, so DeleteAccountContent gets an equal callback across passes.
                    updateInput = model::updateInput
                    composer.a0(updateInput)
                }
                composer.p(false)
                composer.Q(-853912205)
                val deleteInvalid = composer.h(model)
                var tryDelete = composer.G()
                if (deleteInvalid || tryDelete === empty) {
                    tryDelete = model::tryDelete
                    composer.a0(tryDelete)
                }
                composer.p(false)
                // (dirtyWithDefaults shl 3) and 0x70 moves navigateBack's slot from bits 1-2 to
                // bits 4-5, its position as second argument; for example 0x2 becomes 0x10. 0x6000
                // fills the snackbarHostState slot.
                DeleteAccountContent(
                    current,
                    navigateBack,
                    tryDelete as Function0<Unit>,
                    updateInput as Function1<String, Unit>,
                    snackbarHostState,
                    null,
                    composer,
                    ((dirtyWithDefaults shl 3) and 0x70) or 0x6000,
                )
            }
            // Bit 0 in changed tells the next run that it comes from this restart, which is what
            // the check above reads.
            composer.r()?.d = { restartComposer: a11, _: Int ->
                DeleteAccountScreen(navigateBack, navigateToWelcome, vm, restartComposer, changed or 1)
            }
        }

        @JvmStatic
        fun DeleteAccountContent(
            state: DeleteAccountState,
            navigateBack: xc1,
            onDelete: Function0<Unit>,
            onInput: Function1<String, Unit>,
            snackbarHostState: o57,
            modifier: kx4?,
            composer: a11,
            changed: Int,
        ) {
            composer.S(1147395036)
            // Five slots, one per parameter from state to snackbarHostState, at masks 0x6, 0x30,
            // 0x180, 0xc00 and 0x6000; state and snackbarHostState go through composer.f, the
            // three callbacks through composer.h.
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(navigateBack)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onDelete)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onInput)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(snackbarHostState)) 16384 else 8192)
            }
            val appliedModifier: kx4?
            if (((dirty or 0x30000) and 0x12493) == 74898 && composer.x()) {
                composer.K()
                appliedModifier = modifier
            } else {
                // The layout path never reads the modifier argument; hx4.d is the value stored
                // below and handed to the restart lambda.
                val defaultModifier = hx4.d
                val scrollState = xg1.z(composer)
                // All page content sits in DeleteAccountContentBody, wrapped by v42.F under a
                // fixed key and given the scroll state taken from xg1.z.
                id0.e(
                    androidx.compose.foundation.layout.c.c,
                    null,
                    null,
                    v42.F(
                        1616922600,
                        DeleteAccountContentBody(snackbarHostState, navigateBack, state, onDelete, onInput, scrollState),
                        composer,
                    ),
                    composer,
                    3072,
                    6,
                )
                appliedModifier = defaultModifier
            }
            composer.r()?.d = { restartComposer: a11, _: Int ->
                DeleteAccountContent(state, navigateBack, onDelete, onInput, snackbarHostState, appliedModifier, restartComposer, changed or 1)
            }
        }

        @JvmStatic
        fun AppButton(
            text: String,
            buttonColors: AppButtonColors,
            onClick: Function0<Unit>,
            modifier: kx4,
            secondaryText: String?,
            enabled: Boolean,
            textVisible: Boolean,
            interactionSource: o05?,
            border: ha0?,
            size: AppButtonSize,
            leadingContent: Function2<a11, Int, Unit>?,
            trailingContent: Function2<a11, Int, Unit>?,
            composer: a11,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            composer.S(-1544967628)
            // Ten parameter slots fill dirty from bits 1-2 up to bits 28-29; leadingContent and
            // trailingContent spill into dirty1 because 32 bits hold only ten slots.
            var dirty = if ((changed and 6) == 0) (if (composer.f(text)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(buttonColors)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            // defaults bits 0x10, 0x40, 0x100, 0x400 and 0x800 mark secondaryText, textVisible,
            // border, leadingContent and trailingContent as omitted; for such a parameter the slot
            // is filled directly instead of queried.
            val defaultSecondaryText = defaults and 0x10
            var appliedSecondaryText = secondaryText
            if (defaultSecondaryText != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(secondaryText)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 131072 else 65536)
            }
            val defaultTextVisible = defaults and 0x40
            var appliedTextVisible = textVisible
            if (defaultTextVisible != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.g(textVisible)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.f(interactionSource)) 8388608 else 4194304)
            }
            val defaultBorder = defaults and 0x100
            if (defaultBorder != 0) {
                dirty = dirty or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.f(border)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.f(size)) 536870912 else 268435456)
            }
            val defaultLeading = defaults and 0x400
            var dirty1 = if (defaultLeading != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composer.h(leadingContent)) 4 else 2)
            } else {
                changed1
            }
            val defaultTrailing = defaults and 0x800
            if (defaultTrailing != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.h(trailingContent)) 32 else 16)
            }
            val appliedBorder: ha0?
            val appliedLeading: Function2<a11, Int, Unit>?
            val appliedTrailing: Function2<a11, Int, Unit>?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composer.x()) {
                composer.K()
                appliedBorder = border
                appliedLeading = leadingContent
                appliedTrailing = trailingContent
            } else {
                // Defaults are applied only on this path: secondaryText, border and both content
                // lambdas become null, and textVisible becomes true.
                if (defaultSecondaryText != 0) {
                    appliedSecondaryText = null
                }
                if (defaultTextVisible != 0) {
                    appliedTextVisible = true
                }
                appliedBorder = if (defaultBorder != 0) null else border
                appliedLeading = if (defaultLeading != 0) null else leadingContent
                appliedTrailing = if (defaultTrailing != 0) null else trailingContent
                // Both padding tables key on size.ordinal: 0 gives 28 horizontal and 16 vertical,
                // 1 gives 12 and 16, 2 gives 12 and 15, 3 gives 12 and 8; any other ordinal throws
                // f85.
                val shape = mk6.a(100)
                val verticalPadding = when (size.ordinal) {
                    0, 1 -> 16
                    2 -> 15
                    3 -> 8
                    else -> throw f85(0)
                }.toFloat()
                val horizontalPadding = when (size.ordinal) {
                    0 -> 28f
                    1, 2, 3 -> 12f
                    else -> throw f85(0)
                }
                // The same horizontal value goes to both sides and the same vertical value to top
                // and bottom, e.g. ordinal 0 gives (28, 16, 28, 16).
                val contentPadding = mh5(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // (dirty shr 3) and 0xe moves buttonColors' slot from bits 4-5 down to bits 1-2,
                // the first-argument position for toButtonColors.
                val colors = ButtonColorsMapper.toButtonColors(buttonColors, composer, (dirty shr 3) and 0xe)
                val content = v42.F(
                    -217189308,
                    AppButtonContent(buttonColors, enabled, appliedLeading, appliedTrailing, text, size, appliedTextVisible, appliedSecondaryText),
                    composer,
                )
                // Each term below moves one slot to its argument position in go0.a: onClick to the
                // first slot, modifier to the second, enabled (via shr 9) to the third,
                // appliedBorder from bits 25-26 to 19-20, and interactionSource from bits 22-23 to
                // 25-26; 0x30030000 fills the slots of the null argument and content.
                val shifted = dirty shr 6
                go0.a(
                    onClick,
                    modifier,
                    enabled,
                    shape,
                    colors,
                    null,
                    appliedBorder,
                    contentPadding,
                    interactionSource,
                    content,
                    composer,
                    (shifted and 0x380000) or
                        ((shifted and 0xe) or 0x30030000 or (shifted and 0x70) or ((dirty shr 9) and 0x380)) or
                        (0xe000000 and (dirty shl 3)),
                    0,
                )
            }
            // The restart reuses the already applied defaults together with the original defaults
            // mask, so on restart the same parameters are defaulted again.
            composer.r()?.d = { restartComposer: a11, _: Int ->
                AppButton(
                    text,
                    buttonColors,
                    onClick,
                    modifier,
                    appliedSecondaryText,
                    enabled,
                    appliedTextVisible,
                    interactionSource,
                    appliedBorder,
                    size,
                    appliedLeading,
                    appliedTrailing,
                    restartComposer,
                    changed or 1,
                    changed1,
                    defaults,
                )
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun PromptSheet(
            sheetState: LoadingStateController,
            title: String,
            input: String,
            uploadMediaState: MediaUploadState,
            onSaveClick: Function1<String, Unit>,
            onSaveInput: Function1<String, Unit>,
            onMagicWandClick: Function0<Unit>,
            onBookmarkClick: Function0<Unit>,
            composer: a11,
            changed: Int,
        ) {
            composer.S(-465149589)
            var dirty = if ((changed and 6) == 0) (if (composer.f(sheetState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(input)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Bit 0x1000 of changed selects the check for uploadMediaState: composer.f when
                // clear, composer.h when set.
                val mediaChanged = if ((changed and 0x1000) == 0) composer.f(uploadMediaState) else composer.h(uploadMediaState)
                dirty = dirty or (if (mediaChanged) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(onSaveClick)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.h(onSaveInput)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.h(onMagicWandClick)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.h(onBookmarkClick)) 8388608 else 4194304)
            }
            // 0x492493 tests bit 0 plus the low bit of the eight parameter slots; 4793490 is
            // 0x492492, so skipping needs every slot unchanged and composer.x() true.
            if ((dirty and 0x492493) == 4793490 && composer.x()) {
                composer.K()
            } else {
                composer.Q(-585206393)
                var toggleHolder = composer.G()
                val empty = t01.a
                val policy = i42.X
                if (toggleHolder === empty) {
                    // The toggle starts as false with policy i42.X, is created only once and is
                    // passed to PromptSheetContent.
                    toggleHolder = hv0.N(false, policy)
                    composer.a0(toggleHolder)
                }
                val toggled = toggleHolder as m15
                composer.p(false)
                val localController = composer.k(v11.n) as i77
                val scopeHolder = composer.G()
                // When composer.G() returns the marker, a scope is built from an empty coroutine
                // context via a65.r and g35.e; in either case the d field of the x11 is used as
                // the scope.
                val coroutineScope = ((if (scopeHolder === empty) g35.e(a65.r(kotlin.coroutines.EmptyCoroutineContext, composer), composer) else scopeHolder) as x11).d
                // Fixed list of example prompts; the first is shown initially and
                // ExamplePromptCycler receives the whole list.
                val examplePrompts = at0.h(
                    "Dolphins having a business meeting, everyone is having fun, in the style of Basquiat",
                    "A beautiful abstract painting of a pet and its owner, the tones are brown, red, and green",
                    "A hippie robot walking a dog down an empty street alone, there are no cars around",
                    "A large fluffy pink elephant in space, flying a rocket with the moon in the background, in the style of 3D",
                )
                composer.Q(-585186074)
                var indexHolder = composer.G()
                if (indexHolder === empty) {
                    // Index into examplePrompts, starting at 0, stored once so it is kept across
                    // passes.
                    indexHolder = py8.x(0)
                    composer.a0(indexHolder)
                }
                val exampleIndex = indexHolder as tj5
                var exampleHolder = kl.i(composer, false, -585184015)
                if (exampleHolder === empty) {
                    exampleHolder = hv0.N(examplePrompts[0], policy)
                    composer.a0(exampleHolder)
                }
                val currentExample = exampleHolder as m15
                composer.p(false)
                val inputEmpty = input.length == 0
                composer.Q(-585181151)
                // The input slot equals 256 only when composer.f reported input changed, so the
                // cycler object is rebuilt on each new input text.
                val inputChanged = (dirty and 0x380) == 256
                var cycler = composer.G()
                if (inputChanged || cycler === empty) {
                    val created = ExamplePromptCycler(input, examplePrompts, exampleIndex, currentExample, null)
                    composer.a0(created)
                    cycler = created
                }
                composer.p(false)
                // inputEmpty is handed to a65.i with the cycler, so switching between empty and
                // non-empty input is passed along as well.
                a65.i(composer, inputEmpty, cycler as Function2<Any?, Any?, Any?>)
                val sheetBackground = (composer.k(sr7.c) as jw3).e
                val overlayColor = kt0.k
                composer.Q(-585165900)
                // A new dismiss action is made when the scope reports a change or sheetState's
                // slot is 4, which happens only when composer.f reported sheetState changed.
                val dismissInvalid = composer.h(coroutineScope) or ((dirty and 0xe) == 4)
                var dismiss = composer.G()
                if (dismissInvalid || dismiss === empty) {
                    dismiss = SheetDismissAction(coroutineScope, sheetState, 4)
                    composer.a0(dismiss)
                }
                composer.p(false)
                val content = v42.F(
                    -1025292347,
                    PromptSheetContent(
                        localController,
                        input,
                        onSaveInput,
                        title,
                        onSaveClick,
                        currentExample,
                        onBookmarkClick,
                        onMagicWandClick,
                        uploadMediaState,
                        toggled,
                    ),
                    composer,
                )
                // The sheet receives the dismiss action, sheetState.bottomSheetState, the
                // background color from sr7.c and kt0.k as overlay color, with PromptSheetContent
                // as its body.
                id0.c(
                    dismiss as Function0<Unit>,
                    null,
                    null,
                    sheetState.bottomSheetState,
                    sheetBackground,
                    overlayColor,
                    null,
                    content,
                    composer,
                    12779520,
                    70,
                )
            }
            composer.r()?.d = { restartComposer: a11, _: Int ->
                PromptSheet(
                    sheetState,
                    title,
                    input,
                    uploadMediaState,
                    onSaveClick,
                    onSaveInput,
                    onMagicWandClick,
                    onBookmarkClick,
                    restartComposer,
                    changed or 1,
                )
            }
        }

        @JvmStatic
        fun appendModifier(modifier: kx4, inspectorInfo: Function1<*, *>, factory: lv2): kx4 =
            modifier.W(s01(inspectorInfo, factory))

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, out: FileOutputStream): Long {
            var nread = 0L

            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
            var n = input.read(buf)

            // Loops until read returns a negative value, the end of the stream; a read of 0 bytes
            // writes nothing and tries again.
            while (n >= 0) {
                out.write(buf, 0, n)
                nread += n.toLong()
                n = input.read(buf)
            }

            // Total bytes copied; a 20000-byte input with the 8192-byte default buffer reads 8192,
            // 8192 and 3616, then -1, and returns 20000.
            return nread
        }

        @JvmStatic
        fun addDeleteAccountRoute(
            navGraphBuilder: s45,
            navigateBack: xc1,
            navigateToWelcome: Function0<Unit>,
        ) {
            // The route content captures both callbacks; the 1 passed alongside selects the
            // DeleteAccountRouteContent variant used here.
            val content = DeleteAccountRouteContent(navigateBack, 1, navigateToWelcome)
            // "delete_account" is the route string under which the screen is registered;
            // navigation to this screen must use the same string.
            go0.l(navGraphBuilder, "delete_account", null, null, null, null, ix0(-2046710853, content, true), 254)
        }

        @JvmStatic
        fun sameInt(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun applyOverscroll(composer: a11, modifier: kx4): kx4 {
            // Delegates to materializeModifier with the current composer; no overscroll handling
            // happens in this code itself.
            return materializeModifier(composer, modifier)
        }

        @JvmStatic
        fun applyOverscrollGrouped(composer: a11, modifier: kx4): kx4 {
            // Brackets the call in a composer.Q / composer.p(false) pair with a fixed key, so the
            // pair must stay balanced around the call.
            composer.Q(439770924)
            val materialized = applyOverscroll(composer, modifier)
            composer.p(false)
            return materialized
        }

        @JvmStatic
        fun withNavScrollBehavior(modifier: kx4): kx4 {
            // Adds padding equal to the navigation bar insets; nothing here changes scrolling.
            return modifier.navigationBarsPadding()
        }

        @JvmStatic
        fun saveAppLocales(context: Context, localeValue: String) {
            // Holding localesLock for the whole write keeps loadAppLocales from reading a
            // half-written file in this process.
            synchronized(localesLock) {
                // If there are no locales, just delete the file, if it exists.
                if (localeValue == "") {
                    context.deleteFile(APPLICATION_LOCALES_RECORD_FILE)
                    return
                }
                // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content of the file.
                val fos: FileOutputStream = try {
                    context.openFileOutput(APPLICATION_LOCALES_RECORD_FILE, 0)
                } catch (e: FileNotFoundException) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Storing App Locales : FileNotFoundException: Cannot open file " +
                            APPLICATION_LOCALES_RECORD_FILE + " for writing ",
                    )
                    return
                }
                val serializer: XmlSerializer = Xml.newSerializer()
                // Produces a UTF-8 standalone document with a single locales element carrying the
                // string as its attribute, e.g. application_locales="en-US,fr".
                try {
                    serializer.setOutput(fos, null)
                    serializer.startDocument("UTF-8", true)
                    serializer.startTag(null, LOCALES_FILE_TAG)
                    serializer.attribute(null, APPLICATION_LOCALES_ATTRIBUTE_NAME, localeValue)
                    serializer.endTag(null, LOCALES_FILE_TAG)
                    serializer.endDocument()
                } catch (e: Exception) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Storing App Locales : Failed to persist app-locales in storage ",
                        e,
                    )
                } finally {
                    // The stream is closed on every path, and an error while closing is ignored so
                    // it cannot hide the earlier result.
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        // Ignore
                    }
                }
            }
        }

        @JvmStatic
        fun loadAppLocales(context: Context): String {
            // Stays empty unless a locales element with the attribute is found, which also
            // triggers deletion of the file below.
            var localeValue = ""
            synchronized(localesLock) {
                val fis: FileInputStream = try {
                    context.openFileInput(APPLICATION_LOCALES_RECORD_FILE)
                } catch (e: FileNotFoundException) {
                    // A missing file means nothing is stored; returns at once without trying a
                    // delete.
                    return ""
                }
                try {
                    val parser: XmlPullParser = Xml.newPullParser()
                    parser.setInput(fis, "UTF-8")
                    // Depth is taken before the first next(), so it is 0 and the loop ends at the
                    // document end or at an end tag closing the outer level.
                    val outerDepth = parser.depth
                    while (true) {
                        val type = parser.next()
                        if (type == XmlPullParser.END_DOCUMENT ||
                            (type == XmlPullParser.END_TAG && parser.depth <= outerDepth)
                        ) {
                            break
                        }
                        // Only start tags get past this point, so parser.name is read only where
                        // it is defined.
                        if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                            continue
                        }
                        val tagName: String = parser.name
                        if (tagName == LOCALES_FILE_TAG) {
                            // Takes the attribute from the first locales element and stops; other
                            // elements before it are skipped.
                            localeValue = parser.getAttributeValue(
                                null,
                                APPLICATION_LOCALES_ATTRIBUTE_NAME,
                            )
                            break
                        }
                    }
                } catch (e: XmlPullParserException) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :$APPLICATION_LOCALES_RECORD_FILE",
                    )
                } catch (e: IOException) {
                    Log.w(
                        "AppLocalesStorageHelper",
                        "Reading app Locales : Unable to parse through file :$APPLICATION_LOCALES_RECORD_FILE",
                    )
                } finally {
                    try {
                        fis.close()
                    } catch (e: IOException) {
                        // Ignore
                    }
                }
                // An empty result deletes the record, so an unreadable or empty file does not stay
                // around for later reads.
                if (localeValue.isEmpty()) {
                    // No app-locales stored: remove the record file.
                    context.deleteFile(APPLICATION_LOCALES_RECORD_FILE)
                }
            }
            return localeValue
        }

        @JvmStatic
        fun withLateralFling(modifier: kx4): kx4 {
            // Adds padding equal to the status bar insets; no fling or scroll behavior is
            // involved.
            return modifier.statusBarsPadding()
        }

    }
}
