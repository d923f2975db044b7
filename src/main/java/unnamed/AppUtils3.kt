package unnamed

import ai.brarazo.mobile.core.network.dto.ImageSize
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.Xml
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.util.Arrays
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

// processorType 0 handles UTF-8 with plain array access, any other value through y48 / the charset.
class AppUtils3(@JvmField val processorType: Int) {

    /**
     * localesLock serialises saveAppLocales and loadAppLocales, so within this process a read
     * never overlaps a write of the record file.
     */
    companion object {
        @JvmField
        val localesLock = Any()

        @JvmField
        val defaultEntry = di(1008)

        private const val APPLICATION_LOCALES_RECORD_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
        private const val LOCALES_FILE_TAG = "locales"
        private const val APPLICATION_LOCALES_ATTRIBUTE_NAME = "application_locales"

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
            // Each parameter gets a 3-bit slot in dirty (0x6, 0x30, 0x180, ...). A slot already
            // set in changed is kept; otherwise it becomes 4 when the check reports a change and 2
            // when it does not.
            var dirty = if ((changed and 6) == 0) (if (composer.h(navigateBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(navigateToWelcome)) 32 else 16)
            }
            // The viewModel slot is always marked with the unchanged value and is never compared.
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            var vm = viewModel
            // 0x93 covers bit 0 and the low two bits of each slot. The test holds only when bit 0
            // is clear and all three slots read unchanged (2, 16, 128 sum to 146); any changed
            // slot, or a restart with bit 0 set, takes the else branch.
            if ((dirty and 0x93) == 146 && composer.x()) {
                composer.K()
            } else {
                composer.M()
                val dirtyWithDefaults: Int
                // On a call with bit 0 set, unless composer.w() is true, the passed viewModel is
                // kept instead of creating a new one. The restart lambda passes the resolved vm
                // together with bit 0.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.K()
                    dirtyWithDefaults = dirty and 0x380.inv()
                } else {
                    // Default view model from the current ViewModelStoreOwner
                    composer.R(1890788296)
                    val owner = md4.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = eh7.j(owner, composer)
                    composer.R(1729797275)
                    val extras = if (owner is b43) owner.e() else vd1.b
                    val created = i58.K(DeleteAccountViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    vm = created as DeleteAccountViewModel
                    dirtyWithDefaults = dirty and 0x380.inv()
                }
                composer.q()
                val model = vm!!
                val state = v08.w(model.uiState, composer)
                composer.Q(-853935041)
                var snackbarHolder = composer.G()
                val empty = t01.a
                if (snackbarHolder === empty) {
                    snackbarHolder = o57()
                    composer.a0(snackbarHolder)
                }
                val snackbarHostState = snackbarHolder as o57
                composer.p(false)
                val message = xh3.V(2131886236, composer)
                val currentNavigateToWelcome = hv0.Q(navigateToWelcome, composer)
                val deleteResult = (state.value as DeleteAccountState).deleteResult
                composer.Q(-853927622)
                // The effect is rebuilt when any of state, model, the current navigateToWelcome
                // holder or message reports a change. Otherwise the instance stored earlier is
                // reused.
                val effectInvalid = composer.f(state) or composer.h(model) or composer.f(currentNavigateToWelcome) or composer.f(message)
                var effect = composer.G()
                if (effectInvalid || effect === empty) {
                    val created = DeleteAccountEffect(model, snackbarHostState, message, state, currentNavigateToWelcome, null)
                    composer.a0(created)
                    effect = created
                }
                composer.p(false)
                // The effect is keyed on deleteResult and is passed to a65.i together with it.
                a65.i(composer, deleteResult, effect as Function2<Any?, Any?, Any?>)
                val current = state.value as DeleteAccountState
                composer.Q(-853913739)
                val inputInvalid = composer.h(model)
                var updateInput = composer.G()
                if (inputInvalid || updateInput === empty) {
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
                // Shifting left by 3 moves navigateBack's slot from 0x6 here to 0x30 in the
                // callee. 0x6000 fills the snackbarHostState slot, so the callee skips its own
                // comparison of it.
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
            // The restart lambda passes changed or 1. Bit 0 set means the next run can never take
            // the fast path above.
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
                val defaultModifier = hx4.d
                val scrollState = xg1.z(composer)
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
            // Bits of defaults follow parameter positions: 0x10 for secondaryText (position 4),
            // 0x40 for textVisible (6), 0x100 for border (8), 0x400 for leading (10) and 0x800 for
            // trailing (11). A defaulted parameter gets its slot filled (6) and is never compared.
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
                if (defaultSecondaryText != 0) {
                    appliedSecondaryText = null
                }
                if (defaultTextVisible != 0) {
                    appliedTextVisible = true
                }
                appliedBorder = if (defaultBorder != 0) null else border
                appliedLeading = if (defaultLeading != 0) null else leadingContent
                appliedTrailing = if (defaultTrailing != 0) null else trailingContent
                val shape = mk6.a(100)
                // Padding depends on the size ordinal: ordinal 2 gives (12, 15, 12, 15) and
                // ordinal 0 gives (28, 16, 28, 16). An ordinal above 3 throws f85.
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
                val contentPadding = mh5(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                // Shifting by 3 moves buttonColors' slot (0x30) into the callee's first slot
                // (0x6).
                val colors = ButtonColorsMapper.toButtonColors(buttonColors, composer, (dirty shr 3) and 0xe)
                val content = v42.F(
                    -217189308,
                    AppButtonContent(buttonColors, enabled, appliedLeading, appliedTrailing, text, size, appliedTextVisible, appliedSecondaryText),
                    composer,
                )
                // The flags repack this function's slots into go0.a's parameter positions. onClick
                // (0x180) and modifier (0xc00) shifted right by 6 land in 0x6 and 0x30; enabled
                // shifted by 9 lands in 0x180; border lands in 0x180000; interactionSource shifted
                // left by 3 lands in 0x6000000. 0x30030000 fills the slots of the null argument
                // and of content.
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
            uploadMediaState: MediaUploadParams,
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
                // Bit 0x1000 of changed chooses which of the two comparisons is applied to
                // uploadMediaState.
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
            // 0x492492 is the unchanged value for all eight parameter slots.
            if ((dirty and 0x492493) == 4793490 && composer.x()) {
                composer.K()
            } else {
                composer.Q(-585206393)
                var toggleHolder = composer.G()
                val empty = t01.a
                val policy = i42.X
                if (toggleHolder === empty) {
                    toggleHolder = hv0.N(false, policy)
                    composer.a0(toggleHolder)
                }
                val toggled = toggleHolder as m15
                composer.p(false)
                val localController = composer.k(v11.n) as i77
                val scopeHolder = composer.G()
                val coroutineScope = ((if (scopeHolder === empty) g35.e(a65.r(kotlin.coroutines.EmptyCoroutineContext, composer), composer) else scopeHolder) as x11).d
                val examplePrompts = at0.h(
                    "Dolphins having a business meeting, everyone is having fun, in the style of Basquiat",
                    "A beautiful abstract painting of a pet and its owner, the tones are brown, red, and green",
                    "A hippie robot walking a dog down an empty street alone, there are no cars around",
                    "A large fluffy pink elephant in space, flying a rocket with the moon in the background, in the style of 3D",
                )
                composer.Q(-585186074)
                var indexHolder = composer.G()
                if (indexHolder === empty) {
                    indexHolder = py8.x(0)
                    composer.a0(indexHolder)
                }
                val exampleIndex = indexHolder as tj5
                var exampleHolder = kl.i(composer, false, -585184015)
                if (exampleHolder === empty) {
                    // Cycling starts at the first example prompt with index 0. examplePrompts must
                    // not be empty.
                    exampleHolder = hv0.N(examplePrompts[0], policy)
                    composer.a0(exampleHolder)
                }
                val currentExample = exampleHolder as m15
                composer.p(false)
                val inputEmpty = input.length == 0
                composer.Q(-585181151)
                // This holds only when the input slot reads 4 (4 shl 6 = 256), i.e. input was
                // reported changed, so the cycler is rebuilt with the new input.
                val inputChanged = (dirty and 0x380) == 256
                var cycler = composer.G()
                if (inputChanged || cycler === empty) {
                    val created = ExamplePromptCycler(input, examplePrompts, exampleIndex, currentExample, null)
                    composer.a0(created)
                    cycler = created
                }
                composer.p(false)
                // The cycler is keyed on whether input is empty, not on its text.
                a65.i(composer, inputEmpty, cycler as Function2<Any?, Any?, Any?>)
                val sheetBackground = (composer.k(sr7.c) as jw3).e
                val overlayColor = kt0.k
                composer.Q(-585165900)
                // The dismiss action is rebuilt when the scope changes or when sheetState's slot
                // reads 4.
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

        /**
         * Copies until read returns -1 and returns the number of bytes written. Neither stream is
         * closed here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, out: FileOutputStream): Long {
            var nread = 0L

            val buf = ByteArray(DEFAULT_BUFFER_SIZE)
            var n = input.read(buf)

            while (n >= 0) {
                out.write(buf, 0, n)
                nread += n.toLong()
                n = input.read(buf)
            }

            return nread
        }

        @JvmStatic
        fun addDeleteAccountRoute(
            navGraphBuilder: s45,
            navigateBack: xc1,
            navigateToWelcome: Function0<Unit>,
        ) {
            val content = DeleteAccountRouteContent(navigateBack, 1, navigateToWelcome)
            go0.l(navGraphBuilder, "delete_account", null, null, null, null, ix0(-2046710853, content, true), 254)
        }

        @JvmStatic
        fun sameInt(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun applyOverscroll(composer: a11, modifier: kx4): kx4 {
            // The early return happens before the group is opened, so no group is left unbalanced.
            if (modifier.n(ce0.D)) {
                return modifier
            }
            composer.R(1219399079)
            val materialized = modifier.u(hx4.d, j0(4, composer)) as kx4
            composer.p(false)
            return materialized
        }

        @JvmStatic
        fun applyOverscrollGrouped(composer: a11, modifier: kx4): kx4 {
            composer.Q(439770924)
            val materialized = applyOverscroll(composer, modifier)
            composer.p(false)
            return materialized
        }

        @JvmStatic
        fun withNavScrollBehavior(modifier: kx4): kx4 {
            return appendModifier(modifier, e23.s, x4(3, 14))
        }

        @JvmStatic
        fun saveAppLocales(context: Context, localeValue: String) {
            synchronized(localesLock) {
                // If there are no locales, just delete the file, if it exists.
                if (localeValue == "") {
                    context.deleteFile(APPLICATION_LOCALES_RECORD_FILE)
                    return
                }
                // Mode 0 opens the file for private overwrite, so a write that fails after this
                // point leaves a truncated file. The next load then fails to parse, gets an empty
                // value and deletes the file.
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
                    // Closing happens even if serialisation failed. A close error is dropped
                    // because the failure, if any, was already logged.
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        // Ignore
                    }
                }
            }
        }

        @JvmStatic
        fun pullToRefresh(modifier: kx4, state: h36): kx4 {
            val base = hx4.d
            val onPull = u25(1, state, h36::class.java, "onPull", "onPull\$ui_productionRelease(F)F", 0, 6)
            val onRelease = ti4(2, state, h36::class.java, "onRelease", "onRelease\$ui_productionRelease(F)F", 4, 4)
            return f93.t(modifier, f93.t(base, androidx.compose.ui.input.nestedscroll.a.a(base, d36(onPull, onRelease, true), null)))
        }

        /**
         * Returns the stored locale string, or "" when the file is missing, unreadable or has no
         * locales tag.
         */
        @JvmStatic
        fun loadAppLocales(context: Context): String {
            var localeValue = ""
            synchronized(localesLock) {
                val fis: FileInputStream = try {
                    context.openFileInput(APPLICATION_LOCALES_RECORD_FILE)
                } catch (e: FileNotFoundException) {
                    return ""
                }
                try {
                    val parser: XmlPullParser = Xml.newPullParser()
                    parser.setInput(fis, "UTF-8")
                    val outerDepth = parser.depth
                    // The walk stops at the first locales tag or at the end of the outer element.
                    // Any other tags are skipped.
                    while (true) {
                        val type = parser.next()
                        if (type == XmlPullParser.END_DOCUMENT ||
                            (type == XmlPullParser.END_TAG && parser.depth <= outerDepth)
                        ) {
                            break
                        }
                        if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                            continue
                        }
                        val tagName: String = parser.name
                        if (tagName == LOCALES_FILE_TAG) {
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
                // An empty result, including one caused by a parse error, removes the record file,
                // so a broken file is not read again.
                if (localeValue.isEmpty()) {
                    // No app-locales stored: remove the record file.
                    context.deleteFile(APPLICATION_LOCALES_RECORD_FILE)
                }
            }
            return localeValue
        }

        @JvmStatic
        fun withLateralFling(modifier: kx4): kx4 {
            return appendModifier(modifier, e23.s, x4(3, 15))
        }

    }

    /**
     * Bytes are read as signed values, so the thresholds below match the UTF-8 lead-byte ranges:
     * below -32 is 0xC0–0xDF (two bytes), below -16 is 0xE0–0xEF (three bytes), and the rest are
     * four-byte leads. A truncated or malformed sequence throws li3; this decoder never
     * substitutes replacement characters.
     */
    @Throws(li3::class)
    fun decodeUtf8(bytes: ByteArray, index: Int, size: Int): String {
        return when (processorType) {
            0 -> {
                // Or-ing the three values leaves the sign bit set if any of them is negative, so
                // one comparison rejects a negative index, a negative size, or a range that runs
                // past the array end.
                if ((index or size or (bytes.size - index - size)) < 0) {
                    throw ArrayIndexOutOfBoundsException(
                        String.format("buffer length=%d, index=%d, size=%d", bytes.size, index, size),
                    )
                }
                var offset = index
                val limit = offset + size
                // Sizing by byte count is always enough: one to three bytes yield one char, and
                // four bytes yield two chars.
                val chars = CharArray(size)
                var count = 0
                // Leading ASCII run
                while (offset < limit) {
                    val b = bytes[offset]
                    if (b < 0) {
                        break
                    }
                    offset++
                    chars[count] = b.toInt().toChar()
                    count++
                }
                // After the leading ASCII run, each pass consumes either a further ASCII run or
                // exactly one multibyte sequence.
                while (offset < limit) {
                    val next = offset + 1
                    val b = bytes[offset]
                    if (b >= 0) {
                        var pos = count + 1
                        chars[count] = b.toInt().toChar()
                        var cursor = next
                        while (cursor < limit) {
                            val ascii = bytes[cursor]
                            if (ascii < 0) {
                                break
                            }
                            cursor++
                            chars[pos] = ascii.toInt().toChar()
                            pos++
                        }
                        count = pos
                        offset = cursor
                        continue
                    }
                    if (b < -32) {
                        // Two-byte sequence
                        if (next >= limit) {
                            // A sequence cut off by the end of the range is an error here;
                            // partialIsValidUtf8 is the variant that reports a trailing partial
                            // sequence instead.
                            throw li3.a()
                        }
                        offset += 2
                        val b1 = bytes[next]
                        // Leads 0xC0 and 0xC1 (below -62) could only encode values under 0x80, so
                        // they are rejected as overlong.
                        if (b < -62 || xg1.t(b1)) {
                            throw li3.a()
                        }
                        // Example: C3 A9 gives (0x29) or (0x03 shl 6) = 0xE9.
                        chars[count] = ((b1.toInt() and 0x3f) or ((b.toInt() and 0x1f) shl 6)).toChar()
                        count++
                        continue
                    }
                    if (b < -16) {
                        // Three-byte sequence
                        if (next >= limit - 1) {
                            throw li3.a()
                        }
                        val third = offset + 2
                        val b1 = bytes[next]
                        offset += 3
                        val b2 = bytes[third]
                        // With lead 0xE0 (-32), a second byte below 0xA0 would be overlong. With
                        // lead 0xED (-19), a second byte of 0xA0 or more would encode a surrogate
                        // in U+D800–U+DFFF.
                        if (xg1.t(b1) || (b.toInt() == -32 && b1 < -96) || (b.toInt() == -19 && b1 >= -96) || xg1.t(b2)) {
                            throw li3.a()
                        }
                        // Example: E2 82 AC gives (0x2 shl 12) or (0x02 shl 6) or 0x2C = U+20AC.
                        chars[count] = (((b1.toInt() and 0x3f) shl 6) or ((b.toInt() and 0xf) shl 12) or (b2.toInt() and 0x3f)).toChar()
                        count++
                        continue
                    }
                    // Four-byte sequence, written as a surrogate pair
                    if (next >= limit - 2) {
                        throw li3.a()
                    }
                    val b1 = bytes[next]
                    val fourth = offset + 3
                    val b2 = bytes[offset + 2]
                    offset += 4
                    val b3 = bytes[fourth]
                    // Adding 112 to the second byte and the lead's low bits shifted into the top
                    // rejects four-byte sequences that encode values below U+10000 or above
                    // U+10FFFF, and leads 0xF5 and up. For example, F4 8F passes, while F4 90 and
                    // F0 8F both give a nonzero shift result.
                    if (xg1.t(b1) || ((b1 + 112 + (b.toInt() shl 28)) shr 30) != 0 || xg1.t(b2) || xg1.t(b3)) {
                        throw li3.a()
                    }
                    val codePoint = ((b1.toInt() and 0x3f) shl 12) or ((b.toInt() and 7) shl 18) or
                        ((b2.toInt() and 0x3f) shl 6) or (b3.toInt() and 0x3f)
                    // The code point is split into a surrogate pair. For example, U+1F600: 0x1F600
                    // ushr 10 = 0x7D, plus 0xD7C0 gives 0xD83D, and 0x200 plus 0xDC00 gives
                    // 0xDE00.
                    chars[count] = ((codePoint ushr 10) + 55232).toChar()
                    chars[count + 1] = ((codePoint and 0x3ff) + 56320).toChar()
                    count += 2
                }
                String(chars, 0, count)
            }
            else -> {
                val charset: Charset = eh3.a
                val decoded = String(bytes, index, size, charset)
                // String(bytes, charset) replaces malformed input rather than failing. A U+FFFD in
                // the result is only accepted when re-encoding it gives back the original bytes,
                // so a literal U+FFFD in valid input still decodes.
                if (decoded.contains("\ufffd") &&
                    !Arrays.equals(decoded.toByteArray(charset), Arrays.copyOfRange(bytes, index, size + index))
                ) {
                    throw li3.a()
                }
                decoded
            }
        }
    }

    /**
     * Writes input as UTF-8 into out starting at offset and uses at most length bytes. It returns
     * the index just past the last byte written, not a byte count. For example, offset 10 with
     * "aé" writes 61 C3 A9 and returns 13.
     */
    fun encodeUtf8(input: String, out: ByteArray, offset: Int, length: Int): Int {
        return when (processorType) {
            0 -> {
                val utf16Length = input.length
                val limit = length + offset
                var charIndex = 0
                while (charIndex < utf16Length) {
                    val target = charIndex + offset
                    if (target >= limit) {
                        break
                    }
                    val c = input[charIndex]
                    if (c >= '\u0080') {
                        break
                    }
                    out[target] = c.code.toByte()
                    charIndex++
                }
                var position: Int
                // An all-ASCII input writes one byte per char, so the end index is simply offset
                // plus the input length.
                if (charIndex == utf16Length) {
                    position = offset + utf16Length
                } else {
                    position = offset + charIndex
                    while (charIndex < utf16Length) {
                        val c = input[charIndex]
                        if (c < '\u0080' && position < limit) {
                            out[position] = c.code.toByte()
                            position++
                        } else if (c < '\u0800' && position <= limit - 2) {
                            val second = position + 1
                            out[position] = ((c.code ushr 6) or 0x3c0).toByte()
                            position += 2
                            out[second] = ((c.code and 0x3f) or 0x80).toByte()
                        } else {
                            // This branch is reached for every surrogate, and for any char that no
                            // longer fits because fewer than three bytes remain. A surrogate pair
                            // needs four bytes.
                            if ((c >= '\ud800' && '\udfff' >= c) || position > limit - 3) {
                                if (position <= limit - 4) {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex != input.length) {
                                        val low = input[nextIndex]
                                        if (Character.isSurrogatePair(c, low)) {
                                            val codePoint = Character.toCodePoint(c, low)
                                            out[position] = ((codePoint ushr 18) or 0xf0).toByte()
                                            out[position + 1] = (((codePoint ushr 12) and 0x3f) or 0x80).toByte()
                                            val fourth = position + 3
                                            out[position + 2] = (((codePoint ushr 6) and 0x3f) or 0x80).toByte()
                                            position += 4
                                            out[fourth] = ((codePoint and 0x3f) or 0x80).toByte()
                                            charIndex = nextIndex + 1
                                            continue
                                        }
                                        charIndex = nextIndex
                                    }
                                    throw b88(--charIndex, utf16Length)
                                }
                                // Once the buffer is too small, an unpaired surrogate is still
                                // reported as b88 before the bounds error. The exception type
                                // therefore tells whether the input or the buffer caused the
                                // failure.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex == input.length || !Character.isSurrogatePair(c, input[nextIndex])) {
                                        throw b88(charIndex, utf16Length)
                                    }
                                }
                                throw ArrayIndexOutOfBoundsException("Failed writing $c at index $position")
                            }
                            // The 0x1e0 bits become 0xE0 once truncated. '€' (U+20AC) is written
                            // as E2 82 AC.
                            out[position] = ((c.code ushr 12) or 0x1e0).toByte()
                            val third = position + 2
                            out[position + 1] = (((c.code ushr 6) and 0x3f) or 0x80).toByte()
                            position += 3
                            out[third] = ((c.code and 0x3f) or 0x80).toByte()
                        }
                        charIndex++
                    }
                }
                position
            }
            else -> {
                var address = offset.toLong()
                val limit = length + address
                val utf16Length = input.length
                // Every UTF-16 unit needs at least one output byte, so input longer than length
                // can never fit. This check also keeps the range inside out.
                if (utf16Length > length || out.size - length < offset) {
                    throw ArrayIndexOutOfBoundsException(
                        "Failed writing " + input[utf16Length - 1] + " at index " + (offset + length),
                    )
                }
                var charIndex = 0
                // There is no limit check in this ASCII loop: the check above guarantees the chars
                // left to write never outnumber the bytes available.
                while (charIndex < utf16Length) {
                    val c = input[charIndex]
                    if (c >= '\u0080') {
                        break
                    }
                    y48.n(out, address, c.code.toByte())
                    charIndex++
                    address = 1L + address
                }
                if (charIndex != utf16Length) {
                    while (charIndex < utf16Length) {
                        val c = input[charIndex]
                        if (c < '\u0080' && address < limit) {
                            y48.n(out, address, c.code.toByte())
                            address += 1L
                        } else if (c < '\u0800' && address <= limit - 2L) {
                            val second = address + 1L
                            y48.n(out, address, ((c.code ushr 6) or 0x3c0).toByte())
                            address += 2L
                            y48.n(out, second, ((c.code and 0x3f) or 0x80).toByte())
                        } else {
                            if ((c >= '\ud800' && '\udfff' >= c) || address > limit - 3L) {
                                if (address <= limit - 4L) {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex != utf16Length) {
                                        val low = input[nextIndex]
                                        if (Character.isSurrogatePair(c, low)) {
                                            val codePoint = Character.toCodePoint(c, low)
                                            y48.n(out, address, ((codePoint ushr 18) or 0xf0).toByte())
                                            y48.n(out, address + 1L, (((codePoint ushr 12) and 0x3f) or 0x80).toByte())
                                            val fourth = 3L + address
                                            y48.n(out, address + 2L, (((codePoint ushr 6) and 0x3f) or 0x80).toByte())
                                            address += 4L
                                            y48.n(out, fourth, ((codePoint and 0x3f) or 0x80).toByte())
                                            charIndex = nextIndex + 1
                                            continue
                                        }
                                        charIndex = nextIndex
                                    }
                                    throw b88(--charIndex, utf16Length)
                                }
                                if ('\ud800' <= c && c <= '\udfff') {
                                    val nextIndex = charIndex + 1
                                    if (nextIndex == utf16Length || !Character.isSurrogatePair(c, input[nextIndex])) {
                                        throw b88(charIndex, utf16Length)
                                    }
                                }
                                throw ArrayIndexOutOfBoundsException("Failed writing $c at index $address")
                            }
                            y48.n(out, address, ((c.code ushr 12) or 0x1e0).toByte())
                            val third = address + 2L
                            y48.n(out, address + 1L, (((c.code ushr 6) and 0x3f) or 0x80).toByte())
                            address += 3L
                            y48.n(out, third, ((c.code and 0x3f) or 0x80).toByte())
                        }
                        charIndex++
                    }
                }
                // Address started at offset, so this is the end index, matching the other branch.
                address.toInt()
            }
        }
    }

    // Returns 0 for complete valid UTF-8, -1 for invalid input, otherwise the state of a trailing partial sequence.
    fun partialIsValidUtf8(bytes: ByteArray, index: Int, limit: Int): Int {
        when (processorType) {
            0 -> {
                var offset = index
                while (offset < limit && bytes[offset] >= 0) {
                    offset++
                }
                if (offset < limit) {
                    while (offset < limit) {
                        val next = offset + 1
                        val b = bytes[offset]
                        if (b < 0) {
                            if (b < -32) {
                                if (next >= limit) {
                                    // When only a two-byte lead remains, the lead byte itself is
                                    // returned as the partial state. It is always negative but
                                    // never -1.
                                    return b.toInt()
                                }
                                if (b >= -62) {
                                    offset += 2
                                    // -65 is 0xBF, so a byte at or below it (signed) is a
                                    // continuation byte 0x80–0xBF.
                                    if (bytes[next] <= -65) {
                                        continue
                                    }
                                }
                            } else if (b < -16) {
                                if (next >= limit - 1) {
                                    // When two or fewer bytes remain after a three-byte lead,
                                    // d88.a computes the partial state from the bytes that are
                                    // left.
                                    return d88.a(bytes, next, limit)
                                }
                                val third = offset + 2
                                val b1 = bytes[next]
                                if (b1 <= -65 && (b.toInt() != -32 || b1 >= -96) && (b.toInt() != -19 || b1 < -96)) {
                                    offset += 3
                                    if (bytes[third] <= -65) {
                                        continue
                                    }
                                }
                            } else {
                                if (next >= limit - 2) {
                                    return d88.a(bytes, next, limit)
                                }
                                val third = offset + 2
                                var b1 = bytes[next].toInt()
                                if (b1 <= -65) {
                                    b1 += 112
                                    if (((b1 + (b.toInt() shl 28)) shr 30) == 0) {
                                        val fourth = offset + 3
                                        if (bytes[third] <= -65) {
                                            offset += 4
                                            if (bytes[fourth] <= -65) {
                                                continue
                                            }
                                        }
                                    }
                                }
                            }
                            // Every failed continuation, overlong or range check falls through to
                            // here.
                            return -1
                        }
                        offset = next
                    }
                    return 0
                }
                // Only ASCII bytes were found.
                return 0
            }
            else -> {
                // Unlike decodeUtf8, this checks the end position limit rather than a size.
                if ((index or limit or (bytes.size - limit)) < 0) {
                    throw ArrayIndexOutOfBoundsException(
                        String.format("Array length=%d, index=%d, limit=%d", bytes.size, index, limit),
                    )
                }
                val start = index.toLong()
                val total = (limit - start).toInt()
                var asciiCount: Int
                // Word-at-a-time scanning is only tried for 16 or more bytes. Shorter input goes
                // straight to the byte loop.
                if (total >= 16) {
                    // The number of single bytes read before the 8-byte steps begin. Example:
                    // index 3 gives 5 single reads; index 8 gives 8, not 0.
                    val unaligned = 8 - (start.toInt() and 7)
                    var address = start
                    asciiCount = 0
                    outer@ while (true) {
                        if (asciiCount >= unaligned) {
                            // Skip whole words while no byte has its high bit set
                            while (true) {
                                val nextCount = asciiCount + 8
                                if (nextCount > total) {
                                    break
                                }
                                val wordAddress = y48.f + address
                                // The mask has the high bit of each of the 8 bytes set, so a
                                // nonzero result means the word contains a non-ASCII byte and
                                // scanning drops back to single bytes.
                                if ((y48.c.h(wordAddress, bytes) and 0x8080808080808080uL.toLong()) != 0L) {
                                    break
                                }
                                address += 8L
                                asciiCount = nextCount
                            }
                            while (asciiCount < total) {
                                val nextAddress = address + 1L
                                if (y48.g(bytes, address) < 0) {
                                    break@outer
                                }
                                asciiCount++
                                address = nextAddress
                            }
                            // Reached only when every byte in the range was ASCII, so remaining
                            // becomes 0 and the call returns 0.
                            asciiCount = total
                            break
                        }
                        val nextAddress = address + 1L
                        if (y48.g(bytes, address) < 0) {
                            break
                        }
                        asciiCount++
                        address = nextAddress
                    }
                } else {
                    asciiCount = 0
                }
                var remaining = total - asciiCount
                var address = start + asciiCount
                while (true) {
                    var b: Byte = 0
                    while (remaining > 0) {
                        val nextAddress = address + 1L
                        b = y48.g(bytes, address)
                        if (b < 0) {
                            address = nextAddress
                            break
                        }
                        remaining--
                        address = nextAddress
                    }
                    if (remaining == 0) {
                        return 0
                    }
                    // The number of bytes still in range after the lead byte. It decides whether a
                    // sequence is complete or a trailing partial.
                    val afterLead = remaining - 1
                    if (b < -32) {
                        if (afterLead == 0) {
                            return b.toInt()
                        }
                        // remaining drops by the whole sequence length before the continuation
                        // bytes are checked. On a failed check the loop breaks and returns -1, so
                        // the early decrement never leaks out.
                        remaining -= 2
                        if (b >= -62) {
                            val nextAddress = address + 1L
                            if (y48.g(bytes, address) <= -65) {
                                address = nextAddress
                                continue
                            }
                        }
                    } else if (b < -16) {
                        if (afterLead < 2) {
                            // Fewer than two bytes after a three-byte lead make this a trailing
                            // partial. partialCodePoint turns the lead and the 0 or 1 bytes after
                            // it into the state.
                            return partialCodePoint(address, bytes, b.toInt(), afterLead)
                        }
                        remaining -= 3
                        val nextAddress = address + 1L
                        val second = y48.g(bytes, address)
                        if (second <= -65 && (b.toInt() != -32 || second >= -96) && (b.toInt() != -19 || second < -96)) {
                            address += 2L
                            if (y48.g(bytes, nextAddress) <= -65) {
                                continue
                            }
                        }
                    } else {
                        if (afterLead < 3) {
                            return partialCodePoint(address, bytes, b.toInt(), afterLead)
                        }
                        remaining -= 4
                        val nextAddress = address + 1L
                        var second = y48.g(bytes, address).toInt()
                        if (second <= -65) {
                            second += 112
                            if (((second + (b.toInt() shl 28)) shr 30) == 0) {
                                val thirdAddress = address + 2L
                                if (y48.g(bytes, nextAddress) <= -65) {
                                    address += 3L
                                    if (y48.g(bytes, thirdAddress) <= -65) {
                                        continue
                                    }
                                }
                            }
                        }
                    }
                    break
                }
                return -1
            }
        }
    }
}
