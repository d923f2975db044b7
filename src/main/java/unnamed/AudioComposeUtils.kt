/*
 * Combines unrelated helpers behind one companion object: MPEG and Opus header arithmetic with its
 * bitrate and sample-rate tables, small geometry, iterator and file utilities, and Compose UI
 * functions written against the composer's low-level group and slot calls. Each composable
 * function opens a restart group, builds a dirty mask from the caller's `changed` bits and the
 * composer's own comparisons, and either skips or rebuilds its content. Afterwards it registers a
 * restart action carrying the same arguments, so the composer can run it again on its own.
 * Remembered values live in replace groups, are created once against the `ComposerDefaults.Empty`
 * sentinel and are rebuilt only when their inputs change.
 */
package unnamed

import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Format
import java.text.NumberFormat

/**
 * Base for metadata decoders: `decode` checks the buffer's layout and then hands it to the
 * subclass's `doDecode`; the companion holds the shared static helpers.
 */
abstract class AudioComposeUtils {
    /**
     * The `!!` throws if the buffer has no data. The check requires position 0, an accessible
     * backing array and an array offset of 0. Under those conditions buffer index 0 is the same as
     * index 0 of `array()`, so subclasses can read either one.
     */
    open fun decode(buffer: MetadataBuffer): MetadataResult {
        val byteBuffer = buffer.data!!
        Checks.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0)
        return this.doDecode(buffer, byteBuffer)
    }

    /**
     * Called only from `decode`, after the layout check has passed; `data` is the same ByteBuffer
     * object as `buffer.data`.
     */
    abstract fun doDecode(buffer: MetadataBuffer, data: ByteBuffer): MetadataResult

    abstract fun handleInput(input: Any?)

    companion object {
        // True for byte values 0 through 127, which are the values with the high bit clear.
        // Negative bytes, such as 0x80 read as -128, give false.
        @JvmStatic
        fun isSingleByte(b: Byte): Boolean {
            return b >= 0
        }

        // MPEG-1 Layer I
        @JvmField
        val BITRATES_MPEG1_LAYER1 = intArrayOf(
            32000,
            64000,
            96000,
            128000,
            160000,
            192000,
            224000,
            256000,
            288000,
            320000,
            352000,
            384000,
            416000,
            448000,
        )

        // MPEG-2 Layer I
        @JvmField
        val BITRATES_MPEG2_LAYER1 = intArrayOf(
            32000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            144000,
            160000,
            176000,
            192000,
            224000,
            256000,
        )

        // MPEG-1 Layer II
        @JvmField
        val BITRATES_MPEG1_LAYER2 = intArrayOf(
            32000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            160000,
            192000,
            224000,
            256000,
            320000,
            384000,
        )

        // MPEG-1 Layer III
        @JvmField
        val BITRATES_MPEG1_LAYER3 = intArrayOf(
            32000,
            40000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            160000,
            192000,
            224000,
            256000,
            320000,
        )

        // MPEG-2 Layer II and III
        @JvmField
        val BITRATES_MPEG2_LAYER2_3 = intArrayOf(
            8000,
            16000,
            24000,
            32000,
            40000,
            48000,
            56000,
            64000,
            80000,
            96000,
            112000,
            128000,
            144000,
            160000,
        )

        @JvmField
        val MPEG_MIME_TYPES = arrayOf(
            "audio/mpeg-L1",
            "audio/mpeg-L2",
            "audio/mpeg",
        )

        // Indexed by the two-bit sample-rate field of an MPEG header. `getFrameSize` rejects index
        // 3, and it halves these MPEG-1 rates for version field 2 and quarters them for version
        // field 0.
        @JvmField
        val SAMPLE_RATES = intArrayOf(
            44100,
            48000,
            32000,
        )

        // Select-song screen. It obtains or reuses the view model, collects its UI state, and
        // wires back handling, lifecycle events and one-shot events. It then passes bound
        // view-model methods and remembered actions to `SelectSongLayouts.selectSongContent`.
        @JvmStatic
        fun SelectSongScreen(
            popBackStack: NavigationCallback,
            navigateToDescribeIdea: NavigationCallback,
            onClose: Function0<*>?,
            viewModel: SelectSongViewModel?,
            composer: AppComposer,
            changed: Int,
        ) {
            // Every `start...Group` call in this function is paired with an `endGroup` or
            // `endRestartGroup`. Remembered slots are read in the order of the calls, so the group
            // sequence has to stay the same between compositions.
            composer.startRestartGroup(1447806364)
            var dirty: Int
            // Each parameter owns a three-bit slot in `changed`. When the caller left the slot
            // empty, the composer is asked: 4 means changed and 2 means same for slot 0. For
            // example, `changed` = 0 and a new popBackStack instance give `dirty` = 4.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(popBackStack)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Slot 1 (mask 0x30) uses the same scheme shifted by three bits: 32 means changed and
            // 16 means same.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(navigateToDescribeIdea)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClose)) 256 else 128)
            }
            // The view-model slot is set to 0x400, the same-value marker, without comparing the
            // argument.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            val model: SelectSongViewModel?
            if ((dirty and 0x493) == 1170 && composer.isSkipping()) {
                // Reached only when the masked dirty bits equal 1170 (0x400, 0x80, 0x10 and 0x2
                // set, bit 0 clear), which means every slot reports same, and the composer is
                // skipping. For example, `dirty` = 0x492 skips, while 0x4A2 (onClose changed)
                // composes.
                composer.skipToGroupEnd()
                model = viewModel
            } else {
                // Default-argument evaluation takes place between `startDefaults` and
                // `endDefaults`.
                composer.startDefaults()
                val empty = ComposerDefaults.Empty
                val dirtyAfterDefaults: Int
                // If bit 0 of `changed` is set and the composer's defaults are still valid, the
                // default block is skipped and the passed viewModel is kept. Otherwise a model is
                // obtained from the current owner.
                if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
                    composer.skipToGroupEnd()
                    // The view-model slot bits (0x1C00) are cleared after defaults are resolved,
                    // in both branches.
                    dirtyAfterDefaults = dirty and 0x1c00.inv()
                    model = viewModel
                } else {
                    composer.startReplaceableGroup(1890788296)
                    // Composition fails with IllegalStateException when no owner is available. No
                    // fallback owner is created.
                    val owner = ViewModelOwnerLocals.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = ViewModelFactories.factoryFor(owner, composer)
                    composer.startReplaceableGroup(1729797275)
                    // Owners that supply default creation extras pass them to the factory. All
                    // other owners get the empty extras instance.
                    val extras = if (owner is DefaultExtrasOwner) owner.defaultCreationExtras() else EmptyCreationExtras.instance
                    val created = ComposeUtils.viewModel(SelectSongViewModel::class.java, owner, factory, extras, composer)
                    composer.endGroup(false)
                    composer.endGroup(false)
                    // The unchecked cast throws ClassCastException if the owner's store returns a
                    // different type under this class key.
                    model = created as SelectSongViewModel
                    dirtyAfterDefaults = dirty and 0x1c00.inv()
                }
                composer.endDefaults()
                // The updated-state holders always point at the newest callbacks and lifecycle
                // owner. Remembered lambdas can therefore capture the holder once and still see
                // later values.
                val navigateState = ComposeHelpers.rememberUpdatedState(navigateToDescribeIdea, composer)
                val popBackState = ComposeHelpers.rememberUpdatedState(popBackStack, composer)
                val lifecycleState = ComposeHelpers.rememberUpdatedState(composer.consume(LifecycleLocals.current), composer)
                composer.startReplaceGroup(968779356)
                // The message host is created only on the first composition at this position and
                // is kept for later ones. It is never rebuilt, because no input is compared here.
                var hostValue = composer.rememberedValue()
                if (hostValue === empty) {
                    hostValue = MessageHostState()
                    composer.updateRememberedValue(hostValue)
                }
                val hostState = hostValue as MessageHostState
                composer.endGroup(false)
                // The `!!` throws if the model is null. Later reads of `uiState.value` get the
                // latest collected emission.
                val uiState = FlowStates.collectAsState(model!!.uiState, composer)
                composer.startReplaceGroup(968783104)
                // The back action has to be rebuilt when the model instance or the pop-back holder
                // changes.
                val changedBack = composer.changedInstance(model) or composer.changed(popBackState)
                // Bits of the dirty mask that track onClose
                val closeBits = dirtyAfterDefaults and 0x380
                // True only when onClose's slot holds exactly the changed marker 256. A
                // caller-supplied value in that slot, such as 0x100 plus 0x80, does not count as a
                // change.
                val backInvalid = changedBack or (closeBits == 256)
                var backValue = composer.rememberedValue()
                if (backInvalid || backValue === empty) {
                    // The same action class is also built further down for the close button, with
                    // selector 1 instead of 0.
                    backValue = SelectSongCloseAction(model, onClose, popBackState, 0)
                    composer.updateRememberedValue(backValue)
                }
                val onBack = backValue as Function0<*>
                composer.endGroup(false)
                // Registers the remembered back action with the back handler, using the fixed
                // arguments shown.
                BackHandlers.backHandler(0, 1, composer, onBack, false)
                val lifecycleOwner = lifecycleState.value as LifecycleOwnerRef
                val currentUiState = uiState.value as SelectSongUiState
                composer.startReplaceGroup(968790037)
                // The lifecycle callback is rebuilt when the lifecycle holder or the model
                // changes. The effect receives the owner and the current UI state read just
                // before.
                val lifecycleInvalid = composer.changed(lifecycleState) or composer.changedInstance(model)
                var lifecycleValue = composer.rememberedValue()
                if (lifecycleInvalid || lifecycleValue === empty) {
                    lifecycleValue = LifecycleEventAction(lifecycleState, 2, model)
                    composer.updateRememberedValue(lifecycleValue)
                }
                val onLifecycleEvent = lifecycleValue as Function1<*, *>
                composer.endGroup(false)
                Effects.lifecycleEffect(lifecycleOwner, currentUiState, onLifecycleEvent, composer)
                // The effect below is keyed on the state's `event`, so the remembered suspend
                // block runs again each time a different event value arrives.
                val event = (uiState.value as SelectSongUiState).event
                composer.startReplaceGroup(968803734)
                // The event block captures the model, the message host and all three updated-state
                // holders. Any change among them replaces it before the effect reads it.
                val eventInvalid = composer.changed(uiState) or composer.changedInstance(model) or composer.changed(popBackState) or composer.changed(navigateState)
                var eventValue = composer.rememberedValue()
                if (eventInvalid || eventValue === empty) {
                    eventValue = SelectSongEventEffect(model, hostState, uiState, popBackState, navigateState, null)
                    composer.updateRememberedValue(eventValue)
                }
                val onEvent = eventValue as Function2<*, *, *>
                composer.endGroup(false)
                Effects.launchedEffect(composer, event, onEvent)
                val contentState = uiState.value as SelectSongUiState
                composer.startReplaceGroup(968827480)
                val selectInvalid = composer.changedInstance(model)
                var selectValue = composer.rememberedValue()
                if (selectInvalid || selectValue === empty) {
                    // The bound references below all depend only on the model. The descriptor
                    // strings must match the target methods' JVM signatures exactly; the trailing
                    // integers differ per reference and are left as given.
                    selectValue = FunctionReference2(
                        2, model, SelectSongViewModel::class.java, "onSelectSongClick",
                        "onSelectSongClick(Lai/brarazo/mobile/core/artist/domain/model/Artist;Lai/brarazo/mobile/core/audio/domain/model/Song;)V",
                        0, 1,
                    )
                    composer.updateRememberedValue(selectValue)
                }
                val selectSongRef = selectValue as BoundReference
                composer.endGroup(false)
                composer.startReplaceGroup(968829402)
                val unselectInvalid = composer.changedInstance(model)
                var unselectValue = composer.rememberedValue()
                if (unselectInvalid || unselectValue === empty) {
                    unselectValue = FunctionReference0(0, model, SelectSongViewModel::class.java, "onUnselectSongClick", "onUnselectSongClick()V", 0, 4)
                    composer.updateRememberedValue(unselectValue)
                }
                val unselectSongRef = unselectValue as BoundReference
                composer.endGroup(false)
                composer.startReplaceGroup(968831254)
                val continueInvalid = composer.changedInstance(model)
                var continueValue = composer.rememberedValue()
                if (continueInvalid || continueValue === empty) {
                    continueValue = FunctionReference0(0, model, SelectSongViewModel::class.java, "onContinueClick", "onContinueClick()V", 0, 5)
                    composer.updateRememberedValue(continueValue)
                }
                val continueRef = continueValue as BoundReference
                composer.endGroup(false)
                composer.startReplaceGroup(968849972)
                val storeInvalid = composer.changedInstance(model)
                var storeValue = composer.rememberedValue()
                if (storeInvalid || storeValue === empty) {
                    storeValue = FunctionReference1(1, model, SelectSongViewModel::class.java, "storeAudioUri", "storeAudioUri(Landroid/net/Uri;)V", 0, 5)
                    composer.updateRememberedValue(storeValue)
                }
                val storeAudioRef = storeValue as BoundReference
                composer.endGroup(false)
                composer.startReplaceGroup(968851638)
                val playInvalid = composer.changedInstance(model)
                var playValue = composer.rememberedValue()
                if (playInvalid || playValue === empty) {
                    playValue = FunctionReference1(
                        1, model, SelectSongViewModel::class.java, "onPlayPauseSong",
                        "onPlayPauseSong(Lai/brarazo/mobile/core/audio/domain/model/Song;)V", 0, 6,
                    )
                    composer.updateRememberedValue(playValue)
                }
                val playPauseRef = playValue as BoundReference
                composer.endGroup(false)
                composer.startReplaceGroup(968853336)
                val ownSongInvalid = composer.changedInstance(model)
                var ownSongValue = composer.rememberedValue()
                if (ownSongInvalid || ownSongValue === empty) {
                    ownSongValue = FunctionReference0(0, model, SelectSongViewModel::class.java, "onOwnSongSelected", "onOwnSongSelected()V", 0, 3)
                    composer.updateRememberedValue(ownSongValue)
                }
                val ownSongRef = ownSongValue as BoundReference
                composer.endGroup(false)
                composer.startReplaceGroup(968841428)
                // The navigate action reads the pop-back and navigate holders, so it is rebuilt
                // when either holder changes or the model does.
                val navigateInvalid = composer.changedInstance(model) or composer.changed(popBackState) or composer.changed(navigateState)
                var navigateValue = composer.rememberedValue()
                if (navigateInvalid || navigateValue === empty) {
                    navigateValue = ContinueNavigationAction(model, popBackState, navigateState, 2)
                    composer.updateRememberedValue(navigateValue)
                }
                val onNavigate = navigateValue as Function0<*>
                composer.endGroup(false)
                // The bound references are cast to the function shapes that the layout expects:
                // two parameters for selecting, one for play/pause and storing a URI, none for the
                // rest.
                val onPlayPause = playPauseRef as Function1<*, *>
                val onSelectSong = selectSongRef as Function2<*, *, *>
                val onUnselectSong = unselectSongRef as Function0<*>
                val onOwnSong = ownSongRef as Function0<*>
                val onStoreAudio = storeAudioRef as Function1<*, *>
                val onContinue = continueRef as Function0<*>
                composer.startReplaceGroup(968833082)
                // The close-button action uses the same invalidation rule as the back action, with
                // selector 1.
                val closeInvalid = (closeBits == 256) or (composer.changedInstance(model) or composer.changed(popBackState))
                var closeValue = composer.rememberedValue()
                if (closeInvalid || closeValue === empty) {
                    closeValue = SelectSongCloseAction(model, onClose, popBackState, 1)
                    composer.updateRememberedValue(closeValue)
                }
                val onCloseClick = closeValue as Function0<*>
                composer.endGroup(false)
                // All callbacks passed here are remembered instances, so they stay the same object
                // between compositions unless their inputs change.
                SelectSongLayouts.selectSongContent(
                    contentState, model.artists, model.playerState, onNavigate, onPlayPause, onSelectSong, onUnselectSong, onOwnSong,
                    onStoreAudio, onContinue, onCloseClick, hostState, composer, 0, 6,
                )
            }
            // The scope is null when nothing in this group was read in a way that can invalidate
            // it. Otherwise the restart action re-invokes this function with the original
            // `changed`, and with `model` in place of the viewModel argument.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectSongRestartAction(popBackStack, navigateToDescribeIdea, onClose, model, changed, 2)
            }
        }

        // Shows a card with a label and the count formatted for the default locale.
        @JvmStatic
        fun CountSummary(count: Int, changed: Int, composer: AppComposer, modifier: UiModifier) {
            composer.startRestartGroup(-1401190522)
            val dirty: Int
            if ((changed and 6) == 0) {
                // Uses the Int-specific comparison for `count` in slot 0 (4 changed, 2 same).
                dirty = (if (composer.changedInt(count)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The modifier's slot is combined only inside this test. Skipping needs `count`
            // unchanged (bit 2), bit 0 clear and the modifier unchanged (16). For example, 2 or 16
            // = 18 skips when the composer is skipping.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changed(modifier)) 32 else 16) else dirty) and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1451510894)
                // The NumberFormat is created once and reused on every recomposition.
                // `NumberFormat.getInstance()` gives the default locale's general number format.
                var formatValue = composer.rememberedValue()
                if (formatValue === ComposerDefaults.Empty) {
                    formatValue = NumberFormat.getInstance()
                    composer.updateRememberedValue(formatValue)
                }
                val format: Format = formatValue as NumberFormat
                composer.endGroup(false)
                val padding = 16f
                // Adds 16 units of padding with the fixed flags shown, before the background and
                // border are applied.
                val paddedModifier = androidx.compose.foundation.layout.a.m(modifier, padding, 0.0f, 2)
                val colorsLocal = ThemeLocals.colors
                val background = (composer.consume(colorsLocal) as AppColors).cardBackground
                val shape = RoundedShapes.medium
                // Order: padding, then background with the medium rounded shape, then a 1-unit
                // border in the card-border color, then inner padding of 16 and 24.
                val containerModifier = androidx.compose.foundation.layout.a.l(
                    GraphicsUtils.border(
                        androidx.compose.foundation.a.b(paddedModifier, background, shape), 1f,
                        (composer.consume(colorsLocal) as AppColors).cardBorder, shape,
                    ),
                    padding, 24f,
                )
                val horizontalAlignment = Alignments.centerHorizontally
                // A top-arranged column with centered children.
                val measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top, horizontalAlignment, composer, 48)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, containerModifier)
                val nodeFactory = NodeOps.constructor
                // Creates the layout node on the first composition and reuses it after that.
                // Measure policy, locals, key hash and modifier are then written onto it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeInterop.setNodeProperty(composer, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeInterop.setNodeProperty(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                // The key hash is written only when inserting or when the remembered hash differs,
                // which avoids redundant updates.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeKeys.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeInterop.setNodeProperty(composer, materialized, NodeOps.setModifier)
                val title = StringResources.stringResource(2131886210, composer)
                val typographyLocal = ThemeLocals.typography
                Texts.text(
                    title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(typographyLocal) as AppTypography).label, composer, 0, 0, 65534,
                )
                // For example, in an English locale a count of 1234567 gives "1,234,567" through
                // the remembered format.
                val formatted: String = format.format(count)
                val headlineStyle = (composer.consume(typographyLocal) as AppTypography).headline
                Texts.text(
                    formatted, null, (composer.consume(colorsLocal) as AppColors).secondaryText, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, headlineStyle, composer, 0, 0, 65530,
                )
                // Closes the reusable node opened above. `true` marks the end of a node group.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart action re-invokes with the original count, modifier and `changed`
                // bits.
                scope.updateBlock = CountSummaryRestartAction(count, modifier, changed)
            }
        }

        // Setting section titled "Motion" whose body is a remembered lambda built from the confirm
        // callback, the state and the current value.
        @JvmStatic
        fun MotionSetting(state: SettingState, value: Int, onConfirmClick: Function1<*, *>, composer: AppComposer, changed: Int) {
            composer.startRestartGroup(-1262024240)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // `value` is compared as an Int in slot 1, and `onConfirmClick` is compared by
                // instance in slot 2.
                dirty = dirty or (if (composer.changedInt(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onConfirmClick)) 256 else 128)
            }
            // Skips when all three slots report same (2, 16 and 128 give 146) and bit 0 is clear.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Only the state's slot bits (mask 0xE) are forwarded to the section, together
                // with fixed flags.
                SettingSections.settingSection(
                    state, null, false, null, "Motion", "The higher the number the more wild the motion will be.",
                    ComposableLambdas.rememberLambda(883066548, MotionSettingContent(onConfirmClick, state, value, 1), composer),
                    composer, (dirty and 0xe) or 0x1b6000, 14,
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restarts with the same three arguments and the caller's original bits.
                scope.updateBlock = MotionSettingRestartAction(state, value, onConfirmClick, changed, 1)
            }
        }

        // Circular play/pause badge. It scales with an animatable that an effect drives whenever
        // the icon state changes, and it draws nothing while the icon state is null.
        @JvmStatic
        fun StateIcon(state: StateIconState, modifier: UiModifier, composer: AppComposer, changed: Int) {
            composer.startRestartGroup(237293165)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // With no icon state, the restart group is closed and a restart action is
                // registered before the early return. This keeps the group stack balanced and lets
                // the badge appear once the state becomes non-null.
                if ((state.iconState.value as IconState?) == null) {
                    val earlyScope = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateBlock = StateIconRestartAction(state, modifier, changed, 0)
                    }
                    return
                }
                composer.startReplaceGroup(720790957)
                var scaleValue = composer.rememberedValue()
                val empty = ComposerDefaults.Empty
                if (scaleValue === empty) {
                    // The scale starts at 0, so the badge is invisible until the effect animates
                    // it.
                    scaleValue = Animatables.create(0.0f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as FloatAnimatable
                composer.endGroup(false)
                val iconState = state.iconState
                // The icon value read here is the key of the launched effect below.
                val currentIcon = iconState.value as IconState?
                composer.startReplaceGroup(720793140)
                // `(dirty and 0xe) == 4` means the `state` argument itself changed. A new scale
                // instance also rebuilds the animation block.
                val animationInvalid = ((dirty and 0xe) == 4) or composer.changedInstance(scale)
                var animationValue = composer.rememberedValue()
                if (animationInvalid || animationValue === empty) {
                    animationValue = StateIconAnimation(scale, state, null)
                    composer.updateRememberedValue(animationValue)
                }
                val animation = animationValue as Function2<*, *, *>
                composer.endGroup(false)
                // Cancels and restarts the animation block each time the icon value changes.
                Effects.launchedEffect(composer, currentIcon, animation)
                // Scale is applied before the 48-unit size, so the scaled badge keeps its layout
                // size.
                val sizedModifier = androidx.compose.foundation.layout.c.j(
                    ComposeUtils.scale(modifier, (scale.currentValue() as Number).toFloat()), 48f,
                )
                val background = (composer.consume(ThemeLocals.colors) as AppColors).iconBackground
                val shape = CircleShapes.circle
                val boxModifier = GraphicsUtils.clip(androidx.compose.foundation.a.b(sizedModifier, background, shape), shape)
                val measurePolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, boxModifier)
                val nodeFactory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeInterop.setNodeProperty(composer, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeInterop.setNodeProperty(composer, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    NodeKeys.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeInterop.setNodeProperty(composer, materialized, NodeOps.setModifier)
                val boxScope = androidx.compose.foundation.layout.b.a
                // `iconState.value` is read again here. Values other than PLAY or PAUSE, including
                // null, reach the throwing branch.
                val painter = when (iconState.value as IconState?) {
                    IconState.PLAY -> {
                        composer.startReplaceGroup(1543769249)
                        val resolved = PainterResources.painterResource(2131231049, composer, 6)
                        composer.endGroup(false)
                        resolved
                    }
                    IconState.PAUSE -> {
                        composer.startReplaceGroup(1543772578)
                        val resolved = PainterResources.painterResource(2131231045, composer, 6)
                        composer.endGroup(false)
                        resolved
                    }
                    else -> {
                        // The empty replace group is opened and closed before the throw, like the
                        // other branches.
                        composer.startReplaceGroup(1543774796)
                        composer.endGroup(false)
                        throw IllegalStateException("Unknown icon state")
                    }
                }
                // The content description is chosen by the same PLAY/PAUSE rule as the painter.
                val description = when (iconState.value as IconState?) {
                    IconState.PLAY -> {
                        composer.startReplaceGroup(1543779046)
                        val resolved = StringResources.stringResource(2131886241, composer)
                        composer.endGroup(false)
                        resolved
                    }
                    IconState.PAUSE -> {
                        composer.startReplaceGroup(1543782151)
                        val resolved = StringResources.stringResource(2131886240, composer)
                        composer.endGroup(false)
                        resolved
                    }
                    else -> {
                        composer.startReplaceGroup(1543784524)
                        composer.endGroup(false)
                        throw IllegalStateException("Unknown icon state")
                    }
                }
                val white = ColorPalette.white
                // Blend mode 5 tint; the platform blend filter is only available from API 29
                val tint = TintColorFilter(
                    white, 5,
                    if (Build.VERSION.SDK_INT >= 29) BlendFilterFactory.instance.create(white, 5)
                    else PorterDuffColorFilter(ComposeInterop.toArgb(white), GraphicsUtils.toPorterDuffMode(5)),
                )
                // The icon is 24 units, centered in the box.
                ComposeHelpers.image(
                    painter, description,
                    boxScope.a(androidx.compose.foundation.layout.c.j(ModifierRoot.companion, 24f), Alignments.center),
                    null, tint, composer, 1572864, 56,
                )
                // Closes the box node.
                composer.endGroup(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The normal exit registers selector 1, and the early return registers selector 0.
                scope.updateBlock = StateIconRestartAction(state, modifier, changed, 1)
            }
        }

        // Pushes `systemUiParams` to a remembered system UI controller as a side effect after
        // composition.
        @JvmStatic
        fun SystemUiEffect(systemUiParams: SystemUiParams, composer: AppComposer, changed: Int) {
            composer.startRestartGroup(2011619378)
            val dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(systemUiParams)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Skips when the parameter slot reports same (2) with bit 0 clear.
            if ((dirty and 3) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val controller = SystemUiControllers.remember(composer)
                composer.startReplaceGroup(-131638645)
                // The update action is rebuilt when the parameters changed (slot value 4) or the
                // controller instance differs.
                val invalid = ((dirty and 0xe) == 4) or composer.changed(controller)
                var effectValue = composer.rememberedValue()
                if (invalid || effectValue === ComposerDefaults.Empty) {
                    effectValue = SystemUiUpdateAction(controller, 16, systemUiParams)
                    composer.updateRememberedValue(effectValue)
                }
                val effect = effectValue as Function0<*>
                composer.endGroup(false)
                // Side effects run after each successful composition, so the update is applied
                // again on every recomposition that is not skipped.
                Effects.sideEffect(effect, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restarts with the same parameters and the caller's `changed` bits.
                scope.updateBlock = SystemUiRestartAction(changed, 5, systemUiParams)
            }
        }

        /** Area of the triangle given as x0, y0, x1, y1, x2, y2. */
        @JvmStatic
        fun triangleArea(points: FloatArray): Float {
            val x0 = points[0]
            val y0 = points[1]
            val x1 = points[2]
            val y1 = points[3]
            val x2 = points[4]
            val y2 = points[5]
            // This is the shoelace formula: half the cross-product sum of the three vertices. For
            // example, (0,0), (4,0), (0,3) gives (4·3)·0.5 = 6. The array needs at least six
            // elements.
            val area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5f
            // The absolute value makes the result the same for clockwise and counter-clockwise
            // vertex order.
            return if (area < 0.0f) -area else area
        }

        /** Opus initialization data: the header, the pre-skip and the seek pre-roll, both in nanoseconds. */
        @JvmStatic
        fun buildOpusInitializationData(header: ByteArray): ArrayList<ByteArray> {
            // Bytes 10 and 11 form a little-endian sample count at 48 kHz, which is converted to
            // nanoseconds. For example, 312 samples give 312·1e9/48000 = 6,500,000 ns. The header
            // must have at least 12 bytes.
            val preSkipNs = (((header[11].toInt() and 0xff) shl 8) or (header[10].toInt() and 0xff)) * 1000000000L / 48000L
            val list = ArrayList<ByteArray>(3)
            list.add(header)
            // Both values are written as 8-byte longs in the platform's native byte order.
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNs).array())
            // The fixed seek pre-roll is 80,000,000 ns, which is 80 ms.
            list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return list
        }

        // Determinant of the 2×2 matrix with rows (a, b) and (c, d). For example, a=2, b=1, c=3,
        // d=4 gives 8 − 3 = 5.
        @JvmStatic
        fun determinant(a: Float, b: Float, c: Float, d: Float): Float {
            return a * d - b * c
        }

        /** Deletes the files below [file]; directories themselves are kept. */
        @JvmStatic
        fun deleteFilesRecursively(file: File): Boolean {
            if (file.isDirectory) {
                // `listFiles` returns null when the directory cannot be read, and the result is
                // then false.
                val files = file.listFiles() ?: return false
                var allDeleted = true
                for (child in files) {
                    // Every child is attempted even after a failure. One failure anywhere makes
                    // the result false for good. An empty directory gives true.
                    if (deleteFilesRecursively(child) && allDeleted) {
                        allDeleted = true
                    } else {
                        allDeleted = false
                    }
                }
                return allDeleted
            }
            // Non-directories are deleted directly, and the result reports whether that delete
            // succeeded.
            return file.delete()
        }

        @JvmStatic
        fun isSame(value: Int, other: Int): Boolean {
            return value == other
        }

        // Reads the current AppColors from the theme local. The cast throws if a different type is
        // provided.
        @JvmStatic
        fun currentColors(composer: AppComposer): AppColors {
            return composer.consume(ThemeLocals.colors) as AppColors
        }

        /** MPEG audio frame size in bytes for the given frame header, or -1 if the header is invalid. */
        @JvmStatic
        fun getFrameSize(header: Int): Int {
            // The top eleven bits must all be set (0xFFE00000 = -2097152), which is the frame
            // sync; anything else is rejected.
            if ((header and 0x1fffff.inv()) != -2097152) {
                return -1
            }
            // Version field: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is reserved and
            // rejected.
            val version = (header ushr 19) and 3
            if (version == 1) {
                return -1
            }
            // Layer field: 3 is Layer I, 2 is Layer II, 1 is Layer III, and 0 is rejected.
            val layer = (header ushr 17) and 3
            if (layer == 0) {
                return -1
            }
            val bitrateIndex = (header ushr 12) and 0xf
            // Bitrate index 0 (free format) and 15 are rejected. Valid indices 1 to 14 map to
            // table positions 0 to 13.
            if (bitrateIndex != 0 && bitrateIndex != 15) {
                val sampleRateIndex = (header ushr 10) and 3
                if (sampleRateIndex == 3) {
                    return -1
                }
                var sampleRate = SAMPLE_RATES[sampleRateIndex]
                if (version == 2) {
                    sampleRate /= 2
                } else if (version == 0) {
                    sampleRate /= 4
                }
                // When the padding bit is set, one slot is added: four bytes for Layer I (through
                // the ×4 below) and one byte otherwise.
                val padding = (header ushr 9) and 1
                if (layer == 3) {
                    return ((if (version == 3) BITRATES_MPEG1_LAYER1[bitrateIndex - 1] else BITRATES_MPEG2_LAYER1[bitrateIndex - 1]) * 12 / sampleRate + padding) * 4
                }
                val bitrate: Int
                if (version == 3) {
                    if (layer == 2) {
                        bitrate = BITRATES_MPEG1_LAYER2[bitrateIndex - 1]
                    } else {
                        bitrate = BITRATES_MPEG1_LAYER3[bitrateIndex - 1]
                    }
                } else {
                    bitrate = BITRATES_MPEG2_LAYER2_3[bitrateIndex - 1]
                }
                if (version == 3) {
                    // Example: header 0xFFFB9000 is MPEG-1 Layer III with bitrate index 9 (128
                    // kbps) and rate index 0 (44.1 kHz). That gives 144·128000/44100 = 417 after
                    // integer division.
                    return bitrate * 144 / sampleRate + padding
                }
                // Outside MPEG-1, Layer III uses 72 and Layer II uses 144, because these versions
                // carry half as many samples per Layer III frame.
                return (if (layer == 1) 72 else 144) * bitrate / sampleRate + padding
            }
            return -1
        }

        /** Duration in microseconds of an Opus packet, from its TOC byte and frame count byte. */
        @JvmStatic
        fun getPacketDurationUs(toc: Byte, countByte: Byte): Long {
            val tocValue = toc.toInt() and 0xff
            // The low two bits of the TOC give the frame-count code: 0 means one frame, 1 or 2
            // means two frames, and 3 means the count comes from the low six bits of the second
            // byte.
            val frameCountCode = toc.toInt() and 3
            val frames: Int
            if (frameCountCode != 0) {
                if (frameCountCode != 1 && frameCountCode != 2) {
                    frames = countByte.toInt() and 0x3f
                } else {
                    frames = 2
                }
            } else {
                frames = 1
            }
            // The top five bits select the configuration. Its low two bits pick the frame size
            // within the group.
            val config = tocValue shr 3
            val sizeIndex = config and 3
            // Configs 16 and up give 2.5, 5, 10 or 20 ms. Configs 12 to 15 give 10 or 20 ms. Below
            // 12 the options are 10, 20, 40 or 60 ms. For example, TOC 0xFC gives config 31 and
            // one frame, so 20000 µs.
            return frames.toLong() * (
                if (config >= 16) 2500 shl sizeIndex
                else if (config >= 12) 10000 shl (config and 1)
                else if (sizeIndex == 3) 60000
                else 10000 shl sizeIndex
                )
        }

        @JvmStatic
        fun currentTypography(composer: AppComposer): AppTypography {
            return composer.consume(ThemeLocals.typography) as AppTypography
        }

        // Builds the list of eleven localized labels from the current Context. It is built only on
        // the first composition at this position and reused after that.
        @JvmStatic
        fun rememberOptionLabels(composer: AppComposer): List<*> {
            composer.startReplaceGroup(1936097698)
            val context = composer.consume(LocalContext) as Context
            composer.startReplaceGroup(472881884)
            var labels = composer.rememberedValue()
            if (labels === ComposerDefaults.Empty) {
                labels = ListBuilders.listOfItems(
                    arrayOf(
                        context.getString(2131886566), context.getString(2131886567),
                        context.getString(2131886569), context.getString(2131886570), context.getString(2131886571),
                        context.getString(2131886572), context.getString(2131886573), context.getString(2131886574),
                        context.getString(2131886575), context.getString(2131886576), context.getString(2131886568),
                    ),
                )
                composer.updateRememberedValue(labels)
            }
            val list = labels as List<*>
            composer.endGroup(false)
            composer.endGroup(false)
            return list
        }

        // Consumes the iterator fully. Elements are added in iteration order and may include
        // nulls, and the iterator is exhausted afterwards.
        @JvmStatic
        fun toArrayList(iterator: Iterator<*>): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            while (iterator.hasNext()) {
                list.add(iterator.next())
            }
            return list
        }

        // Registers a navigation destination with route "SelectK2OptionType" whose content
        // captures the six callbacks.
        @JvmStatic
        fun selectK2OptionTypeScreen(
            builder: NavBuilder,
            navigateToOptionTypeScreen: Function1<*, *>,
            navigateToWelcome: Function0<*>,
            onProfileClick: Function0<*>,
            onPersonalInformationClick: Function0<*>,
            onAccountSettingsClick: Function0<*>,
            onPlansAndBillingClick: Function0<*>,
        ) {
            val content = SelectK2OptionTypeContent(
                navigateToOptionTypeScreen, navigateToWelcome, onProfileClick, onPersonalInformationClick,
                onAccountSettingsClick, onPlansAndBillingClick,
            )
            // The content lambda is wrapped with a fixed key. The other arguments are passed as
            // shown.
            NavDestinations.composable(builder, "SelectK2OptionType", null, null, null, null, ComposableBlock(-768864332, content, true), 254)
        }
    }
}
