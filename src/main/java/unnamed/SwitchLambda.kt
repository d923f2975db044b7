/*
 * Dispatches one four-argument function object by methodSwitch to a piece of Compose UI. Cases 0
 * to 2 and 5 to 7 are navigation destinations that hand the two stored arguments to a screen's
 * content function. Cases 4 and 8 first resolve a back-stack entry and its view model. Case 3
 * builds an item of an image under a column of icon, label and button, and any other value renders
 * a pager page. arg1 and arg2 mean something different in each case and are cast only when that
 * case runs, so a mismatch surfaces as ClassCastException at invocation.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.Modifier as FillElement
import java.util.Locale
import unnamed.MiscUtils.VerifyEmailScreen

/** Composable destinations and pager pages, selected by [methodSwitch]. */
class SwitchLambda(
    val arg1: Any?,
    val methodSwitch: Int,
    val arg2: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Takes its arguments in a different order: provider is stored as arg1 and function as arg2.
     */
    constructor(function: Function0<*>, provider: EntryProvider, methodSwitch: Int) :
            this(provider, methodSwitch, function)

    /**
     * For destinations, p1 to p4 are scope, back-stack entry, composer and changed flags. For case
     * 3 and pager pages, p2 is a number instead of an entry.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (methodSwitch) {
            // Each destination first casts all four parameters, so a wrong parameter type throws
            // here even where the value is not read further.
            0 -> {
                val composable = p1 as ComposableScope
                val backstackentry = p2 as Entry
                val composer = p3 as Composer
                val i = (p4 as Number).toInt()

                // Hands arg1 and arg2 through as given, with null in the third slot and 0 in the
                // last.
                ComposeHelpers.content(
                    arg1 as NavActionReference,
                    arg2 as Function0<Unit>,
                    null,
                    composer,
                    0
                )
            }

            // Same shape as case 0, but the content comes from SettingsFactory.
            1 -> {
                val composable_1 = p1 as ComposableScope
                val backstackentry_1 = p2 as Entry
                val composer_1 = p3 as Composer
                val i_1 = (p4 as Number).toInt()

                SettingsFactory.content(
                    arg1 as NavActionReference,
                    arg2 as Function0<Unit>,
                    null,
                    composer_1,
                    0
                )
            }

            // Here both stored arguments are NavigationHandler values.
            2 -> {
                val composable_2 = p1 as ComposableScope
                val backstackentry_2 = p2 as Entry
                val composer_2 = p3 as Composer
                val i_2 = (p4 as Number).toInt()

                val handler = arg2 as NavigationHandler
                NavigationScreens.content(
                    arg1 as NavigationHandler,
                    handler,
                    null,
                    composer_2,
                    0
                )
            }

            // List item: p1 is the items-list scope, p3 the composer and p4 the changed flags
            // checked below.
            3 -> {
                val itemslistscope = p1 as ItemsListScope
                (p2 as Number).toInt()
                val composer_3 = p3 as Composer
                val i_3 = (p4 as Number).toInt()

                // Skips the item only when the flags have 0x80 set and 0x01 clear and the composer
                // allows skipping. Flags 128 may skip, while 129 or 0 always recompose.
                if ((i_3 and 0x81) == 128 && composer_3.isSkipping()) {
                    composer_3.skipToGroupEnd()
                } else {
                    // EmptyModifier.INSTANCE is the base for both the outer sized modifier and the
                    // column modifier.
                    val modifier = EmptyModifier.INSTANCE
                    val sized = androidx.compose.foundation.layout.c.m(modifier, PaddingDefaults.itemSize)
                    val aspectratio = arg1 as AspectRatio

                    // z is true for a portrait ratio such as 0.75 and false for 1.5. z_1 is its
                    // complement, so the two applyIf calls below get opposite conditions.
                    val z = aspectratio.ratio() < 1.0f

                    // The preview lambda is remembered and rebuilt only when the aspectratio
                    // instance changes or the slot is still empty.
                    composer_3.startReplaceGroup(429303230)
                    val changed = composer_3.changedInstance(aspectratio)
                    var remembered = composer_3.rememberedValue()
                    // empty is the composer's empty-slot marker, compared by identity to detect
                    // that nothing has been remembered yet.
                    val empty = ComposerDefaults.Empty
                    if (changed || remembered === empty) {
                        remembered = AspectRatioPreview(17, aspectratio)
                        composer_3.updateRememberedValue(remembered)
                    }
                    val aspectratiopreview_1 = remembered as Function1<*, *>
                    composer_3.end(false)

                    val modifier_2 = ComposeUiUtils.applyIf(sized, z, aspectratiopreview_1)

                    val z_1 = aspectratio.ratio() >= 1.0f

                    // This remember has no change key, so the dispatcher lambda is created once
                    // for its slot and then reused.
                    composer_3.startReplaceGroup(429308079)
                    var remembered_1 = composer_3.rememberedValue()
                    if (remembered_1 === empty) {
                        remembered_1 = LambdaDispatcher(21)
                        composer_3.updateRememberedValue(remembered_1)
                    }
                    val logo_1 = remembered_1 as Function1<*, *>
                    composer_3.end(false)

                    // The conditional modifiers, further wrapped, are clipped with
                    // Shapes.rounded(10f).
                    val clipped = GraphicsUtils.clip(
                        androidx.compose.foundation.layout.a.m(
                            ComposeUiUtils.applyIf(modifier_2, z_1, logo_1),
                            6f,
                            0.0f,
                            2
                        ),
                        Shapes.rounded(10f)
                    )
                    val overlay = Brushes.overlay
                    val boxModifier = androidx.compose.foundation.a.a(clipped, overlay, null, 6)

                    // Box node
                    val boxPolicy = BoxHelpers.measurePolicy(Alignments.contentAlignment, false)
                    val boxKeyHash = composer_3.compoundKeyHash
                    val boxLocals = composer_3.currentLocalMap()
                    val boxNodeModifier = SettingsFactory.materializeModifier(composer_3, boxModifier)
                    // create and the setters fetched below are shared by the Box and Column nodes.
                    val create = UiNodeSetters.create
                    composer_3.startReusableNode()
                    // inserting is true on first composition, so a node is created; on
                    // recomposition the existing node is reused.
                    if (composer_3.inserting) {
                        composer_3.createNode(create)
                    } else {
                        composer_3.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    ComposeSupport.updateNode(composer_3, boxPolicy, setMeasurePolicy)
                    val setLocals = UiNodeSetters.setLocals
                    ComposeSupport.updateNode(composer_3, boxLocals, setLocals)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written on insertion or when the stored value differs, and
                    // is skipped otherwise.
                    if (composer_3.inserting || composer_3.rememberedValue() != boxKeyHash) {
                        ComposerHelpers.updateKeyHash(boxKeyHash, composer_3, boxKeyHash, setKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    ComposeSupport.updateNode(composer_3, boxNodeModifier, setModifier)

                    val boxScope = androidx.compose.foundation.layout.b.a
                    // Inside the box come an image from a drawable resource scaled with
                    // ContentScales.fill, then a box that reuses the overlay brush.
                    val fillelement = ImageResources.painter(2131230963, composer_3, 0)
                    val contentScale = ContentScales.fill
                    val fillelement_1: FillElement = androidx.compose.foundation.layout.c.c
                    ImageComposable.image(
                        fillelement,
                        null,
                        fillelement_1,
                        null,
                        contentScale,
                        0f,
                        null,
                        composer_3,
                        25008,
                        104
                    )
                    BoxHelpers.box(
                        androidx.compose.foundation.a.a(fillelement_1, overlay, null, 6),
                        composer_3,
                        0
                    )

                    // Column node
                    val columnModifier = boxScope.a(
                        androidx.compose.foundation.layout.a.k(
                            androidx.compose.foundation.layout.c.c(modifier, 1.0f),
                            16f
                        ),
                        Alignments.childAlignment
                    )
                    // The Column node repeats the same create-or-reuse and update steps inside the
                    // Box; the first end(true) closes it.
                    val columnPolicy = LayoutUtils.columnMeasurePolicy(
                        Arrangements.column,
                        Alignments.horizontalAlignment,
                        composer_3,
                        0
                    )
                    val columnKeyHash = composer_3.compoundKeyHash
                    val columnLocals = composer_3.currentLocalMap()
                    val columnNodeModifier = SettingsFactory.materializeModifier(composer_3, columnModifier)
                    composer_3.startReusableNode()
                    if (composer_3.inserting) {
                        composer_3.createNode(create)
                    } else {
                        composer_3.useNode()
                    }
                    ComposeSupport.updateNode(composer_3, columnPolicy, setMeasurePolicy)
                    ComposeSupport.updateNode(composer_3, columnLocals, setLocals)
                    if (composer_3.inserting || composer_3.rememberedValue() != columnKeyHash) {
                        ComposerHelpers.updateKeyHash(columnKeyHash, composer_3, columnKeyHash, setKeyHash)
                    }
                    ComposeSupport.updateNode(composer_3, columnNodeModifier, setModifier)

                    val versionArrowDown = MediaResources.vectorResource(2131231073, composer_3, 6)
                    val colorsLocal = AppTheme.colors
                    // The icon tint reads contentColor from the theme. API 29 and above build the
                    // filter with BlendModeFilters; older levels use a PorterDuffColorFilter on
                    // the ARGB value. Both use mode value 5.
                    val current = (composer_3.consume(colorsLocal) as AppColors).contentColor
                    ImageComposable.icon(
                        versionArrowDown,
                        null,
                        null,
                        null,
                        ColorFilterHolder(
                            current,
                            5,
                            if (Build.VERSION.SDK_INT >= 29)
                                BlendModeFilters.INSTANCE.create(current, 5)
                            else
                                PorterDuffColorFilter(
                                    ComposeSupport.toArgb(current),
                                    GraphicsUtils.toPorterDuffMode(5)
                                )
                        ),
                        composer_3,
                        48,
                        60
                    )
                    // Locale.ROOT keeps the upper-casing the same whatever the device locale.
                    val label = UiUtils.stringResource(2131886186, composer_3).uppercase(Locale.ROOT)
                    TextComposable.text(
                        label,
                        null,
                        (composer_3.consume(colorsLocal) as AppColors).contentColor,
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
                        (composer_3.consume(AppTheme.typography) as AppTypography).label,
                        composer_3,
                        0,
                        0,
                        65530
                    )
                    // Button colors: transparent in the first slot and the theme's contentColor in
                    // the other three, each read from the composer separately.
                    val aw = ButtonColors(
                        PackedColor.transparent,
                        (composer_3.consume(colorsLocal) as AppColors).contentColor,
                        (composer_3.consume(colorsLocal) as AppColors).contentColor,
                        (composer_3.consume(colorsLocal) as AppColors).contentColor
                    )
                    val hw = ButtonSize.XSmall
                    // arg2 is passed to the button as its Function0 parameter, together with
                    // ButtonSize.XSmall.
                    ActionButton(
                        UiUtils.stringResource(2131886550, composer_3),
                        arg2 as Function0<Unit>,
                        null,
                        aw,
                        false,
                        false,
                        null,
                        hw,
                        null,
                        composer_3,
                        12582912,
                        372
                    )
                    // The first end closes the Column node and the second the Box node; removing
                    // either leaves the composer's node nesting unbalanced.
                    composer_3.end(true)
                    composer_3.end(true)
                }
            }

            // Registration destination: resolves an entry through arg1 before showing
            // VerifyEmailScreen.
            4 -> {
                val composable_3 = p1 as ComposableScope
                val backstackentry_3 = p2 as Entry
                val composer_4 = p3 as Composer
                val i_4 = (p4 as Number).toInt()

                // The entry from arg1 is recomputed only when the current back-stack entry
                // instance changes or nothing is remembered yet, so recomposition reuses it.
                composer_4.startReplaceGroup(-398689741)
                val changed_4 = composer_4.changedInstance(backstackentry_3)
                var remembered_4 = composer_4.rememberedValue()
                if (changed_4 || remembered_4 === ComposerDefaults.Empty) {
                    remembered_4 = (arg1 as RegistrationEntryProvider).invoke() as Entry?
                    composer_4.updateRememberedValue(remembered_4)
                }
                val backstackentry_4 = remembered_4 as Entry?
                composer_4.end(false)

                // A null entry shows nothing. Otherwise the view model is obtained for that entry
                // with its factory and default extras inside two nested groups, closed in reverse
                // order.
                if (backstackentry_4 != null) {
                    composer_4.startReplaceableGroup(1890788296)
                    val u = SubscriptionRouteTarget.viewModelFactory(backstackentry_4, composer_4)
                    composer_4.startReplaceableGroup(1729797275)
                    val zg = ViewModelResolver.viewModel(
                        RegistrationViewModel::class.java,
                        backstackentry_4,
                        u,
                        backstackentry_4.defaultExtras(),
                        composer_4
                    )
                    composer_4.end(false)
                    composer_4.end(false)

                    // arg2 and the RegistrationViewModel go to VerifyEmailScreen.
                    VerifyEmailScreen(
                        arg2 as Function0<Unit>,
                        zg as RegistrationViewModel,
                        composer_4,
                        0
                    )
                }
            }

            // Passes a NavigationHandler from arg1 and an ActionReferenceCallback from arg2.
            5 -> {
                val composable_4 = p1 as ComposableScope
                val backstackentry_5 = p2 as Entry
                val composer_5 = p3 as Composer
                val i_5 = (p4 as Number).toInt()

                val callback = arg2 as ActionReferenceCallback
                CoroutineAwait.content(
                    arg1 as NavigationHandler,
                    callback,
                    null,
                    composer_5,
                    0
                )
            }

            // Here the ActionReferenceCallback is arg1 rather than arg2.
            6 -> {
                val composable_5 = p1 as ComposableScope
                val backstackentry_6 = p2 as Entry
                val composer_6 = p3 as Composer
                val i_6 = (p4 as Number).toInt()

                AppHelpers.content(
                    arg1 as ActionReferenceCallback,
                    arg2 as Function0<Unit>,
                    null,
                    composer_6,
                    0
                )
            }

            // ComposeHelpers.content is called with a NavigationAction and a NavigationHandler,
            // rather than case 0's reference and function.
            7 -> {
                val composable_6 = p1 as ComposableScope
                val backstackentry_7 = p2 as Entry
                val composer_7 = p3 as Composer
                val i_7 = (p4 as Number).toInt()

                val handler_7 = arg2 as NavigationHandler
                ComposeHelpers.content(
                    arg1 as NavigationAction,
                    handler_7,
                    null,
                    composer_7,
                    0
                )
            }

            // Same flow as case 4, but the entry comes from a RecoveryEntryProvider and the
            // RecoverEmailViewModel goes to PurchaseCreditsRouteTarget.
            8 -> {
                val composable_7 = p1 as ComposableScope
                val backstackentry_8 = p2 as Entry
                val composer_8 = p3 as Composer
                val i_8 = (p4 as Number).toInt()

                composer_8.startReplaceGroup(-1566118810)
                val changed_8 = composer_8.changedInstance(backstackentry_8)
                var remembered_8 = composer_8.rememberedValue()
                if (changed_8 || remembered_8 === ComposerDefaults.Empty) {
                    remembered_8 = (arg1 as RecoveryEntryProvider).invoke() as Entry?
                    composer_8.updateRememberedValue(remembered_8)
                }
                val backstackentry_9 = remembered_8 as Entry?
                composer_8.end(false)

                if (backstackentry_9 != null) {
                    composer_8.startReplaceableGroup(1890788296)
                    val u = SubscriptionRouteTarget.viewModelFactory(backstackentry_9, composer_8)
                    composer_8.startReplaceableGroup(1729797275)
                    val zg = ViewModelResolver.viewModel(
                        RecoverEmailViewModel::class.java,
                        backstackentry_9,
                        u,
                        backstackentry_9.defaultExtras(),
                        composer_8
                    )
                    composer_8.end(false)
                    composer_8.end(false)

                    PurchaseCreditsRouteTarget.content(
                        arg2 as Function0<Unit>,
                        zg as RecoverEmailViewModel,
                        composer_8,
                        0
                    )
                }
            }

            else -> {
                // Pager page: p2 is the page index and arg1 the modifier given to each page. Only
                // indices 0 to 2 exist, and page 2 also reads its pages from arg2.
                val pagescope = p1 as PageScope
                val page = (p2 as Number).toInt()
                val composer_9 = p3 as Composer
                (p4 as Number).toInt()

                val pageModifier = arg1 as Modifier
                // Each page runs inside its own replace group with a distinct key.
                when (page) {
                    0 -> {
                        composer_9.startReplaceGroup(-262193575)
                        ComposeUiUtils.firstPage(pageModifier, composer_9, 0)
                        composer_9.end(false)
                    }

                    1 -> {
                        composer_9.startReplaceGroup(-262190439)
                        SecondPage.content(pageModifier, composer_9, 0)
                        composer_9.end(false)
                    }

                    2 -> {
                        composer_9.startReplaceGroup(-262187247)
                        ThirdPage.content((arg2 as PagerData).pages, pageModifier, composer_9, 0)
                        composer_9.end(false)
                    }

                    else -> {
                        // Opens and closes an empty group, then throws; for example, page 3 raises
                        // IllegalStateException with "Invalid page 3".
                        composer_9.startReplaceGroup(-262182327)
                        composer_9.end(false)
                        throw IllegalStateException("Invalid page $page")
                    }
                }
            }
        }
    }
}
