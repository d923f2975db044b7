/*
 * Routes a one-argument UI callback to one of many view-model actions, chosen by caseIndex, which
 * is fixed at construction. The receiver held by the function-reference base is cast to the view
 * model that case expects, and p0 is cast to that case's argument type, so a mismatch throws
 * ClassCastException. Each case either writes state directly, records analytics, or launches a
 * task object in the view model's coroutine scope and returns without waiting for it. Every branch
 * returns Unit, and any index without its own branch, 6 and 13 included, takes the final settings
 * branch.
 */
package unnamed

import android.net.Uri

class DispatchFunctionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int,
) : FunctionReferenceBase2(arity, flags, owner, receiver, name, signature), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The whole list replaces the selection as one value, not merged with what was
                // selected before.
                p0 as List<String>
                val it = p0
                val viewModel = receiver as FilterViewModel
                viewModel.selectedFilters.value = it
                return Unit
            }

            1 -> {
                p0 as List<FilterItem>
                val it = p0
                val viewModel = receiver as FilterViewModel
                val chips = viewModel.chips
                // Chips are rebuilt from scratch in the incoming order, so two items always yield
                // exactly two chips, and earlier chips do not survive.
                chips.clear()
                it.forEach { item ->
                    chips.add(FilterChip(item.name, item.id))
                    AppLogger.instance.debug("**** ${item.id} ${item.name} ${item.type}")
                }
                // UI state is rebuilt only after every chip is added, so it sees the full list.
                // The pending selection is dropped only for a non-empty list, and refresh runs
                // last.
                viewModel.uiState.value = viewModel.buildUiState()
                if (it.isNotEmpty()) viewModel.pendingSelection = null
                viewModel.refresh()
                return Unit
            }

            2 -> {
                p0 as String
                val it = p0
                val viewModel = receiver as LoginViewModel
                // Saves the typed password under this key, then clears any shown error, so editing
                // removes the previous message.
                viewModel.savedState.put(it, "login_password_input")
                viewModel.passwordError.value = null
                return Unit
            }

            3 -> {
                p0 as String
                val it = p0
                val viewModel = receiver as RegistrationViewModel
                // Same pattern as the login case, with its own key and view model.
                viewModel.savedState.put(it, "registration_password_input")
                viewModel.passwordError.value = null
                return Unit
            }

            4 -> {
                p0 as ImageType
                val it = p0
                val viewModel = receiver as ImageTypeViewModel
                // Only an analytics event is recorded; the selection itself is not stored here.
                viewModel.analytics.track(ImageTypeSelected(it.key))
                return Unit
            }

            5 -> {
                // A null value is allowed and travels inside the action alongside the constant 1.
                p0 as String?
                val it = p0
                val viewModel = receiver as EventSink
                viewModel.actions.dispatch(TextAction(it, 1))
                return Unit
            }

            7 -> {
                p0 as String
                val it = p0
                (receiver as SearchViewModel).onQueryChange(it)
                return Unit
            }

            8 -> {
                p0 as String
                val it = p0
                (receiver as SearchViewModel).onQuerySubmit(it)
                return Unit
            }

            9 -> {
                p0 as String
                val it = p0
                val viewModel = receiver as ImageLabSettingsViewModel
                AppLogger.instance.debug("onSeedSelected: $it")
                // The seed is applied asynchronously; the nulls and the 3 go straight to the
                // launcher, and this call returns before the task runs.
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, SeedSelectedTask(viewModel, it, null), 3
                )
                return Unit
            }

            10 -> {
                p0 as AspectRatio
                val it = p0
                val viewModel = receiver as RatioViewModel
                // The ratio is stored before launching, and the task receives only the view model,
                // not the ratio.
                viewModel.selectedRatio.value = it
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, RatioChangedTask(viewModel, null), 3
                )
                return Unit
            }

            11 -> {
                p0 as BillingPeriod
                val it = p0
                val viewModel = receiver as SubscriptionViewModel
                // Choosing Yearly while on Explorer moves the tier to Pro before the period
                // changes. For example, Explorer going to Yearly ends as Pro plus Yearly, while
                // any other tier or period leaves the tier alone.
                if (it == BillingPeriod.Yearly && viewModel.selectedTier.value == PricingTier.Explorer) {
                    viewModel.selectedTier.value = PricingTier.Pro
                }
                viewModel.selectedPeriod.value = it
                return Unit
            }

            12 -> {
                p0 as PlanMember
                val planMember = p0
                val viewModel = receiver as SubscriptionViewModel

                // The current plan is the state's tier name and the proposed plan is the state's
                // period name, each an empty string when null. Selected plan and billing come from
                // the tapped member's plan.
                val screenState = viewModel.screenState
                val uiState = screenState.flow.value as SubscriptionScreenContent
                val currentPlan = uiState.tier?.name.orEmpty()
                val proposedPlan = (screenState.flow.value as SubscriptionScreenContent).period?.name.orEmpty()
                val selectedPlan = planMember.plan.tier.name
                val plan = planMember.plan
                val billing = plan.interval.name

                // Both flag values are read from the repository's flag state as it is at tap time,
                // and that value must be a FeatureFlags or the casts throw.
                val featureFlags = viewModel.featureFlagsRepository.flags.flow
                val abTests = (featureFlags.value as FeatureFlags).abTests
                val isCustomAgentEnabled = (featureFlags.value as FeatureFlags).isCustomAgentEnabled

                viewModel.analytics.track(SubscriptionScreenEntered(
                    currentPlan = currentPlan,
                    proposedPlan = proposedPlan,
                    selectedPlan = selectedPlan,
                    billingLabel = billing,
                    abTests = abTests,
                    isCustomAgentEnabled = isCustomAgentEnabled
                ))
                // Only the tier changes here; the billing period keeps its current value.
                viewModel.selectedTier.value = plan.tier
                return Unit
            }

            14 -> {
                p0 as String
                val it = p0
                (receiver as RestyleSelfieViewModel).onInputChanged(it)
                return Unit
            }

            15 -> {
                p0 as String
                val it = p0
                val viewModel = receiver as UpdatePasswordInputViewModel
                // Stores the new password only; unlike the login and registration cases, no error
                // is cleared.
                viewModel.savedState.put(it, "update_password_updated")
                return Unit
            }

            16 -> {
                p0 as Boolean
                val flag = p0
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("toggleBoomerang(): $flag")
                // From here through case 28, each MemoryPreview case except 19 passes its value to
                // a launched task, so the change lands after this call returns. All but case 21
                // log the value first.
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, BoomerangToggleTask(viewModel, flag, null), 3
                )
                return Unit
            }

            17 -> {
                // Any Number is accepted and truncated to Int, so a Float 2.7 becomes 2. The same
                // holds in cases 18, 22, 23, 24 and 28.
                val level = (p0 as Number).toInt()
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("onSetAudioReactivity(): $level")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, AudioReactivityTask(level, null, viewModel), 3
                )
                return Unit
            }

            18 -> {
                val level = (p0 as Number).toInt()
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("onSetVideoEvolve(): $level")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, VideoEvolveTask(level, null, viewModel), 3
                )
                return Unit
            }

            19 -> {
                p0 as String
                val it = p0
                (receiver as MemoryPreviewViewModel).onPromptChanged(it)
                return Unit
            }

            20 -> {
                p0 as String
                val url = p0
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("downloadPreview(): $url")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, DownloadPreviewTask(viewModel, url, null), 3
                )
                return Unit
            }

            21 -> {
                // The picked Uri goes to the task as it is, and no log line is written.
                p0 as Uri
                val uri = p0
                val viewModel = receiver as MemoryPreviewViewModel
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, PickedMediaTask(viewModel, uri, null), 3
                )
                return Unit
            }

            22 -> {
                val value = (p0 as Number).toInt()
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("setMotionMagnitude(): $value")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, MotionMagnitudeTask(value, null, viewModel), 3
                )
                return Unit
            }

            23 -> {
                val value = (p0 as Number).toInt()
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("setMotionVersion(): $value")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, MotionVersionTask(value, null, viewModel), 3
                )
                return Unit
            }

            24 -> {
                val value = (p0 as Number).toInt()
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("setTransformVersion(): $value")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, TransformVersionTask(value, null, viewModel), 3
                )
                return Unit
            }

            25 -> {
                // Null is accepted and is handed to the task unchanged.
                p0 as String?
                val it = p0
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("setModelSelection(): $it")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, ModelSelectionTask(viewModel, it, null), 3
                )
                return Unit
            }

            26 -> {
                p0 as Boolean
                val flag = p0
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("toggleShowInitialImage(): $flag")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, ShowInitialImageTask(viewModel, flag, null), 3
                )
                return Unit
            }

            27 -> {
                p0 as Boolean
                val flag = p0
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("toggleRetainInitialImage(): $flag")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, RetainInitialImageTask(viewModel, flag, null), 3
                )
                return Unit
            }

            28 -> {
                val value = (p0 as Number).toInt()
                val viewModel = receiver as MemoryPreviewViewModel
                AppLogger.instance.debug("setVideoDuration(): $value")
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, VideoDurationTask(value, null, viewModel), 3
                )
                return Unit
            }

            else -> {
                // Reached by every caseIndex without its own branch, so for those indices too the
                // receiver must be a SettingsViewModel and p0 a Boolean.
                p0 as Boolean
                val showResults = p0
                val viewModel = receiver as SettingsViewModel
                CoroutineBuilders.launch(
                    ViewModelScopes.scopeOf(viewModel), null, null, SettingsToggleTask(viewModel, showResults, null), 3
                )
                return Unit
            }
        }
    }
}
