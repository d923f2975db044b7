/*
 * Groups static helpers of two kinds: composable UI functions and plain computations. Each
 * composable folds the comparison result for every argument into a dirty bitmask derived from
 * changed. It takes a short path when that mask and composer.x() allow, otherwise emits its
 * content, and finally, if composer.r() is non-null, stores a record of its inputs in that scope's
 * d field. Route functions resolve a view model and pass the value read from its uiState to the
 * matching screen. SubscriptionContent nests SubscriptionHeader, SubscriptionActions and
 * SubscriptionFooter and forwards shifted bits of its own mask to them, while
 * toGenerateVideoRequest relies on buildStyledPrompt and no helper keeps shared state.
 */
package unnamed

import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger

abstract class ComposeDecoderUtils {

    companion object {

        /**
         * Resolves an AspectRatioViewModel, reads its uiState and renders AspectRatioScreen with a
         * remembered reference to the view model's updateSelectedRatio. In the default branch the
         * view model comes from the ViewModelStoreOwner that md4.a finds through the composer, and
         * an IllegalStateException is thrown when there is none. The scope record at the end
         * receives the resolved instance, not the argument.
         */
        @JvmStatic
        fun AspectRatioRoute(onBackClick: si4, viewModel: AspectRatioViewModel?, composer: a11, changed: Int) {
            composer.S(550842493)
            // Bits 1–2 of dirty describe onBackClick: if the caller left them at zero they become
            // 4 when composer.h(onBackClick) returns true and 2 otherwise, and every other bit of
            // changed is kept. With changed = 0 and h returning false, dirty starts as 2.
            var dirty = if ((changed and 6) == 0) (if (composer.h(onBackClick)) 4 else 2) or changed else changed
            // The view-model slot (bits 4–5) is never compared; when the caller left it empty it
            // is forced to 0x10, so this slot never stops the short path by itself.
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            var currentViewModel = viewModel
            // 0x13 tests bits 0, 1 and 4, and 18 means bits 1 and 4 set with bit 0 clear. Tracing
            // changed = 0: h false gives 2 or 16 = 18, which takes the short path if composer.x()
            // is also true; h true gives 20, and 20 and 0x13 = 16, so the body runs.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.K()
            } else {
                composer.M()
                // The passed viewModel is kept only when bit 0 of changed is set and composer.w()
                // returns false; with bit 0 clear the default branch below runs and replaces it,
                // even when a non-null viewModel was supplied.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.K()
                } else {
                    // Default view model obtained from the current ViewModelStoreOwner
                    composer.R(1890788296)
                    val owner = md4.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = eh7.j(owner, composer)
                    composer.R(1729797275)
                    // Creation extras come from the owner itself only when it is a b43; any other
                    // owner gets vd1.b.
                    val extras = if (owner is b43) owner.e() else vd1.b
                    val created = i58.K(AspectRatioViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    currentViewModel = created as AspectRatioViewModel
                }
                // Clearing bits 4–6 drops the view-model slot. The shift below then moves
                // onBackClick's bits 1–2 into bits 4–6, the slot of AspectRatioScreen's second
                // parameter: 4 shl 3 = 32, and 32 and 0x70 = 32.
                val dirtyWithoutViewModel = dirty and 0x70.inv()
                composer.q()
                // currentViewModel is either the argument kept by the first branch or the instance
                // just created; a null argument on the keeping branch makes this !! throw.
                val state = v08.w(currentViewModel!!.uiState, composer).value as AspectRatioUiState
                composer.Q(-1606044841)
                val viewModelChanged = composer.h(currentViewModel)
                var remembered = composer.G()
                // The function reference is rebuilt only when composer.h(currentViewModel) returns
                // true or composer.G() returns the t01.a marker, and the new one is stored with
                // composer.a0; otherwise the stored object is reused, so AspectRatioScreen gets
                // the same callback object across passes.
                if (viewModelChanged || remembered === t01.a) {
                    // Binds updateSelectedRatio on this view model, whose JVM descriptor takes a
                    // SelectableAspectRatio and returns void, as a one-argument callable that is
                    // later cast to Function1.
                    val reference = oe(
                        1, currentViewModel, AspectRatioViewModel::class.java, "updateSelectedRatio",
                        "updateSelectedRatio(Lai/brarazo/mobile/core/preferences/model/SelectableAspectRatio;)V", 0, 2
                    )
                    composer.a0(reference)
                    remembered = reference
                }
                val onRatioSelected = remembered as ws3
                composer.p(false)
                AspectRatioScreen(
                    state, onBackClick, onRatioSelected as Function1<*, *>, composer,
                    (dirtyWithoutViewModel shl 3) and 0x70
                )
            }
            // composer.r() may return null, and scope.d is set only when it does not. The v7
            // record holds the original changed, onBackClick and the resolved view model;
            // DeveloperToolsRoute and SubscriptionFooter build v7 too, each with a different
            // integer second argument.
            val scope = composer.r()
            if (scope != null) {
                scope.d = v7(changed, 1, onBackClick, currentViewModel)
            }
        }

        /**
         * Builds a three-slot dirty mask for state, onBackClick and onRatioSelected, comparing
         * state with composer.f and both callbacks with composer.h, then unless it can skip hands
         * id0.e a lambda built by zt from all three, wrapped through v42.F.
         */
        @JvmStatic
        fun AspectRatioScreen(
            state: AspectRatioUiState,
            onBackClick: si4,
            onRatioSelected: Function1<*, *>,
            composer: a11,
            changed: Int,
        ) {
            composer.S(2113031676)
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onBackClick)) 32 else 16)
            }
            // Slots: state in bits 1–2, onBackClick in bits 4–5, onRatioSelected in bits 7–8; bits
            // the caller already filled in 0x180 are taken as given.
            val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.h(onRatioSelected)) 256 else 128) else dirty
            // 0x93 tests bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 with bit 0 clear. With
            // changed = 0 and every comparison false the mask is 2 + 16 + 128 = 146; any
            // comparison returning true puts its slot at the higher value (4, 32 or 256) and
            // forces the body.
            if ((fullDirty and 0x93) == 146 && composer.x()) {
                composer.K()
            } else {
                id0.e(
                    null, null, null,
                    v42.F(-487926416, zt(onBackClick, state, onRatioSelected, 0), composer), composer, 3072, 7
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = wt(state, onBackClick, onRatioSelected, changed, 0)
            }
        }

        /**
         * Uses the same view-model resolution as AspectRatioRoute, here for
         * DeveloperToolsViewModel, and passes the value read from its uiState straight to
         * DeveloperToolsScreen with a null modifier and no remembered callback.
         */
        @JvmStatic
        fun DeveloperToolsRoute(navigateBack: xc1, viewModel: DeveloperToolsViewModel?, composer: a11, changed: Int) {
            composer.S(127340738)
            var dirty = if ((changed and 6) == 0) (if (composer.h(navigateBack)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or 0x10
            }
            var currentViewModel = viewModel
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.K()
            } else {
                composer.M()
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.K()
                } else {
                    // Default view model obtained from the current ViewModelStoreOwner
                    composer.R(1890788296)
                    val owner = md4.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = eh7.j(owner, composer)
                    composer.R(1729797275)
                    val extras = if (owner is b43) owner.e() else vd1.b
                    val created = i58.K(DeveloperToolsViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    currentViewModel = created as DeveloperToolsViewModel
                }
                // Only navigateBack's bits survive; shifted left by 3 they land in bits 4–6, the
                // slot of DeveloperToolsScreen's second parameter.
                val dirtyWithoutViewModel = dirty and 0x70.inv()
                composer.q()
                DeveloperToolsScreen(
                    v08.w(currentViewModel!!.uiState, composer).value as DeveloperToolsUiState,
                    navigateBack, null, composer, (dirtyWithoutViewModel shl 3) and 0x70
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = v7(changed, 5, navigateBack, currentViewModel)
            }
        }

        /**
         * The skip decision depends only on state and navigateBack, because the modifier slot is
         * always forced. When the body runs, id0.e receives a modifier made by
         * androidx.compose.ui.platform.a.a from xg1.G over c.c and xg1.z(composer) together with
         * the string "screen_developer_tools", plus a lambda built by yt from state and
         * navigateBack.
         */
        @JvmStatic
        fun DeveloperToolsScreen(
            state: DeveloperToolsUiState,
            navigateBack: Function0<*>,
            modifier: kx4?,
            composer: a11,
            changed: Int,
        ) {
            composer.S(677017872)
            val dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            val usedModifier: kx4?
            val fullDirty = (if ((changed and 0x30) == 0) dirty or (if (composer.h(navigateBack)) 32 else 16) else dirty) or 0x180
            if ((fullDirty and 0x93) == 146 && composer.x()) {
                composer.K()
                usedModifier = modifier
            } else {
                val defaultModifier = hx4.d
                id0.e(
                    androidx.compose.ui.platform.a.a(
                        xg1.G(androidx.compose.foundation.layout.c.c, xg1.z(composer)),
                        "screen_developer_tools"
                    ),
                    null, null, v42.F(1762867332, yt(state, 8, navigateBack), composer), composer, 3072, 6
                )
                // usedModifier is hx4.d after the body and the caller's modifier after the short
                // path; scope.d receives whichever of the two was set.
                usedModifier = defaultModifier
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = wt(state, navigateBack, usedModifier, changed, 7)
            }
        }

        /**
         * Lays out a column holding the memory image and, below it, a row with the author's avatar
         * and a column of two texts. The image and the row take widthFraction of the width, the
         * column's horizontal alignment follows gravity, and tapping the image runs a remembered
         * zf2 built from onMemoryClick and model.
         */
        @JvmStatic
        fun FeaturedMemory(
            model: FeaturedMemoryModel,
            gravity: FeaturedMemoryGravity,
            onMemoryClick: Function1<*, *>,
            modifier: kx4?,
            composer: a11,
            changed: Int,
        ) {
            composer.S(1859768722)
            var dirty = if ((changed and 6) == 0) (if (composer.h(model)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(gravity)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onMemoryClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            // 0x493 tests bit 0 and the low bit of each of the four slots. 1170 = 2 + 16 + 128 +
            // 1024, the value reached when changed is 0 and every comparison returns false.
            if ((dirty and 0x493) == 1170 && composer.x()) {
                composer.K()
            } else {
                // Center uses the full width (1.0); every other gravity uses 0.7 of it.
                val widthFraction = if (gravity == FeaturedMemoryGravity.Center) 1.0f else 0.7f
                val columnArrangement = hs.c
                val startAlignment = i42.B
                // Mapping by ordinal ties the result to FeaturedMemoryGravity's declaration order:
                // 0 gives i42.C, 1 gives i42.B and 2 gives i42.D, and any further constant reaches
                // the f85 throw. Reordering or adding constants changes this mapping.
                val horizontalAlignment: r70 = when (gravity.ordinal) {
                    0 -> i42.C
                    1 -> startAlignment
                    2 -> i42.D
                    else -> throw f85(0)
                }

                // Outer column
                val columnPolicy = du0.a(columnArrangement, horizontalAlignment, composer, 0)
                // Each layout node in this function follows one sequence: read composer.P and
                // composer.m(), materialize the modifier with z78.p, call composer.U(), then
                // composer.l(nodeFactory) when composer.O is true or composer.d0() otherwise.
                // After that sf.N writes the measure policy, the local map and the modifier. The
                // key hash is written only when composer.O is true or composer.G() differs from
                // it, and the nested row and text column reuse the same four setters.
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = z78.p(composer, modifier)
                val nodeFactory = p01.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = p01.f
                sf.N(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = p01.e
                sf.N(composer, localMap, setLocalMap)
                val setKeyHash = p01.g
                if (composer.O || composer.G() != keyHash) {
                    g35.q(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = p01.d
                sf.N(composer, materialized, setModifier)

                // The painter is qi7.r applied to kn5.y(model.image), and the description is
                // "featured memory by " followed by the author's name, e.g. "featured memory by
                // Sam".
                val imagePainter = qi7.r(kn5.y(model.image, composer), composer, 0)
                val author = model.author
                val contentDescription = "featured memory by " + author.name
                val contentScale = a71.a
                val emptyModifier = hx4.d
                // Modifiers apply in this order: c.c with widthFraction, then a.d with
                // model.aspectRatio, then r58.i with nk6.a; l86.x later adds onClick on top of the
                // result.
                val imageModifier = r58.i(
                    androidx.compose.foundation.layout.a.d(
                        androidx.compose.foundation.layout.c.c(emptyModifier, widthFraction),
                        model.aspectRatio
                    ),
                    nk6.a
                )
                composer.Q(-2037592875)
                // dirty and 0x380 == 256 holds only when onMemoryClick's slot reported 256. The
                // Boolean or is not short-circuit, so composer.h(model) runs on every pass
                // whatever the first test gives. The zf2 is rebuilt when either test is true or
                // composer.G() returns the t01.a marker.
                val invalid = ((dirty and 0x380) == 256) or composer.h(model)
                var remembered = composer.G()
                if (invalid || remembered === t01.a) {
                    remembered = zf2(onMemoryClick, model, 0)
                    composer.a0(remembered)
                }
                val onClick = remembered as Function0<*>
                composer.p(false)
                hv0.b(imagePainter, contentDescription, l86.x(imageModifier, onClick), null, contentScale, 0.0f, null, composer, 24576, 104)

                // Author row
                val rowModifier = androidx.compose.foundation.layout.c.c(emptyModifier, widthFraction)
                val rowPolicy = tk6.b(hs.b, i42.y, composer, 0)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = z78.p(composer, rowModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, rowPolicy, setMeasurePolicy)
                sf.N(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.G() != rowKeyHash) {
                    g35.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                sf.N(composer, rowMaterialized, setModifier)
                val avatarPainter = qi7.r(author.avatar, composer, 0)
                // The avatar uses c.j with 40 passed through r58.i with mk6.a, a different second
                // argument from the image's nk6.a.
                val avatarModifier = r58.i(androidx.compose.foundation.layout.c.j(emptyModifier, 40f), mk6.a)
                hv0.b(avatarPainter, author.name, avatarModifier, null, contentScale, 0.0f, null, composer, 24576, 104)

                // Author text column
                val textPolicy = du0.a(gs.c, startAlignment, composer, 0)
                val textKeyHash = composer.P
                val textLocalMap = composer.m()
                val textMaterialized = z78.p(composer, emptyModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, textPolicy, setMeasurePolicy)
                sf.N(composer, textLocalMap, setLocalMap)
                if (composer.O || composer.G() != textKeyHash) {
                    g35.q(textKeyHash, composer, textKeyHash, setKeyHash)
                }
                sf.N(composer, textMaterialized, setModifier)
                // Kotlin's uppercase() does not depend on the device locale, so the label is
                // always "MADE BY".
                val madeBy = "Made BY".uppercase()
                val typographyLocal = sr7.b
                // Styles and colors are read through composer.k from sr7.b and sr7.c and cast to
                // ky3 and jw3; any other object under those keys makes the cast throw
                // ClassCastException.
                val labelStyle = (composer.k(typographyLocal) as ky3).h
                val colorsLocal = sr7.c
                kq7.b(
                    madeBy, null, (composer.k(colorsLocal) as jw3).c, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, labelStyle, composer, 0, 0, 65530
                )
                val nameStyle = (composer.k(typographyLocal) as ky3).p
                val nameColor = (composer.k(colorsLocal) as jw3).a
                kq7.b(
                    author.name, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    nameStyle, composer, 0, 3072, 57338
                )
                // One composer.p(true) for each of the three nodes started with composer.U()
                // above, taken innermost first: the text column, then the author row, then the
                // outer column.
                composer.p(true)
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                // h70 builds the scope record from all four inputs and the original changed.
                scope.d = h70(model, gravity, onMemoryClick, modifier, changed, 7)
            }
        }

        /**
         * Shows a title and one descriptive text below it. Which string resource supplies the text
         * depends only on whether the current tier is Explorer, and both resources receive the
         * current plan's name twice as format arguments.
         */
        @JvmStatic
        fun SubscriptionFooter(state: SubscriptionState, modifier: kx4, composer: a11, changed: Int) {
            composer.S(1015537914)
            val dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            val fullDirty = if ((changed and 0x30) == 0) dirty or (if (composer.f(modifier)) 32 else 16) else dirty
            // The test is inverted: the body runs unless state reported 2, modifier reported 16
            // and bit 0 is clear while composer.x() also returns true.
            if ((fullDirty and 0x13) != 18 || !composer.x()) {
                // Takes the first plan whose tier equals currentTier; with no match, or an empty
                // plan list, the name is the empty string. With plans tiered [A, B] and
                // currentTier B, the second plan's name is used.
                val currentPlanName = state.plans.firstOrNull { it.plan.tier == state.currentTier }?.plan?.name ?: ""
                val paddedModifier = androidx.compose.foundation.layout.a.g(modifier)
                val columnPolicy = du0.a(gs.g(16f), i42.B, composer, 6)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = z78.p(composer, paddedModifier)
                val nodeFactory = p01.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, columnPolicy, p01.f)
                sf.N(composer, localMap, p01.e)
                val setKeyHash = p01.g
                if (composer.O || composer.G() != keyHash) {
                    g35.q(keyHash, composer, keyHash, setKeyHash)
                }
                sf.N(composer, materialized, p01.d)
                val title = xh3.V(2131886788, composer)
                val typographyLocal = sr7.b
                val titleStyle = (composer.k(typographyLocal) as ky3).j
                val colorsLocal = sr7.c
                kq7.b(
                    title, null, (composer.k(colorsLocal) as jw3).b, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, composer, 0, 0, 65530
                )
                // Each branch calls composer.Q with its own key before its text and
                // composer.p(false) after it, so the Explorer and non-Explorer variants are
                // bracketed separately.
                if (state.currentTier == SubscriptionTier.Explorer) {
                    composer.Q(-1792744607)
                    val formatArgs = arrayOf<Any>(currentPlanName, currentPlanName)
                    val description = xh3.W(2131886773, formatArgs, composer)
                    val descriptionStyle = (composer.k(typographyLocal) as ky3).r
                    kq7.b(
                        description, null, (composer.k(colorsLocal) as jw3).b, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530
                    )
                    composer.p(false)
                } else {
                    val formatArgs = arrayOf<Any>(currentPlanName, currentPlanName)
                    composer.Q(-1792391734)
                    val description = xh3.W(2131886776, formatArgs, composer)
                    val descriptionStyle = (composer.k(typographyLocal) as ky3).r
                    kq7.b(
                        description, null, (composer.k(colorsLocal) as jw3).b, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530
                    )
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.K()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = v7(changed, 26, state, modifier)
            }
        }

        /**
         * Passes state unchanged to iq8.f, together with a title from a string resource and
         * content built by ir around removeDraft and wrapped through v42.F. The flags forward
         * state's slot (dirty and 0xe) and add 0x180000.
         */
        @JvmStatic
        fun RemoveDraftSheet(state: ow3, removeDraft: Function0<*>, composer: a11, changed: Int) {
            composer.S(826026556)
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(removeDraft)) 32 else 16)
            }
            // Skips only when state reported 2, removeDraft reported 16 and bit 0 is clear, and
            // composer.x() returns true; e.g. changed = 0 with both comparisons false gives 18.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.K()
            } else {
                iq8.f(
                    state, null, false, null, xh3.V(2131886197, composer), null,
                    v42.F(972553248, ir(removeDraft, 10), composer), composer, (dirty and 0xe) or 0x180000, 46
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // jr1 records state, removeDraft and the original changed for the scope.
                scope.d = jr1(state, removeDraft, changed, 1)
            }
        }

        /**
         * Builds a column scrolled by scrollState that starts with SubscriptionHeader and then
         * holds an offset column. That column contains the period selector, the plans row, an
         * optional banner, a pw3.a call, SubscriptionActions and SubscriptionFooter, and it ends
         * with a spacer of contentPadding.c() plus 44.
         */
        @JvmStatic
        fun SubscriptionContent(
            state: SubscriptionState,
            onPeriodClick: Function1<*, *>,
            onPlanClick: Function1<*, *>,
            onRestorePurchaseClick: Function0<*>,
            scrollState: bp6,
            contentPadding: lh5,
            modifier: kx4?,
            composer: a11,
            changed: Int,
        ) {
            composer.S(-1364400505)
            var dirty = if ((changed and 6) == 0) (if (composer.f(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onPeriodClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onPlanClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onRestorePurchaseClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(scrollState)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(contentPadding)) 131072 else 65536)
            }
            // Seven slots of three bits each, one per parameter. 0x92493 tests bit 0 and the low
            // bit of every slot, and 599186 = 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 is the
            // value when every comparison returns false and bit 0 is clear.
            val fullDirty = if ((0x180000 and changed) == 0) dirty or (if (composer.f(modifier)) 1048576 else 524288) else dirty
            if ((fullDirty and 0x92493) == 599186 && composer.x()) {
                composer.K()
            } else {
                composer.Q(-102667725)
                // measuredHeight is created once from py8.x(0) and then reused with no key. Both
                // ia2 lambdas below close over this one holder: one becomes the offset block of
                // the plans column, and the other is attached to the period selector through
                // androidx.compose.ui.layout.a.e.
                var rememberedHeight = composer.G()
                val empty = t01.a
                if (rememberedHeight === empty) {
                    rememberedHeight = py8.x(0)
                    composer.a0(rememberedHeight)
                }
                val measuredHeight = rememberedHeight as tj5
                composer.p(false)
                val linkHandler = composer.k(v11.p) as jj
                val scrollModifier = xg1.G(androidx.compose.foundation.layout.c.c(modifier, 1.0f), scrollState)
                val centerAlignment = i42.C
                val topArrangement = gs.c

                // Scrollable root column
                val columnPolicy = du0.a(topArrangement, centerAlignment, composer, 48)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = z78.p(composer, scrollModifier)
                val nodeFactory = p01.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                val setMeasurePolicy = p01.f
                sf.N(composer, columnPolicy, setMeasurePolicy)
                val setLocalMap = p01.e
                sf.N(composer, localMap, setLocalMap)
                val setKeyHash = p01.g
                if (composer.O || composer.G() != keyHash) {
                    g35.q(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = p01.d
                sf.N(composer, materialized, setModifier)
                // SubscriptionHeader receives changed = 0, so its own skip test depends only on
                // composer.x().
                SubscriptionHeader(0, composer)
                val emptyModifier = hx4.d
                composer.Q(2106049496)
                var rememberedOffset = composer.G()
                if (rememberedOffset === empty) {
                    rememberedOffset = ia2(measuredHeight, 8)
                    composer.a0(rememberedOffset)
                }
                val offsetBlock = rememberedOffset as Function1<*, *>
                composer.p(false)
                val offsetModifier = androidx.compose.foundation.layout.a.h(emptyModifier, offsetBlock)

                // Plans column drawn over the header
                val plansColumnPolicy = du0.a(topArrangement, centerAlignment, composer, 48)
                val plansKeyHash = composer.P
                val plansLocalMap = composer.m()
                val plansMaterialized = z78.p(composer, offsetModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, plansColumnPolicy, setMeasurePolicy)
                sf.N(composer, plansLocalMap, setLocalMap)
                if (composer.O || composer.G() != plansKeyHash) {
                    g35.q(plansKeyHash, composer, plansKeyHash, setKeyHash)
                }
                sf.N(composer, plansMaterialized, setModifier)
                val period = state.period
                composer.Q(-1079475300)
                var rememberedMeasure = composer.G()
                if (rememberedMeasure === empty) {
                    rememberedMeasure = ia2(measuredHeight, 9)
                    composer.a0(rememberedMeasure)
                }
                val onPeriodMeasured = rememberedMeasure as Function1<*, *>
                composer.p(false)
                // onPeriodClick is jr6.a's second parameter, so fullDirty and 0x70 is already in
                // the right slot; 0x180 fixes the third slot for the modifier built here.
                jr6.a(
                    period, onPeriodClick, androidx.compose.ui.layout.a.e(emptyModifier, onPeriodMeasured), composer,
                    (fullDirty and 0x70) or 0x180
                )
                val largeSpacing = 24f
                aj0.g(composer, androidx.compose.foundation.layout.c.d(emptyModifier, largeSpacing))
                val fullWidth = androidx.compose.foundation.layout.c.c(emptyModifier, 1.0f)
                val smallSpacing = 8f
                val plansRowModifier = androidx.compose.foundation.layout.a.m(fullWidth, smallSpacing, 0.0f, 2)

                // Plans row
                val rowPolicy = tk6.b(gs.h(smallSpacing, centerAlignment), i42.y, composer, 6)
                val rowKeyHash = composer.P
                val rowLocalMap = composer.m()
                val rowMaterialized = z78.p(composer, plansRowModifier)
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, rowPolicy, setMeasurePolicy)
                sf.N(composer, rowLocalMap, setLocalMap)
                if (composer.O || composer.G() != rowKeyHash) {
                    g35.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                sf.N(composer, rowMaterialized, setModifier)
                val rowScope = wk6.a
                composer.Q(148475361)
                val plans = state.plans
                // Fewer or more than three plans are padded on both sides
                if (plans.size != 3) {
                    // With three plans no spacer is added and each card takes one third. Two plans
                    // give 0.5 + 1 + 1 + 0.5 = 3 weight units, so each still takes a third and the
                    // pair sits in the middle, while a single plan gets 1 of 2 units, half the
                    // row.
                    aj0.g(composer, rowScope.a(emptyModifier, 0.5f, true))
                }
                composer.p(false)
                composer.Q(148480330)
                val size = plans.size
                for (index in 0 until size) {
                    // (fullDirty shr 3) and 0x70 moves onPlanClick's bits 7–9 down to bits 4–6,
                    // the slot of f93.d's second parameter; e.g. 256 shr 3 = 32. Plans are visited
                    // by index, with no per-item key.
                    f93.d(plans[index], onPlanClick, rowScope.a(emptyModifier, 1.0f, true), composer, (fullDirty shr 3) and 0x70)
                }
                composer.p(false)
                composer.Q(148489761)
                if (plans.size != 3) {
                    aj0.g(composer, rowScope.a(emptyModifier, 0.5f, true))
                }
                composer.p(false)
                composer.p(true)
                composer.Q(-1079442402)
                val banner = state.banner
                // Nothing is emitted for a null banner, and the composer.Q and composer.p(false)
                // pair around it is called in both cases.
                if (banner != null) {
                    xg2.a(banner, androidx.compose.foundation.layout.a.m(emptyModifier, largeSpacing, 0.0f, 2), composer, 48)
                }
                composer.p(false)
                aj0.g(composer, androidx.compose.foundation.layout.c.d(emptyModifier, 32f))
                pw3.a(6, 2, 0L, composer, androidx.compose.foundation.layout.a.m(emptyModifier, largeSpacing, 0.0f, 2))
                val sectionSpacing = 44f
                aj0.g(composer, androidx.compose.foundation.layout.c.d(emptyModifier, sectionSpacing))
                composer.Q(-1079426881)
                val handlerChanged = composer.h(linkHandler)
                val stateBits = fullDirty and 0xe
                // The link callback is rebuilt when composer.h(linkHandler) is true or state's
                // slot reported 4. The or is evaluated eagerly, and tx5 captures both the handler
                // and the current state.
                val invalid = handlerChanged or (stateBits == 4)
                var rememberedLink = composer.G()
                if (invalid || rememberedLink === empty) {
                    rememberedLink = tx5(linkHandler, 13, state)
                    composer.a0(rememberedLink)
                }
                val onLinkClick = rememberedLink as Function0<*>
                composer.p(false)
                // (fullDirty shr 6) and 0x70 moves onRestorePurchaseClick's bits 10–12 into the
                // second slot of SubscriptionActions; e.g. 2048 shr 6 = 32. 0x180 fixes the
                // modifier slot.
                SubscriptionActions(
                    onLinkClick, onRestorePurchaseClick,
                    androidx.compose.foundation.layout.a.m(emptyModifier, largeSpacing, 0.0f, 2), composer,
                    ((fullDirty shr 6) and 0x70) or 0x180
                )
                aj0.g(composer, androidx.compose.foundation.layout.c.d(emptyModifier, sectionSpacing))
                // state is also the footer's first parameter, so stateBits passes through
                // unshifted, and 0x30 fixes the modifier slot.
                SubscriptionFooter(
                    state, androidx.compose.foundation.layout.a.m(emptyModifier, largeSpacing, 0.0f, 2), composer,
                    stateBits or 0x30
                )
                // The final spacer is contentPadding.c() + 44, e.g. 60 when c() returns 16.
                aj0.g(composer, androidx.compose.foundation.layout.c.d(emptyModifier, contentPadding.c() + sectionSpacing))
                // These two calls end the plans column and then the root column, so the banner,
                // actions and footer are children of the offset plans column, not of the root.
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = oq4(state, onPeriodClick, onPlanClick, onRestorePurchaseClick, scrollState, contentPadding, modifier, changed, 6)
            }
        }

        /**
         * Lays out a row of three texts that share style ky3.q and color jw3.i: the restore label,
         * a literal "|" and the link label. Only the outer two are combined by l86.x with a
         * callback, the restore label with onRestorePurchaseClick and the link label with
         * onLinkClick.
         */
        @JvmStatic
        fun SubscriptionActions(
            onLinkClick: Function0<*>,
            onRestorePurchaseClick: Function0<*>,
            modifier: kx4,
            composer: a11,
            changed: Int,
        ) {
            composer.S(1634980670)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onLinkClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onRestorePurchaseClick)) 32 else 16)
            }
            val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composer.f(modifier)) 256 else 128) else dirty
            // Same three-slot test as AspectRatioScreen: 146 is reached only when both callbacks
            // and the modifier compared false and bit 0 is clear.
            if ((fullDirty and 0x93) == 146 && composer.x()) {
                composer.K()
            } else {
                val paddedModifier = androidx.compose.foundation.layout.a.g(modifier)
                val rowPolicy = tk6.b(hs.b, i42.y, composer, 0)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = z78.p(composer, paddedModifier)
                val nodeFactory = p01.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, rowPolicy, p01.f)
                sf.N(composer, localMap, p01.e)
                val setKeyHash = p01.g
                if (composer.O || composer.G() != keyHash) {
                    g35.q(keyHash, composer, keyHash, setKeyHash)
                }
                sf.N(composer, materialized, p01.d)
                val restoreText = xh3.V(2131886722, composer)
                val typographyLocal = sr7.b
                val restoreStyle = (composer.k(typographyLocal) as ky3).q
                val colorsLocal = sr7.c
                val restoreColor = (composer.k(colorsLocal) as jw3).i
                val emptyModifier = hx4.d
                kq7.b(
                    restoreText, l86.x(emptyModifier, onRestorePurchaseClick), restoreColor, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, restoreStyle, composer, 0, 0, 65528
                )
                val separatorStyle = (composer.k(typographyLocal) as ky3).q
                kq7.b(
                    "|", null, (composer.k(colorsLocal) as jw3).i, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, separatorStyle, composer, 6, 0, 65530
                )
                val linkText = xh3.V(2131886813, composer)
                val linkStyle = (composer.k(typographyLocal) as ky3).q
                val linkColor = (composer.k(colorsLocal) as jw3).i
                kq7.b(
                    linkText, l86.x(emptyModifier, onLinkClick), linkColor, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, linkStyle, composer, 0, 0, 65528
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ts5(onLinkClick, onRestorePurchaseClick, modifier, changed, 1)
            }
        }

        /**
         * Takes changed first and composer second, the reverse of the other functions here. It has
         * no arguments to compare, so it skips whenever changed is 0 and composer.x() is true.
         */
        @JvmStatic
        fun SubscriptionHeader(changed: Int, composer: a11) {
            composer.S(744892362)
            if (changed == 0 && composer.x()) {
                composer.K()
            } else {
                composer.Q(-395416220)
                var remembered = composer.G()
                // The gradient is built once and kept with no key. The pairs are split into a
                // colors list and a stops list of equal length, each color wrapped again in kt0
                // from its a field, and o56 combines the two lists with the remaining fixed
                // arguments.
                if (remembered === t01.a) {
                    // Vertical gradient from three color stops
                    val colorStops = arrayOf(
                        Pair(0.0f, kt0(sf.c(4284629845L))),
                        Pair(0.8f, kt0(sf.c(4282790464L))),
                        Pair(1.0f, kt0(sf.c(4282200125L))),
                    )
                    val colors = ArrayList<kt0>(3)
                    for (index in 0 until 3) {
                        colors.add(kt0(colorStops[index].second.a))
                    }
                    val stops = ArrayList<Float>(3)
                    for (index in 0 until 3) {
                        stops.add(colorStops[index].first)
                    }
                    remembered = o56(colors, stops, 9205357640488583168L, Float.POSITIVE_INFINITY, 0)
                    composer.a0(remembered)
                }
                val gradient = remembered as pc0
                composer.p(false)
                val emptyModifier = hx4.d
                // Applied in this order: c.c with 1.0, c.d with 300,
                // androidx.compose.foundation.a.a with the gradient, then a.k with 24.
                val headerModifier = androidx.compose.foundation.layout.a.k(
                    androidx.compose.foundation.a.a(
                        androidx.compose.foundation.layout.c.d(
                            androidx.compose.foundation.layout.c.c(emptyModifier, 1.0f), 300f
                        ),
                        gradient, null, 6
                    ),
                    24f
                )
                val columnPolicy = du0.a(gs.e, i42.B, composer, 6)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = z78.p(composer, headerModifier)
                val nodeFactory = p01.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, columnPolicy, p01.f)
                sf.N(composer, localMap, p01.e)
                val setKeyHash = p01.g
                if (composer.O || composer.G() != keyHash) {
                    g35.q(keyHash, composer, keyHash, setKeyHash)
                }
                sf.N(composer, materialized, p01.d)
                // An aj0.g with a c.d(50) modifier comes before the title inside the header
                // column.
                aj0.g(composer, androidx.compose.foundation.layout.c.d(emptyModifier, 50f))
                val title = xh3.V(2131886809, composer)
                val titleStyle = (composer.k(sr7.b) as ky3).b
                kq7.b(
                    title, emptyModifier, (composer.k(sr7.c) as jw3).a, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, composer, 48, 0, 65528
                )
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = q07(changed, 2)
            }
        }

        /**
         * Shows a column with a tinted 144-unit inbox icon, a text from a string resource and a
         * kn5.g call, placed on the caller's modifier. With one parameter the skip test is (dirty
         * and 3) == 2: modifier compared false by composer.f and bit 0 clear.
         */
        @JvmStatic
        fun EmptyInboxPlaceholder(modifier: kx4, composer: a11, changed: Int) {
            composer.S(-1429244822)
            val dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.x()) {
                composer.K()
            } else {
                gs.a
                val columnPolicy = du0.a(gs.i(40f, i42.z), i42.C, composer, 54)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = z78.p(composer, modifier)
                val nodeFactory = p01.b
                composer.U()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.d0()
                }
                sf.N(composer, columnPolicy, p01.f)
                sf.N(composer, localMap, p01.e)
                val setKeyHash = p01.g
                if (composer.O || composer.G() != keyHash) {
                    g35.q(keyHash, composer, keyHash, setKeyHash)
                }
                sf.N(composer, materialized, p01.d)
                val inboxIcon = ue4.F(2131231012, composer, 6)
                val iconModifier = androidx.compose.foundation.layout.c.j(hx4.d, 144f)
                val colorsLocal = sr7.c
                // The same tint value goes into j90 and into whichever platform filter the SDK
                // check picks, so both paths color the icon from jw3.i.
                val tint = (composer.k(colorsLocal) as jw3).i
                // Tint filter: blend mode filter on API 29+, Porter-Duff filter below
                hv0.a(
                    inboxIcon, "inbox icon", iconModifier, null,
                    j90(
                        tint, 5,
                        if (Build.VERSION.SDK_INT >= 29) k90.a.a(tint, 5) else PorterDuffColorFilter(sf.P(tint), r58.V(5))
                    ),
                    composer, 432, 56
                )
                kq7.b(
                    xh3.V(2131886715, composer), null, (composer.k(colorsLocal) as jw3).a, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (composer.k(sr7.b) as ky3).b, composer, 0, 0, 65530
                )
                kn5.g(0, 3, 0L, composer, null)
                composer.p(true)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = t40(modifier, changed, 9)
            }
        }

        /**
         * Joins the two strings as "<idea>, in the style of <style>"; e.g. "a lighthouse" and
         * "watercolor" give "a lighthouse, in the style of watercolor". Empty or blank inputs are
         * neither trimmed nor rejected.
         */
        @JvmStatic
        fun buildStyledPrompt(ideDescription: String, styleDescription: String): String {
            val styleText = styleDescription
            return "$ideDescription, in the style of $styleText"
        }

        /**
         * Matching is exact and case-sensitive: only "Photorealistic" yields "realistic", while
         * "Animated", "animated", null and any other text all yield "dreamshaper".
         */
        @JvmStatic
        fun modelNameForStyle(style: String?): String {
            return when (style) {
                "Animated" -> "dreamshaper"
                "Photorealistic" -> "realistic"
                else -> "dreamshaper"
            }
        }

        /**
         * Returns the first index in [startPos, endPos) whose character is in the class chosen by
         * allowEmpty, or endPos if there is none, including when startPos >= endPos. The class is
         * control characters except tab, characters from DEL upward, ASCII digits and letters, and
         * ':'. With allowEmpty false the scan stops at the first member, and with true at the
         * first non-member; for "12:30 pm" over 0 to 8, false returns 0 and true returns 5, the
         * space.
         */
        @JvmStatic
        fun scanUriSegmentEnd(startPos: Int, endPos: Int, uri: String, allowEmpty: Boolean): Int {
            for (i in startPos until endPos) {
                val c = uri[i]
                val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' || c in '0'..'9' ||
                    c in 'a'..'z' || c in 'A'..'Z' || c == ':'
                if (dateCharacter == !allowEmpty) {
                    return i
                }
            }
            return endPos
        }

        /**
         * Inverts a 16-element matrix by cofactor expansion: b00–b05 are 2x2 determinants from the
         * first two rows and b06–b11 from the last two, det combines them, and each output is a
         * cofactor times 1/det. Reading the array row-major or column-major gives matching
         * results, because the inverse of a transpose is the transpose of the inverse. All inputs
         * are copied into locals before the first write, so inverse may be the same array as
         * matrix.
         */
        @JvmStatic
        fun invertMatrix4x4(matrix: FloatArray, inverse: FloatArray): Boolean {
            val m00 = matrix[0]
            val m01 = matrix[1]
            val m02 = matrix[2]
            val m03 = matrix[3]
            val m10 = matrix[4]
            val m11 = matrix[5]
            val m12 = matrix[6]
            val m13 = matrix[7]
            val m20 = matrix[8]
            val m21 = matrix[9]
            val m22 = matrix[10]
            val m23 = matrix[11]
            val m30 = matrix[12]
            val m31 = matrix[13]
            val m32 = matrix[14]
            val m33 = matrix[15]
            val b00 = m00 * m11 - m01 * m10
            val b01 = m00 * m12 - m02 * m10
            val b02 = m00 * m13 - m03 * m10
            val b03 = m01 * m12 - m02 * m11
            val b04 = m01 * m13 - m03 * m11
            val b05 = m02 * m13 - m03 * m12
            val b06 = m20 * m31 - m21 * m30
            val b07 = m20 * m32 - m22 * m30
            val b08 = m20 * m33 - m23 * m30
            val b09 = m21 * m32 - m22 * m31
            val b10 = m21 * m33 - m23 * m31
            val b11 = m22 * m33 - m23 * m32
            // For the identity matrix b00 = b11 = 1 and every other b is 0, so det = 1 and
            // inverse[0] = m11 · b11 = 1. Only an exact 0 returns false and leaves inverse
            // untouched; nearly singular input still returns true with very large entries.
            val det = (((b00 * b11 - b01 * b10 + b02 * b09 + b03 * b08) - b04 * b07) + b05 * b06)
            if (det == 0.0f) {
                return false
            }
            val invDet = 1.0f / det
            inverse[0] = ((m11 * b11 - m12 * b10 + m13 * b09) * invDet)
            inverse[1] = (((-m01) * b11 + m02 * b10 - m03 * b09) * invDet)
            inverse[2] = ((m31 * b05 - m32 * b04 + m33 * b03) * invDet)
            inverse[3] = (((-m21) * b05 + m22 * b04 - m23 * b03) * invDet)
            inverse[4] = (((-m10) * b11 + m12 * b08 - m13 * b07) * invDet)
            inverse[5] = ((m00 * b11 - m02 * b08 + m03 * b07) * invDet)
            inverse[6] = (((-m30) * b05 + m32 * b02 - m33 * b01) * invDet)
            inverse[7] = ((m20 * b05 - m22 * b02 + m23 * b01) * invDet)
            inverse[8] = ((m10 * b10 - m11 * b08 + m13 * b06) * invDet)
            inverse[9] = (((-m00) * b10 + m01 * b08 - m03 * b06) * invDet)
            inverse[10] = ((m30 * b04 - m31 * b02 + m33 * b00) * invDet)
            inverse[11] = (((-m20) * b04 + m21 * b02 - m23 * b00) * invDet)
            inverse[12] = (((-m10) * b09 + m11 * b07 - m12 * b06) * invDet)
            inverse[13] = ((m00 * b09 - m01 * b07 + m02 * b06) * invDet)
            inverse[14] = (((-m30) * b03 + m31 * b01 - m32 * b00) * invDet)
            inverse[15] = ((m20 * b03 - m21 * b01 + m22 * b00) * invDet)
            return true
        }

        /**
         * Passes go0.l the builder, the route pattern, a one-element argument list for "memoryId"
         * built with ao4(19), and content from ut around navigateToMemory wrapped in ix0. The name
         * given to sf.D must match the {memoryId} placeholder in the pattern, so renaming one
         * requires renaming the other.
         */
        @JvmStatic
        fun addMemoryDetailRoute(builder: s45, navigateToMemory: r) {
            val arguments = zs0.b(sf.D("memoryId", ao4(19)))
            val content = ut(navigateToMemory, 6)
            go0.l(
                builder, "notifications_permission?memoryId={memoryId}", arguments, null, null, null,
                ix0(-405579959, content, true), 252
            )
        }

        /**
         * Produces a request map with exactly one scene under the key "0". A null evolve becomes 0
         * and a null upscale false, while a null aspect ratio leaves both aspect-ratio fields
         * null. The combined prompt comes from buildStyledPrompt, yet the idea and style strings
         * are also passed separately.
         */
        @JvmStatic
        fun toGenerateVideoRequest(settings: StoredVideoSettings): LinkedHashMap<String, GenerateVideoSceneData> {
            val scenes = LinkedHashMap<String, GenerateVideoSceneData>()
            val combinedPromptEn = buildStyledPrompt(settings.ideDescription, settings.styleDescription)
            val evolve = settings.evolve ?: 0
            val upscale = settings.upscale ?: false
            val aspectRatio = settings.aspectRatio
            val aspectRatioValue = aspectRatio?.value
            // All four motion keys map to the same string, so these values never vary with
            // settings.
            val animationStrings = mapOf(
                "translation_x" to "0:(0)",
                "translation_y" to "0:(0)",
                "translation_z" to "0:(0)",
                "rotation_3d_z" to "0:(0)",
            )

            // Build preview frame settings
            val previewFrameSettings = SceneDataPreviewFrameSettings(
                settings.ideDescription,
                listOf(settings.styleDescription),
                settings.duration,
                aspectRatio?.value,
                settings.motionPreset,
                settings.model,
                null,
                settings.seed,
            )

            val sceneData = GenerateVideoSceneData(
                combinedPromptEn,
                settings.ideDescription,
                settings.styleDescription,
                evolve,
                settings.duration,
                settings.motionMagnitude,
                upscale,
                aspectRatioValue,
                settings.motionPreset,
                settings.cameraMovements,
                settings.motionStrength,
                0,
                settings.options,
                animationStrings,
                previewFrameSettings,
                settings.model,
            )

            // A LinkedHashMap keeps insertion order, and with its single entry the scene is always
            // found under "0".
            scenes["0"] = sceneData
            return scenes
        }

        // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The first loop overwrites every element of args in place with its string form: null
            // becomes "null". If toString() throws, a WARNING is logged with the exception and the
            // element becomes "<class@hexIdentityHash threw ExceptionClass>", so a failing
            // argument never aborts formatting.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var argIndex = 0
            var i = 0
            var argCount: Int
            while (true) {
                argCount = values.size
                if (i >= argCount) {
                    break
                }
                val arg = values[i]
                val text: Any = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for $objectToString", e
                        )
                        "<" + objectToString + " threw " + e.javaClass.name + ">"
                    }
                }
                values[i] = text
                i++
            }
            // Capacity assumes about 16 characters per argument beyond the template; it is only a
            // starting size, and the builder grows when needed.
            val out = StringBuilder(template.length + argCount * 16)
            var templateStart = 0
            var totalArgs: Int
            while (true) {
                totalArgs = values.size
                if (argIndex >= totalArgs) {
                    break
                }
                // The search resumes two characters past the previous "%s" in the template, and
                // substituted values go only into out, so a value that itself contains "%s" is
                // never expanded.
                val placeholderStart = template.indexOf("%s", templateStart)
                // The loop stops at whichever runs out first, placeholders or arguments; e.g. ("%s
                // + %s", 1) gives "1 + %s", with the second placeholder left literal.
                if (placeholderStart == -1) {
                    break
                }
                out.append(template, templateStart, placeholderStart)
                out.append(values[argIndex])
                templateStart = placeholderStart + 2
                argIndex++
            }
            out.append(template, templateStart, template.length)
            // Leftover arguments are joined with ", " inside brackets: ("x=%s", 1, 2, 3) gives
            // "x=1 [2, 3]", and a template with no placeholder, ("done", 7), gives "done [7]".
            if (argIndex < totalArgs) {
                out.append(" [")
                out.append(values[argIndex])
                var rest = argIndex + 1
                while (rest < values.size) {
                    out.append(", ")
                    out.append(values[rest])
                    rest++
                }
                out.append(']')
            }
            return out.toString()
        }
    }

}
