/*
 * Each class saves the arguments of one composable call as untyped fields, together with its flag
 * word, and implements Function2<Composer, Int, Unit> so the recompose scope can call it again
 * with a fresh composer. invoke ignores the Int it receives, casts every field back to the
 * callee's parameter type and reruns the call with bit 0 ORed into the saved flags. Nothing is
 * checked when an instance is built, so a wrongly typed field, or a null where a non-null type is
 * expected, fails only when the scope restarts. Where a class switches on kind, a kind with no
 * branch makes invoke do nothing.
 */
package unnamed

// The restart lambdas that the compiled composables hand to their scope's updateScope: each runs its
// composable again with the captured arguments (kind picks the composable where one class serves
// several).

/** A captured argument handed on as the parameter type its composable declares. */
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.cast(): T = this as T

/**
 * The modifier is captured as p0 and the content block as p1. renderBoxedContent takes the flags
 * first and the modifier last, so invoke reorders them. A null p0 is passed on as a null modifier.
 */
@Suppress("UNCHECKED_CAST")
class BoxedContentRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // ORing 1 into changed sets bit 0 even when the original call had it clear. For example,
        // changed 6 becomes 7 before updateChangedFlags sees it. Every restarter below does the
        // same.
        UiHelpers.renderBoxedContent(
            updateChangedFlags(changed or 1),
            p1 as ComposableBlock,
            composer,
            p0 as UiModifier?,
        )
    }
}

/**
 * Both callbacks are cast only to Function0<*>. That checks that each is some zero-argument
 * function, not what it returns. They reach renderConfirmButtons in captured order, p0 first.
 */
@Suppress("UNCHECKED_CAST")
class ButtonPairRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderConfirmButtons(
            p0 as Function0<*>,
            p1 as Function0<*>,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p0 must be a non-null zero-argument callback, and p1 may be null. The Unit in the cast is
 * erased, so any zero-argument function passes.
 */
@Suppress("UNCHECKED_CAST")
class ButtonRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        actionButton(p0 as Function0<Unit>, p1 as UiModifier?, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * p2 is cast to a non-null DialogVisibility. A captured null therefore throws when the scope
 * restarts, not when the restarter is built.
 */
@Suppress("UNCHECKED_CAST")
class CloseFlowRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderCloseFlowDialog(
            p0 as Function0<*>,
            p1 as Function0<*>,
            p2 as DialogVisibility,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p0 is cast to Int, which unboxes the captured Integer, and p1 to a non-null UiModifier.
 * CountSummary takes the count, then the flags, the composer and the modifier, so the flags sit
 * between the two arguments.
 */
@Suppress("UNCHECKED_CAST")
class CountSummaryRestartAction(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AudioComposeUtils.CountSummary(p0 as Int, updateChangedFlags(changed or 1), composer, p1 as UiModifier)
    }
}

/**
 * Ten arguments share a single flag word. p6 must be a non-null String, and p8 and p9 must be
 * non-null. The Function1<*, *> casts on p1, p4 and p7 check only that each is a one-argument
 * function, not its parameter type.
 */
@Suppress("UNCHECKED_CAST")
class DescribeIdeaContentRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val p9: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.DescribeIdeaContent(
            p0 as DescribeIdeaUiState,
            p1 as kotlin.jvm.functions.Function1<*, *>,
            p2 as kotlin.jvm.functions.Function0<*>,
            p3 as kotlin.jvm.functions.Function0<*>,
            p4 as kotlin.jvm.functions.Function1<*, *>,
            p5 as kotlin.jvm.functions.Function0<*>,
            p6 as String,
            p7 as kotlin.jvm.functions.Function1<*, *>,
            p8 as NavigationAction,
            p9 as SnackbarState,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * The slot order differs from DescribeIdeaContentRestarter: the SnackbarState is at p4, ahead of
 * the NavigationAction at p5. Arguments captured for one of these restarters cannot be handed to
 * the other as they stand.
 */
@Suppress("UNCHECKED_CAST")
class DescribeIdeaEffectsRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.DescribeIdeaEffects(
            p0 as DescribeIdeaUiState,
            p1 as kotlin.jvm.functions.Function0<*>,
            p2 as kotlin.jvm.functions.Function0<*>,
            p3 as kotlin.jvm.functions.Function0<*>,
            p4 as SnackbarState,
            p5 as NavigationAction,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Both callbacks are cast to () -> Unit. Because Unit is erased there, any zero-argument function
 * passes the check. p2 must be a non-null DraftDialogState.
 */
@Suppress("UNCHECKED_CAST")
class DraftRemovalRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LibraryComposables.ConfirmDraftRemoval(
            p0 as () -> Unit,
            p1 as () -> Unit,
            p2 as DraftDialogState,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * The constructor takes the flags second, matching videoDurationRow, which wants the Int, the
 * flags, the composer, the callback and then the Boolean. p3 as Boolean throws if the captured
 * value is null.
 */
@Suppress("UNCHECKED_CAST")
class DurationRowRestarter(
    private val p0: Any?,
    private val changed: Int,
    private val p2: Any?,
    private val p3: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        videoDurationRow(p0 as Int, updateChangedFlags(changed or 1), composer, p2 as Function0<Unit>, p3 as Boolean)
    }
}

/**
 * Only the modifier is captured. It must be non-null here, unlike the nullable modifiers most
 * other restarters take.
 */
@Suppress("UNCHECKED_CAST")
class EmptyStateRestart(
    private val p0: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LibraryComposables.EmptyMediaState(p0 as UiModifier, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * This has the same shape as BoxedContentRecompose, but the block is in p0 and the optional
 * modifier in p1. FeaturedMemoryHost takes the flags first and the modifier last.
 */
@Suppress("UNCHECKED_CAST")
class FeaturedMemoryHostRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.FeaturedMemoryHost(
            updateChangedFlags(changed or 1),
            p0 as ComposableBlock,
            composer,
            p1 as UiModifier?,
        )
    }
}

/**
 * The five arguments are kept in an array. Because the primary constructor is private, kind comes
 * only from the two public constructors.
 */
@Suppress("UNCHECKED_CAST")
class FeaturedRestarter private constructor(
    private val args: Array<Any?>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 6 gives featuredMemoriesContent. Any kind other than 6 or -1 builds a restarter whose
     * invoke draws nothing.
     */
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        changed: Int,
        kind: Int,
    ) : this(arrayOf(p0, p1, p2, p3, p4), changed, kind)
    /**
     * Leaving out kind stores -1, which selects featuredMemoriesScreen. For example,
     * FeaturedRestarter(a, b, c, m, s, 0) reruns the screen with m as the modifier and s as the
     * last argument.
     */
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        changed: Int,
    ) : this(arrayOf(p0, p1, p2, p3, p4), changed, -1)

    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // featuredMemoriesContent wants its cast value first and the modifier last. The screen
            // branch wants three callbacks first, the modifier fourth and its cast value last, so
            // the same array slot means different things per kind.
            6 -> featuredMemoriesContent(
                args[0].cast(),
                args[1] as Function1<Any?, Unit>?,
                args[2] as Function1<Any?, Unit>?,
                args[3] as Function1<Any?, Unit>?,
                args[4] as UiModifier?,
                composer,
                updateChangedFlags(changed or 1),
            )
            -1 -> featuredMemoriesScreen(
                args[0] as Function1<Any?, Unit>,
                args[1] as Function1<Any?, Unit>,
                args[2] as Function1<Any?, Unit>,
                args[3] as UiModifier?,
                args[4].cast(),
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * The fields arrive as changed, kind, then the modifier in p2 and the title in p3. LibraryHeader
 * takes the nullable title before the non-null modifier, so invoke passes p3 first.
 */
@Suppress("UNCHECKED_CAST")
class HeaderRestart(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
    private val p3: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LibraryComposables.LibraryHeader(p3 as String?, p2 as UiModifier, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * Of the six arguments, p1 and p5 are Booleans that throw on null. p2 gets its type unchecked
 * through cast, and p4 must be a non-null modifier.
 */
@Suppress("UNCHECKED_CAST")
class HomeNavigationRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LibraryComposables.HomeNavigation(
            p0 as AppNavController,
            p1 as Boolean,
            p2.cast(),
            p3 as CreateFlowStarter,
            p4 as UiModifier,
            p5 as Boolean,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Serves two composables: kind 19 reruns IconLabel and kind 26 reruns FeedbackDialog. Every other
 * kind leaves invoke empty.
 */
@Suppress("UNCHECKED_CAST")
class IndexedGroupRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // p0 is cast unchecked, p1 must be a non-null String and p2 any zero-argument
            // function.
            19 -> ComposeHelpers2.IconLabel(
                p0.cast(),
                p1 as String,
                p2 as kotlin.jvm.functions.Function0<*>,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Here p1 is a two-argument function, and the nullable modifier comes last, in p2.
            26 -> ComposeHelpers2.FeedbackDialog(
                p0 as kotlin.jvm.functions.Function0<*>,
                p1 as kotlin.jvm.functions.Function2<*, *, *>,
                p2 as UiModifier?,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * Like FeaturedRestarter, this keeps a five-slot array. Kind is whatever the seven-argument
 * constructor is given, or -1 when kind is left out.
 */
@Suppress("UNCHECKED_CAST")
class IndexedMediaRestarter private constructor(
    private val args: Array<Any?>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        changed: Int,
        kind: Int,
    ) : this(arrayOf(p0, p1, p2, p3, p4), changed, kind)
    /**
     * Leaving out kind selects RatingSheet. Its second slot must be a String and its fourth a
     * two-argument function.
     */
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        changed: Int,
    ) : this(arrayOf(p0, p1, p2, p3, p4), changed, -1)

    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // Kind 11 reruns MediaDetailScreen. args[4] may be null, because it is cast to a
            // nullable view model.
            11 -> ComposeHelpers2.MediaDetailScreen(
                args[0].cast(),
                args[1].cast(),
                args[2] as kotlin.jvm.functions.Function0<*>,
                args[3].cast(),
                args[4] as MediaScreenViewModel?,
                composer,
                updateChangedFlags(changed or 1),
            )
            -1 -> ComposeHelpers2.RatingSheet(
                args[0].cast(),
                args[1] as String,
                args[2].cast(),
                args[3] as kotlin.jvm.functions.Function2<*, *, *>,
                args[4] as kotlin.jvm.functions.Function0<*>,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

@Suppress("UNCHECKED_CAST")
class IndexedRestarter(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
    private val p3: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        // Both arguments sit after changed and kind. p2 must be a non-null String, and p3 is cast
        // unchecked.
        ComposeHelpers2.FullScreenPreview(
            p2 as String,
            p3.cast(),
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Kind 3 and kind 21 give two unrelated calls over the same four slots. No other kind draws
 * anything.
 */
@Suppress("UNCHECKED_CAST")
class IndexedScreenRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // For DescribeIdeaScreen, p0 and p1 must both be NavigationAction, so a swap between
            // them passes both casts. p3 may be null.
            3 -> ComposeHelpers2.DescribeIdeaScreen(
                p0 as NavigationAction,
                p1 as NavigationAction,
                p2 as kotlin.jvm.functions.Function0<*>,
                p3 as DescribeIdeaViewModel?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For AudioPickerRow, the slots hold two zero-argument callbacks, a one-argument
            // callback and an optional modifier.
            21 -> ComposeHelpers2.AudioPickerRow(
                p0 as kotlin.jvm.functions.Function0<*>,
                p1 as kotlin.jvm.functions.Function0<*>,
                p2 as kotlin.jvm.functions.Function1<*, *>,
                p3 as UiModifier?,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * A defaults word is kept beside changed. Unlike changed, it is passed exactly as captured, with
 * no bit set and no updateChangedFlags. indeterminateProgress takes the flags, defaults, the Long
 * from p1, the composer and then the modifier from p0.
 */
@Suppress("UNCHECKED_CAST")
class IndicatorRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        indeterminateProgress(updateChangedFlags(changed or 1), defaults, p1 as Long, composer, p0 as UiModifier?)
    }
}

/**
 * The two public constructors differ in the type of p0: a String? builds the row and an ItemPage
 * builds the list. So kind is always -1 or -2, and the when in invoke always matches. A literal
 * null first argument resolves to the String? constructor, since ItemPage is not nullable.
 */
@Suppress("UNCHECKED_CAST")
class ItemRestart private constructor(
    private val args: Array<Any?>,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    constructor(
        p0: String?,
        p1: String?,
        p2: Boolean,
        p3: Any?,
        p4: UiModifier,
        changed: Int,
    ) : this(arrayOf(p0, p1, p2, p3, p4), changed, -1)
    constructor(
        p0: ItemPage,
        p1: Any?,
        p2: Boolean,
        p3: () -> Unit,
        p4: UiModifier,
        changed: Int,
    ) : this(arrayOf(p0, p1, p2, p3, p4), changed, -2)

    /**
     * The constructors already typed most slots, so those casts succeed for any instance. Only
     * args[3] of the row and args[1] of the list were taken as Any?, and they go through cast
     * unchecked.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            -1 -> LibraryComposables.LibraryItemRow(
                args[0] as String?,
                args[1] as String?,
                args[2] as Boolean,
                args[3].cast(),
                args[4] as UiModifier,
                composer,
                updateChangedFlags(changed or 1),
            )
            -2 -> LibraryComposables.ItemList(
                args[0] as ItemPage,
                args[1].cast(),
                args[2] as Boolean,
                args[3] as () -> Unit,
                args[4] as UiModifier,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * Only the ProfileState2 in p2 is captured, and the cast requires it to be non-null.
 */
@Suppress("UNCHECKED_CAST")
class LabelRecompose(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderTextLabel(p2 as ProfileState2, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * Fifteen arguments take two flag words. Only the first gets bit 0 set, while changed1 goes
 * through updateChangedFlags unchanged. Several slots share the NavAction type, so a swap among
 * them passes every cast, and their order must match LibraryContent exactly.
 */
@Suppress("UNCHECKED_CAST")
class LibraryContentRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val p9: Any?,
    private val p10: Any?,
    private val p11: Any?,
    private val p12: Any?,
    private val p13: Any?,
    private val p14: Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LibraryComposables.LibraryContent(
            p0 as LibraryState,
            p1 as Boolean,
            p2 as NavAction,
            p3 as () -> Unit,
            p4 as NavAction,
            p5 as NavAction,
            p6 as NavAction,
            p7 as () -> Unit,
            p8 as () -> Unit,
            p9 as (List<*>) -> Unit,
            p10.cast(),
            p11 as (List<*>) -> Unit,
            p12 as NavAction,
            p13 as NavAction,
            p14 as () -> Unit,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
        )
    }
}

/**
 * Seven NavAction slots come in a row. A swap among p0 to p6 passes every cast and hands callbacks
 * to the wrong parameters without any error. p8 may be null.
 */
@Suppress("UNCHECKED_CAST")
class LibraryRouteRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LibraryComposables.LibraryRoute(
            p0 as NavAction,
            p1 as NavAction,
            p2 as NavAction,
            p3 as NavAction,
            p4 as NavAction,
            p5 as NavAction,
            p6 as NavAction,
            p7.cast(),
            p8 as LibraryViewModel?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Seventeen arguments use two flag words, and only the first has bit 0 set. p4 to p10 are all
 * Function0<*>, so only their positions tell them apart. p14 and p16 are Booleans that throw on
 * null, and p15 is the optional modifier.
 */
@Suppress("UNCHECKED_CAST")
class MainScreenRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val p9: Any?,
    private val p10: Any?,
    private val p11: Any?,
    private val p12: Any?,
    private val p13: Any?,
    private val p14: Any?,
    private val p15: Any?,
    private val p16: Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderMainScreen(
            p0 as MainActivityState,
            p1 as MainActivityCreateState,
            p2 as CreateSheetsState,
            p3 as CreateFlowStarter,
            p4 as Function0<*>,
            p5 as Function0<*>,
            p6 as Function0<*>,
            p7 as Function0<*>,
            p8 as Function0<*>,
            p9 as Function0<*>,
            p10 as Function0<*>,
            p11 as Function1<*, *>,
            p12 as UpsellContinuation,
            p13.cast(),
            p14 as Boolean,
            p15 as UiModifier?,
            p16 as Boolean,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
        )
    }
}

/**
 * Ten arguments fit one flag word. p1 and p4 are Booleans and p3 is a String, all non-null. p6 to
 * p8 take their types unchecked from MediaDetailContent.
 */
@Suppress("UNCHECKED_CAST")
class MediaDetailContentRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val p9: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.MediaDetailContent(
            p0 as SnackbarState,
            p1 as Boolean,
            p2 as kotlin.jvm.functions.Function0<*>,
            p3 as String,
            p4 as Boolean,
            p5 as kotlin.jvm.functions.Function0<*>,
            p6.cast(),
            p7.cast(),
            p8.cast(),
            p9 as kotlin.jvm.functions.Function0<*>,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p0 is cast unchecked, p1 is a zero-argument callback, and p2 is a view model that may be null.
 */
@Suppress("UNCHECKED_CAST")
class MediaSelectRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.selectMediaTypeRoute(
            p0.cast(),
            p1 as Function0<*>,
            p2 as SelectMediaTypeViewModel?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p2 is cast to Float, so the captured value must be a boxed Float; an Int or Double there throws.
 * The optional modifier in p6 is typed Modifier? rather than UiModifier?.
 */
@Suppress("UNCHECKED_CAST")
class MemoryGridRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.memoriesGrid(
            p0.cast(),
            p1 as Boolean,
            p2 as Float,
            p3 as Function1<*, *>,
            p4 as Function1<*, *>,
            p5 as Function0<*>,
            p6 as Modifier?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p1 must be a boxed Int and p2 a one-argument function. p0 is cast unchecked.
 */
@Suppress("UNCHECKED_CAST")
class MotionSettingRestartAction(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AudioComposeUtils.MotionSetting(
            p0.cast(),
            p1 as Int,
            p2 as Function1<*, *>,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Two Long slots, p2 and p3, sit side by side, so swapping them passes both casts. p0 must be a
 * boxed Float.
 */
@Suppress("UNCHECKED_CAST")
class ProgressRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        linearProgress(
            p0 as Float,
            p1 as UiModifier?,
            p2 as Long,
            p3 as Long,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * All three arguments may be null: both callbacks are cast to nullable Function0<*> and the
 * modifier to UiModifier?.
 */
@Suppress("UNCHECKED_CAST")
class PromptContentRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        subscriptionPromptContent(
            p0 as Function0<*>?,
            p1 as Function0<*>?,
            p2 as UiModifier?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Kind 5 reruns featuredMemoriesScreen and kind 10 reruns reasonsGrid. The slot meanings differ
 * per kind, and any other kind draws nothing.
 */
@Suppress("UNCHECKED_CAST")
class RestartCallback(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // Here p0 is cast unchecked, p1 is a one-argument function and p2 a zero-argument
            // function.
            5 -> AppHelpers.featuredMemoriesScreen(
                p0.cast(),
                p1 as Function1<*, *>,
                p2 as Function0<*>,
                p3 as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // Here p0 must be a non-null ItemsList, and it is p2 that is cast unchecked.
            10 -> AppHelpers.reasonsGrid(
                p0 as ItemsList,
                p1 as Function1<*, *>,
                p2.cast(),
                p3 as Modifier?,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * Captures only one optional modifier and the flag word.
 */
@Suppress("UNCHECKED_CAST")
class RowRestart(private val p0: Any?, private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.outlinedRow(p0 as Modifier?, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * Flags and kind come first. Kind 7 reruns featuredMemoriesRoute and kind 25 reruns
 * selectMediaTypeScreen; other kinds draw nothing.
 */
@Suppress("UNCHECKED_CAST")
class ScopedRestartLambda(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
    private val p3: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // p2 must be a non-null FeaturedMemoryNavigator.
            7 -> AppHelpers.featuredMemoriesRoute(
                p2 as FeaturedMemoryNavigator,
                p3.cast(),
                composer,
                updateChangedFlags(changed or 1),
            )
            // p2 is a one-argument function and p3 a zero-argument function.
            25 -> AppHelpers.selectMediaTypeScreen(
                p2 as Function1<*, *>,
                p3 as Function0<*>,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * p2 is a nullable zero-argument callback and p3 a nullable view model. p0 and p1 are cast
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
class SelectSongRestartAction(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AudioComposeUtils.SelectSongScreen(
            p0.cast(),
            p1.cast(),
            p2 as Function0<*>?,
            p3 as SelectSongViewModel?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Six zero-argument callbacks in p1 to p6 are told apart only by position. p0 is the non-null
 * ProfileState2 and p8 the optional modifier.
 */
@Suppress("UNCHECKED_CAST")
class SettingsContentRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderSettingsContent(
            p0 as ProfileState2,
            p1 as Function0<*>,
            p2 as Function0<*>,
            p3 as Function0<*>,
            p4 as Function0<*>,
            p5 as Function0<*>,
            p6 as Function0<*>,
            p7 as Function1<*, *>,
            p8 as UiModifier?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Nullable and non-null primitives are mixed here. p2 and p8 are Int?, p3 and p5 are Float?, while
 * p4 (Boolean) and p6 (Float) throw on null. p7 is an optional one-argument function.
 */
@Suppress("UNCHECKED_CAST")
class SettingsItemRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderSettingsItem(
            p0 as ComposableBlock,
            p1 as UiModifier?,
            p2 as Int?,
            p3 as Float?,
            p4 as Boolean,
            p5 as Float?,
            p6 as Float,
            p7 as Function1<*, *>?,
            p8 as Int?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Two NavAction slots come first, followed by three slots cast unchecked. p0 and p1 share a type,
 * so their order is not checked.
 */
@Suppress("UNCHECKED_CAST")
class SettingsNavigationRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderSettingsNavigation(
            p0 as NavAction,
            p1 as NavAction,
            p2.cast(),
            p3.cast(),
            p4.cast(),
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p0 is the non-null ProfileState2, as in the other profile renderers, followed by a one-argument
 * function and an optional modifier.
 */
@Suppress("UNCHECKED_CAST")
class SocialIconsRecompose(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        UiHelpers.renderSocialIcons(
            p0 as ProfileState2,
            p1 as Function1<*, *>,
            p2 as UiModifier?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p0 must be a boxed Integer and p1 a one-argument function. The modifier in p2 may be null.
 */
@Suppress("UNCHECKED_CAST")
class StarRatingBarRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.StarRatingBar(
            p0 as Int,
            p1 as kotlin.jvm.functions.Function1<*, *>,
            p2 as UiModifier?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p0 must be a String and p2 a boxed Int. p1 is a zero-argument function and p3 a one-argument
 * function.
 */
@Suppress("UNCHECKED_CAST")
class StarRatingDialogRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.StarRatingDialog(
            p0 as String,
            p1 as kotlin.jvm.functions.Function0<*>,
            p2 as Int,
            p3 as kotlin.jvm.functions.Function1<*, *>,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Kinds 0 and 1 make the identical StateIcon call with the same slots, so either kind gives the
 * same result. Any other kind draws nothing.
 */
@Suppress("UNCHECKED_CAST")
class StateIconRestartAction(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            0 -> AudioComposeUtils.StateIcon(
                p0.cast(),
                p1 as UiModifier,
                composer,
                updateChangedFlags(changed or 1),
            )
            1 -> AudioComposeUtils.StateIcon(
                p0.cast(),
                p1 as UiModifier,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * p0 is a callback taking a Suggestion, p2 the non-null Suggestions and p3 a non-null modifier.
 * p1, p4 and p5 may be null.
 */
@Suppress("UNCHECKED_CAST")
class SuggestionListRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        LibraryComposables.SuggestionList(
            p0 as (Suggestion) -> Unit,
            p1 as String?,
            p2 as Suggestions,
            p3 as UiModifier,
            p4 as String?,
            p5 as (() -> Unit)?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * p1 must be a boxed Int and p2 non-null Suggestions. p4 is cast to Function1<Any?, Unit>, whose
 * type arguments are erased and not checked.
 */
@Suppress("UNCHECKED_CAST")
class SuggestionsRowRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        styleSuggestionsRow(
            p0.cast(),
            p1 as Int,
            p2 as Suggestions,
            p3.cast(),
            p4 as Function1<Any?, Unit>,
            p5 as UiModifier?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * The single argument sits in p2, after changed and kind, and is cast unchecked for
 * SystemUiEffect.
 */
@Suppress("UNCHECKED_CAST")
class SystemUiRestartAction(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AudioComposeUtils.SystemUiEffect(p2.cast(), composer, updateChangedFlags(changed or 1))
    }
}

/**
 * A defaults word is passed on as captured, next to the refreshed flags. p0 must be a String, and
 * p4 and p5 must be Booleans. p3, p6, p7 and the two-argument function in p8 may all be null.
 */
@Suppress("UNCHECKED_CAST")
class TextActionButtonRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeHelpers2.TextActionButton(
            p0 as String,
            p1 as kotlin.jvm.functions.Function0<*>,
            p2 as UiModifier?,
            p3 as ButtonColorSet?,
            p4 as Boolean,
            p5 as Boolean,
            p6 as InteractionTracker?,
            p7 as ButtonSize?,
            p8 as kotlin.jvm.functions.Function2<*, *, *>?,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}

/**
 * Kind 3 reruns benefitRow and kind 2 reruns subscriptionPrompt; other kinds draw nothing.
 */
@Suppress("UNCHECKED_CAST")
class ThreeArgRestarter(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // p1 may be a null StateFactory and p2 a null modifier.
            3 -> benefitRow(
                p0.cast(),
                p1 as StateFactory?,
                p2 as UiModifier?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // All three slots are cast unchecked, so they are checked only against
            // subscriptionPrompt's parameter types.
            2 -> subscriptionPrompt(
                p0.cast(),
                p1.cast(),
                p2.cast(),
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * updateAvailableBanner takes the flags, defaults and composer before its arguments. It then takes
 * the modifier from p1 ahead of the callback from p0, the reverse of the captured order.
 */
@Suppress("UNCHECKED_CAST")
class UpdateBannerRestart(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        AppHelpers.updateAvailableBanner(
            updateChangedFlags(changed or 1),
            defaults,
            composer,
            p1 as Modifier?,
            p0 as Function0<*>,
        )
    }
}

/**
 * screenContent gets p0 cast unchecked, three zero-argument callbacks, a one-argument callback in
 * p4, and a p5 that may be null.
 */
@Suppress("UNCHECKED_CAST")
class a60(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        screenContent(
            p0.cast(),
            p1 as () -> Unit,
            p2 as () -> Unit,
            p3 as () -> Unit,
            p4 as (Any?) -> Unit,
            p5 as o57?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Seventeen arguments and two flag words, as in MainScreenRecompose. Nine zero-argument callbacks
 * (p4, p6, p7 and p9 to p14) are told apart only by position. p1 and p8 must be non-null, and p16
 * may be null.
 */
@Suppress("UNCHECKED_CAST")
class es4(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val p9: Any?,
    private val p10: Any?,
    private val p11: Any?,
    private val p12: Any?,
    private val p13: Any?,
    private val p14: Any?,
    private val p15: Any?,
    private val p16: Any?,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        MiscUtils.VideoActionsContent(
            p0.cast(),
            p1 as o57,
            p2 as Function1<*, *>,
            p3 as Function1<*, *>,
            p4 as Function0<*>,
            p5 as Function1<*, *>,
            p6 as Function0<*>,
            p7 as Function0<*>,
            p8 as lv2,
            p9 as Function0<*>,
            p10 as Function0<*>,
            p11 as Function0<*>,
            p12 as Function0<*>,
            p13 as Function0<*>,
            p14 as Function0<*>,
            p15 as Function1<*, *>,
            p16 as kx4?,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
        )
    }
}

/**
 * p0 must be a zero-argument callback and p1 non-null.
 */
@Suppress("UNCHECKED_CAST")
class fm0(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        MiscUtils.SectionLink(p0 as () -> Unit, p1 as kx4, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * p1 must be a boxed Long, and p0 and p2 must be non-null.
 */
@Suppress("UNCHECKED_CAST")
class gx3(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        MiscUtils.ContentSurface(p0 as kx4, p1 as Long, p2 as ix0, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * Three kinds, 7, 14 and 18, choose among FeaturedMemory, VideoActionsSheet and VerifyEmailContent
 * over four slots. Other kinds draw nothing.
 */
@Suppress("UNCHECKED_CAST")
class h70(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // p0 and p1 must be non-null, p2 is a one-argument function and p3 may be null.
            7 -> ComposeDecoderUtils.FeaturedMemory(
                p0 as FeaturedMemoryModel,
                p1 as FeaturedMemoryGravity,
                p2 as Function1<*, *>,
                p3 as kx4?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // The first three slots are cast unchecked, and p3 is an optional
            // MemoryDetailViewModel.
            14 -> MiscUtils.VideoActionsSheet(
                p0.cast(),
                p1.cast(),
                p2.cast(),
                p3 as MemoryDetailViewModel?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // p0 must be a non-null RegistrationState, of the kind RegistrationStateMapper builds,
            // followed by three zero-argument callbacks.
            18 -> MiscUtils.VerifyEmailContent(
                p0 as RegistrationState,
                p1 as () -> Unit,
                p2 as () -> Unit,
                p3 as () -> Unit,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * squareAnimation takes p0 as Int, then the flags and composer, then p2, and finally the callback
 * in p1, so the last two slots are passed in reverse.
 */
@Suppress("UNCHECKED_CAST")
class hr(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        squareAnimation(p0 as Int, updateChangedFlags(changed or 1), composer, p2 as kx4, p1 as () -> Any?)
    }
}

/**
 * Kind 1 reruns RemoveDraftSheet and kind 0 reruns deleteButton. In both, p0 comes first and p1 is
 * a zero-argument callback.
 */
@Suppress("UNCHECKED_CAST")
class jr1(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            1 -> ComposeDecoderUtils.RemoveDraftSheet(
                p0.cast(),
                p1 as Function0<*>,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For deleteButton, p0 must be a non-null DialogState.
            0 -> deleteButton(p0 as DialogState, p1 as () -> Unit, composer, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Seven slots feed SubscriptionContent. p1 and p2 are one-argument functions and p3 a
 * zero-argument function, p0, p4 and p5 are cast unchecked, and p6 may be null.
 */
@Suppress("UNCHECKED_CAST")
class oq4(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeDecoderUtils.SubscriptionContent(
            p0.cast(),
            p1 as Function1<*, *>,
            p2 as Function1<*, *>,
            p3 as Function0<*>,
            p4.cast(),
            p5.cast(),
            p6 as kx4?,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * Captures no arguments and only reruns SubscriptionHeader with the refreshed flags.
 */
@Suppress("UNCHECKED_CAST")
class q07(private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeDecoderUtils.SubscriptionHeader(updateChangedFlags(changed or 1), composer)
    }
}

/**
 * contentWithVisibility takes the flags first, then p1, the composer, and p0 last.
 */
@Suppress("UNCHECKED_CAST")
class s40(
    private val p0: Any?,
    private val p1: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        contentWithVisibility(updateChangedFlags(changed or 1), p1 as ix0, composer, p0 as kx4)
    }
}

/**
 * Kind 9 and kind 8 pass the same single non-null slot to two different composables. Any other
 * kind draws nothing.
 */
@Suppress("UNCHECKED_CAST")
class t40(private val p0: Any?, private val changed: Int, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            9 -> ComposeDecoderUtils.EmptyInboxPlaceholder(p0 as kx4, composer, updateChangedFlags(changed or 1))
            8 -> MiscUtils.EmptyStateContent(p0 as kx4, composer, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Two zero-argument callbacks, followed by a non-null p2.
 */
@Suppress("UNCHECKED_CAST")
class ts5(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeDecoderUtils.SubscriptionActions(
            p0 as Function0<*>,
            p1 as Function0<*>,
            p2 as kx4,
            composer,
            updateChangedFlags(changed or 1),
        )
    }
}

/**
 * uppercaseLabel takes the String in p3 before the nullable p2, the reverse of the captured order.
 */
@Suppress("UNCHECKED_CAST")
class u40(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
    private val p3: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        uppercaseLabel(p3 as String, p2 as kx4?, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * Four kinds (1, 5, 26 and 21) share the two slots that follow changed and kind. Unmatched kinds
 * draw nothing.
 */
@Suppress("UNCHECKED_CAST")
class v7(
    private val changed: Int,
    private val kind: Int,
    private val p2: Any?,
    private val p3: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // For kind 1, p2 must be non-null and p3 is an optional AspectRatioViewModel.
            1 -> ComposeDecoderUtils.AspectRatioRoute(
                p2 as si4,
                p3 as AspectRatioViewModel?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For kind 5, p2 must be non-null and p3 is an optional DeveloperToolsViewModel.
            5 -> ComposeDecoderUtils.DeveloperToolsRoute(
                p2 as xc1,
                p3 as DeveloperToolsViewModel?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For kind 26, p2 is cast unchecked and p3 must be non-null.
            26 -> ComposeDecoderUtils.SubscriptionFooter(
                p2.cast(),
                p3 as kx4,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For kind 21, the view model in p3 must be non-null, unlike the view models of kinds
            // 1 and 5.
            21 -> MiscUtils.VerifyEmailScreen(
                p2 as () -> Unit,
                p3 as RegistrationViewModel,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}

/**
 * GeneralProgress takes the Float from p0, the flags, the Long from p2, the composer and then p3.
 * The flag word sits second both in the constructor and in the call.
 */
@Suppress("UNCHECKED_CAST")
class vw2(
    private val p0: Any?,
    private val changed: Int,
    private val p2: Any?,
    private val p3: Any?,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        MiscUtils.GeneralProgress(p0 as Float, updateChangedFlags(changed or 1), p2 as Long, composer, p3 as kx4)
    }
}

/**
 * Five kinds (0, 7, 22, 6 and 12) share three slots and cast them differently. Any other kind
 * draws nothing.
 */
@Suppress("UNCHECKED_CAST")
class wt(
    private val p0: Any?,
    private val p1: Any?,
    private val p2: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignored: Int) {
        when (kind) {
            // For kind 0, p0 must be an AspectRatioUiState, p1 non-null and p2 a one-argument
            // function.
            0 -> ComposeDecoderUtils.AspectRatioScreen(
                p0 as AspectRatioUiState,
                p1 as si4,
                p2 as Function1<*, *>,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For kind 7, p0 must be a DeveloperToolsUiState and p2 may be null.
            7 -> ComposeDecoderUtils.DeveloperToolsScreen(
                p0 as DeveloperToolsUiState,
                p1 as Function0<*>,
                p2 as kx4?,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For kind 22, p0 and p1 are zero-argument callbacks and p2 is cast unchecked.
            22 -> backNavigationBar(
                p0 as () -> Unit,
                p1 as () -> Unit,
                p2.cast(),
                composer,
                updateChangedFlags(changed or 1),
            )
            // For kind 6, p0 must be a String and p2 non-null.
            6 -> MiscUtils.DevServerSection(
                p0 as String,
                p1 as () -> Unit,
                p2 as kx4,
                composer,
                updateChangedFlags(changed or 1),
            )
            // For kind 12, p0 must be a String, p1 is cast unchecked and p2 must be non-null.
            12 -> MiscUtils.CheckmarkItem(
                p0 as String,
                p1.cast(),
                p2 as kx4,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
