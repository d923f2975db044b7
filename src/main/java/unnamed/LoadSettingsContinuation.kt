package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings

suspend fun IdeaViewModel.loadSettings() {
    // Try to get the describe_idea_arg from the saved state first
    val describeIdeaArg = savedState.get("describe_idea_arg") as String?
    AppLogger.tree.log("from savedState: $describeIdeaArg")

    // The saved-state argument takes precedence; stored settings are read only when it is null or
    // empty.
    if (!describeIdeaArg.isNullOrEmpty()) {
        description.updateState(null, describeIdeaArg)
    } else {
        // Fallback to stored video settings
        val videoSettings = FlowOps.firstOrNull(settingsStore.load()) as StoredVideoSettings?
        AppLogger.tree.log("from stored: ${videoSettings?.ideaDescription}")
        // Load existing video settings if available
        description.updateState(null, videoSettings?.ideaDescription ?: "")

        // Handle the usedIdeaSuggestion
        videoSettings?.usedIdeaSuggestion?.let { ideaSuggestionHandler.onSuggestion(it) } ?: ideaSuggestionHandler.onSuggestion(null)
    }

    // Keep reacting to description changes
    val descriptionFlow = FlowOps.transform(description, DescriptionTransform(0))
    val collector = ViewModelCollector(3, this)
    val counter = Counter(0)
    // This call suspends while the flow keeps emitting, so any code placed after it waits until
    // collection ends.
    descriptionFlow.collect(CountingCollector(counter, collector))
}
