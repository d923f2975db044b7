/*
 * Emits one screen's content into the composer passed as the second argument. An outer container
 * holds, in order: an inner container showing one of five preview variants chosen by the runtime
 * type of uiState.previewImages, then the settings list, a full-width action button and a spacer
 * whose height comes from themeProvider. The six dialog controllers become remembered show()
 * callbacks, each rebuilt only when its controller changes, and they are passed to the settings
 * list along with the item handlers and states. Each container is opened with composer.U() and
 * closed with composer.p(true), so those calls must stay paired.
 */
package unnamed

/**
 * Screen content: a scrollable column with the preview area, the settings list,
 * the action button and a bottom spacer.
 */
class ScreenContentLambda3(
    val confirmDialog: DialogController,
    val cancelDialog: DialogController,
    val infoDialog: DialogController,
    val helpDialog: DialogController,
    val errorDialog: DialogController,
    val shareDialog: DialogController,
    val uiState: VideoSettingsState,
    val onItemClick: (Any) -> Unit,
    val onItemSelect: (Any) -> Unit,
    val onItemLongPress: (Any) -> Unit,
    val onItemToggle: (Any) -> Unit,
    val listState: NavCallbackIndexedRoute,
    val gridState: NavigationAction,
    val pagerState: NavCallbackIndexedRoute,
    val onPageChange: (Any) -> Unit,
    val onButtonClick: () -> Unit,
    val onStart: (Any) -> Unit,
    val onEnd: (Any) -> Unit,
    val onRetry: () -> Unit,
    val onAccept: () -> Unit,
    val onCancel: () -> Unit,
    val themeProvider: IntStateHolder
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lh: Any?, composerArg: Any?, changed: Any?): Any? {
        val composer = composerArg as a11
        val intValue = (changed as Number).toInt()
        // When changed masked with 0x11 equals 16 and composer.x() returns true, only composer.K()
        // runs and nothing is emitted; any other flags emit the whole screen again.
        if ((intValue and 0x11) == 16 && composer.x()) {
            composer.K()
        } else {
            val modifier = ModifierCompanion.d
            val themeKey = MaterialThemeHolder.c
            // The background colour is read from the theme through MaterialThemeHolder.c, and both
            // containers read it the same way.
            val background = (composer.k(themeKey) as jw3).d
            val shape = t86.a
            
            // Layout containers for previews and settings
            var modifierBase = ModifierExtensions.G(
                androidx.compose.foundation.a.b(modifier, background, shape),
                ModifierExtensions.z(composer)
            )
            val containerAlignment = gs.c
            val contentPolicy = i42.B
            val layoutPolicy = LayoutUtils.rememberValue(containerAlignment, contentPolicy, composer, 0)
            val groupKey = composer.P
            val scopeHolder = composer.m()
            var content = AppUtils3.applyOverscrollGrouped(composer, modifierBase)
            
            val setter = p01.b
            
            // Opens the outer container, which stays open until the last composer.p(true):
            // composer.l(setter) runs when composer.O is true and composer.d0() otherwise,
            // followed by the layout policy, the scope holder, the key check and the modifier.
            composer.U()
            if (composer.O) {
                composer.l(setter)
            } else {
                composer.d0()
            }
            
            FocusUtils.N(composer, layoutPolicy, p01.f)
            FocusUtils.N(composer, scopeHolder, p01.e)
            val groupSetter = p01.g
            // JsonStrings.q runs only when composer.O is true or when composer.G() differs from
            // the key captured from composer.P before the node opened.
            if (composer.O || composer.G() != groupKey) {
                JsonStrings.q(groupKey, composer, groupKey, groupSetter)
            }
            FocusUtils.N(composer, content, p01.d)

            // Second container for main content
            val modifierFill = androidx.compose.foundation.a.b(
                modifier,
                (composer.k(themeKey) as jw3).d,
                shape
            )
            // The inner container's modifier skips the ModifierExtensions.G step of the outer one
            // and adds this call with 0, 24 and 1.
            var modifierSpaced = androidx.compose.foundation.layout.a.m(
                modifierFill, 0.0f, 24.0f, 1
            )
            val layoutPolicy2 = LayoutUtils.rememberValue(containerAlignment, contentPolicy, composer, 0)
            val groupKey2 = composer.P
            val scopeHolder2 = composer.m()
            val content2 = AppUtils3.applyOverscrollGrouped(composer, modifierSpaced)
            
            composer.U()
            if (composer.O) {
                composer.l(setter)
            } else {
                composer.d0()
            }
            
            FocusUtils.N(composer, layoutPolicy2, p01.f)
            FocusUtils.N(composer, scopeHolder2, p01.e)
            if (composer.O || composer.G() != groupKey2) {
                JsonStrings.q(groupKey2, composer, groupKey2, groupSetter)
            }
            FocusUtils.N(composer, content2, p01.d)

            // State handling - shows previews, loading, error based on state
            var previewImages = uiState.previewImages
            // The branch is picked by the runtime type of previewImages, tested in the order
            // ImageState, ErrorState, EmptyState, PlaceholderState; any other type shows
            // PreviewFrames.
            val shouldShowPreviews = previewImages is ImageState
            val placeholder0 = t01.a
            var videoPreviewSettings = uiState.generatedVideoSettingsState
            
            if (shouldShowPreviews) {
                // Each branch opens its own group with a distinct composer.Q key and closes it
                // with composer.p(false), so each branch is recorded under a different key.
                composer.Q(-1605646893)
                val rect = RectUtils.rememberPreviewState(composer)
                val imageState = previewImages as ImageState
                RectUtils.PreviewGrid(
                    onStart, onEnd, onRetry, imageState,
                    videoPreviewSettings.settings, null, rect, composer, 0
                )
                composer.Q(86787980)
                // The SwitchFunction1 callback is remembered: it is rebuilt only when composer.f
                // returns true for onAccept or rect, or when the slot still holds the marker
                // t01.a; otherwise the value from composer.G() is reused.
                val changedFlag = composer.f(onAccept) or composer.f(rect)
                var progressCallback: Any? = composer.G()
                if (changedFlag || progressCallback == placeholder0) {
                    progressCallback = SwitchFunction1(onAccept, 23, rect)
                    composer.a0(progressCallback)
                }
                val selectFn = progressCallback as Function1<Any, Unit>
                composer.p(false)
                ComposeUiUtils.PreviewActions(onStart, onEnd, imageState, videoPreviewSettings.settings, selectFn, null, composer, 0)
                // Closes the ImageState branch group; the nested group for the callback was
                // already closed before PreviewActions.
                composer.p(false)
            } else if (previewImages is ErrorState) {
                composer.Q(-1604214414)
                composer.Q(86799883)
                var player: Any? = composer.G()
                // The player resource is created only while the slot holds t01.a, so it keeps the
                // first throwable seen in this slot even if previewImages.throwable changes later.
                if (player == placeholder0) {
                    player = VideoPlayerResource(previewImages.throwable)
                    composer.a0(player)
                }
                val resource = player as VideoPlayerResource
                composer.p(false)
                val progress = previewImages.progress
                // A missing progress object maps to 1.0: progress null gives 1.0, and a fraction
                // of 0.4 gives 0.4.
                val progress2 = if (progress != null) progress.fraction else 1.0f
                val playerModifier = androidx.compose.foundation.layout.a.m(modifier, 24.0f, 0.0f, 2)
                VideoPlayerContent(resource, progress2, playerModifier, composer, 390)
                composer.p(false)
            } else if (previewImages is EmptyState) {
                composer.Q(86823529)
                val coverModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
                CoroutineAwait.UploadStatus(
                    videoPreviewSettings.settings,
                    uiState.uploadState,
                    onCancel,
                    coverModifier,
                    composer,
                    3072
                )
                composer.p(false)
            } else {
                val isPlaceholderState = previewImages is PlaceholderState
                // Read before the type check because both the placeholder branch and the frames
                // branch use it.
                val previewFramesPlaceholder = uiState.previewFramesPlaceholder
                if (isPlaceholderState) {
                    composer.Q(-1603001012)
                    ProtoAndComposeUtils.PreviewPlaceholder(
                        previewFramesPlaceholder,
                        videoPreviewSettings.settings,
                        null, composer, 0
                    )
                    composer.p(false)
                } else {
                    composer.Q(86848978)
                    val framesModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0f)
                    SubscriptionRouteTarget.PreviewFrames(
                        previewFramesPlaceholder,
                        uiState.uploadState,
                        framesModifier,
                        composer,
                        384
                    )
                    composer.p(false)
                }
            }
            
            // Closes the inner container; the settings list, button and spacer that follow are
            // emitted into the outer container.
            composer.p(true)

            // Dialog creation references
            composer.Q(-588778248)
            val confirmRef = confirmDialog
            val changedConfirm = composer.f(confirmRef)
            var confirmFn: Any? = composer.G()
            if (changedConfirm || confirmFn == placeholder0) {
                confirmFn = ActionReference(0, confirmRef, DialogController::class.java, "show", "show()V", 0, 17)
                composer.a0(confirmFn)
            }
            val confirmDialogCallback = confirmFn as () -> Unit
            composer.p(false)
            composer.Q(-588769198)
            val cancelRef = cancelDialog
            val changedCancel = composer.f(cancelRef)
            var cancelFn: Any? = composer.G()
            if (changedCancel || cancelFn == placeholder0) {
                cancelFn = ActionReference(0, cancelRef, DialogController::class.java, "show", "show()V", 0, 18)
                composer.a0(cancelFn)
            }
            val cancelDialogCallback = cancelFn as () -> Unit
            composer.p(false)
            composer.Q(-588764679)
            val infoRef = infoDialog
            val changedInfo = composer.f(infoRef)
            var infoFn: Any? = composer.G()
            if (changedInfo || infoFn == placeholder0) {
                infoFn = ActionReference(0, infoRef, DialogController::class.java, "show", "show()V", 0, 19)
                composer.a0(infoFn)
            }
            val infoDialogCallback = infoFn as () -> Unit
            composer.p(false)
            composer.Q(-588762089)
            val helpRef = helpDialog
            val changedHelp = composer.f(helpRef)
            var helpFn: Any? = composer.G()
            if (changedHelp || helpFn == placeholder0) {
                helpFn = ActionReference(0, helpRef, DialogController::class.java, "show", "show()V", 0, 20)
                composer.a0(helpFn)
            }
            val helpDialogCallback = helpFn as () -> Unit
            composer.p(false)
            composer.Q(-588759528)
            val errorRef = errorDialog
            val changedError = composer.f(errorRef)
            var errorFn: Any? = composer.G()
            if (changedError || errorFn == placeholder0) {
                errorFn = ActionReference(0, errorRef, DialogController::class.java, "show", "show()V", 0, 21)
                composer.a0(errorFn)
            }
            val errorDialogCallback = errorFn as () -> Unit
            composer.p(false)
            composer.Q(-588756870)
            val shareRef = shareDialog
            val changedShare = composer.f(shareRef)
            var shareFn: Any? = composer.G()
            if (changedShare || shareFn == placeholder0) {
                shareFn = ActionReference(0, shareRef, DialogController::class.java, "show", "show()V", 0, 22)
                composer.a0(shareFn)
            }
            val shareDialogCallback = shareFn as () -> Unit
            composer.p(false)

            // Settings list composable
            val settingsModifier = androidx.compose.foundation.layout.a.l(modifier, 24.0f, 16.0f)
            // The six show() callbacks are passed in the order confirm, cancel, info, help, error,
            // share, split by the listState, gridState and pagerState arguments.
            ProtoAndComposeUtils.SettingsList(
                uiState,
                onItemClick, onItemSelect, onItemLongPress, onItemToggle,
                confirmDialogCallback, cancelDialogCallback, listState, gridState,
                pagerState, infoDialogCallback, helpDialogCallback, errorDialogCallback,
                shareDialogCallback, onPageChange, settingsModifier, composer, 0, 0
            )

            // Action button
            val buttonText = StringResources.V(2131886196, composer)
            val buttonModifier = androidx.compose.foundation.layout.a.l(
                androidx.compose.foundation.layout.c.c(modifier, 1.0f),
                16.0f, 24.0f
            )
            // Only the text, the click handler and the modifier are set; the other arguments are
            // null or false, and the final argument is 504.
            ActionButton(
                buttonText, onButtonClick, buttonModifier,
                null, false, false, null, null, null, composer, 0, 504
            )

            // Spacer for bottom padding
            val spacerHeight = CoroutineAwait.toDp(themeProvider.j(), composer)
            val spacerModifier = androidx.compose.foundation.layout.c.d(modifier, spacerHeight)
            SpacerComposable.g(composer, spacerModifier)

            // Closes the outer container and pairs with the first composer.U() call.
            composer.p(true)
        }
        return Unit
    }
}
