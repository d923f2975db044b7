/*
 * Combines three upstream values into one state object inside a suspend block, with kind choosing
 * one of five mappings. invoke receives the three values plus the completion, copies them into a
 * fresh instance of the same kind and runs it through invokeStep, so each call keeps its own
 * captured values. invokeStep checks the resume result, casts the stored fields back to the types
 * invoke used, and builds a feed list, a login form, image lab state, input modes or prompt state.
 * The casts in each invoke case and in the matching invokeStep case must stay in step.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredImageLabSettings
import android.util.Patterns

/**
 * Suspend combiner shared by several flows; [kind] selects how the three
 * combined values are turned into a state object.
 */
class MultiCaseContinuation(
    arity: Int,
    @JvmField val kind: Int,
    completion: Resumable?
) : SuspendBlock(arity, completion), QuadFunction {

    /**
     * Holds the first combined value between invoke and invokeStep; it is set only on the fresh
     * instance that invoke creates, as are the next two fields.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * The fourth argument is the completion in every case. The instance called as the combiner
     * never stores values itself; it only creates the instance that does.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (kind) {
            0 -> {
                val featuredItems = first as List<*>
                val settings = second as FeedSettings
                val featureFlags = third as FeatureFlags
                val completion = fourth as Resumable
                val cont = MultiCaseContinuation(4, 0, completion)
                cont.primary = featuredItems
                cont.secondary = settings
                cont.tertiary = featureFlags
                return cont.invokeStep(Unit)
            }
            1 -> {
                val email = first as String?
                val password = second as String?
                val submitResult = third as SubmitResult?
                val completion = fourth as Resumable
                val cont = MultiCaseContinuation(4, 1, completion)
                cont.primary = email
                cont.secondary = password
                cont.tertiary = submitResult
                return cont.invokeStep(Unit)
            }
            2 -> {
                val storedSettings = first as StoredImageLabSettings
                val options = second as ImageLabOptions
                val stats = third as UsageStats
                val completion = fourth as Resumable
                val cont = MultiCaseContinuation(4, 2, completion)
                cont.primary = storedSettings
                cont.secondary = options
                cont.tertiary = stats
                return cont.invokeStep(Unit)
            }
            3 -> {
                val mode = first as CreationMode
                val device = second as DeviceState
                val featureFlags = third as FeatureFlags
                val completion = fourth as Resumable
                val cont = MultiCaseContinuation(4, 3, completion)
                cont.primary = mode
                cont.secondary = device
                cont.tertiary = featureFlags
                return cont.invokeStep(Unit)
            }
            else -> {
                val model = first as String?
                val fallbackModel = second as String?
                val stats = third as UsageStats
                val completion = fourth as Resumable
                val cont = MultiCaseContinuation(4, 4, completion)
                cont.primary = model
                cont.secondary = fallbackModel
                cont.tertiary = stats
                return cont.invokeStep(Unit)
            }
        }
    }

    override fun invokeStep(result: Any?): Any? {
        // errorText stays null unless case 1 finds errors on a failed submit.
        var errorText: String? = null
        when (kind) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                val featuredItems = primary as List<*>
                val settings = secondary as FeedSettings
                val featureFlags = tertiary as FeatureFlags
                // An empty featured list yields EmptyFeed with no header. Otherwise the header is
                // prepended: [banner, card] becomes [header, BannerEntry, CardEntry with index 1],
                // because the index counts banners too.
                return if (featuredItems.isEmpty()) {
                    EmptyFeed.instance
                } else {
                    val collapsed = settings.collapsed
                    val entries = ArrayList<FeedEntry>()
                    featuredItems.forEachIndexed { index, element ->
                        val item = element as FeaturedItem
                        val entry: FeedEntry
                        if (item is FeaturedBanner) {
                            entry = BannerEntry(item.title)
                        } else {
                            if (item !is FeaturedCard) {
                                // Any featured item that is neither a banner nor a card aborts the
                                // whole mapping with UnmatchedBranchException.
                                throw UnmatchedBranchException(0)
                            }
                            val style = CardStyles.styleFor(item, index)
                            entry = CardEntry(index, item, style)
                        }
                        entries.add(entry)
                    }
                    // The header entry always comes first.
                    val items = arrayListOf<FeedEntry>(FeedHeader.instance)
                    items.addAll(entries)
                    // The second argument is the inverse of the collapsed setting.
                    FeedContent(items, !collapsed, featureFlags)
                }
            }
            1 -> {
                ResultChecks.throwIfFailure(result)
                val email = primary as String?
                val password = secondary as String
                val submitResult = tertiary as SubmitResult?
                val emailText = email ?: ""
                // The email must be non-null, non-blank and match Android's EMAIL_ADDRESS pattern.
                // The password must be non-blank and at least 8 characters long, so 7 characters
                // fail, and 8 spaces fail by being blank.
                val emailValid = email != null && !email.isBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
                val passwordValid = !password.isBlank() && password.length >= 8
                val failure = if (submitResult is SubmitFailed) submitResult else null
                if (failure != null) {
                    val errors = failure.errors
                    if (errors != null) {
                        // Errors are joined one per line, so two messages give two lines; a
                        // failure with null errors leaves errorText null.
                        errorText = errors.joinToString("\n")
                    }
                }
                // Both flags are false for a null result or a failure.
                val loading = submitResult is SubmitLoading
                val succeeded = submitResult is SubmitSucceeded
                return LoginFormState(emailText, emailValid, password, passwordValid, errorText, loading, succeeded)
            }
            2 -> {
                ResultChecks.throwIfFailure(result)
                val storedSettings = primary as StoredImageLabSettings
                val options = secondary as ImageLabOptions
                val stats = tertiary as UsageStats
                // The three values pass straight into the state with no derivation.
                return ImageLabUiState(storedSettings, options, stats)
            }
            3 -> {
                ResultChecks.throwIfFailure(result)
                val mode = primary as CreationMode
                val device = secondary as DeviceState
                val featureFlags = tertiary as FeatureFlags
                // Ordinal 0 offers all four modes, ordinal 1 drops Audio unless the audioInput
                // flag is on, ordinal 2 offers only Video and Camera, and any other ordinal
                // throws.
                val modes = when (mode.ordinal) {
                    0 -> listOf(InputMode.Text, InputMode.Image, InputMode.Camera, InputMode.Audio)
                    1 -> {
                        if (featureFlags.audioInput) {
                            listOf(InputMode.Text, InputMode.Image, InputMode.Camera, InputMode.Audio)
                        } else {
                            listOf(InputMode.Text, InputMode.Image, InputMode.Camera)
                        }
                    }
                    2 -> listOf(InputMode.Video, InputMode.Camera)
                    else -> throw UnmatchedBranchException(0)
                }
                // Availability depends on the device state alone, not on the mode or the flags.
                val available = DeviceChecks.isAvailable(device)
                return InputModesState(modes, available)
            }
            else -> {
                ResultChecks.throwIfFailure(result)
                val model = primary as String?
                val fallbackModel = secondary as String?
                val stats = tertiary as UsageStats
                // The model, fallback model and stats pass through unchanged; either model may be
                // null.
                return PromptState(model, fallbackModel, stats)
            }
        }
    }
}
