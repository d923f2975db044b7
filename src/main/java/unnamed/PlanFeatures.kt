package unnamed

/**
 * PlanFeatures — feature list for a subscription plan.
 */
data class PlanFeatures(val included: List<String>) {
    /**
     * Each filter drops features that match one billing phrase, so the order of the filters does
     * not change the result.
     */
    init {
        // A filtered copy of the features is built here but not kept.
        included.filter { s ->
            !s.matchesPhrase("free trial", true)
        }.filter { s ->
            !s.matchesPhrase("billed", true)
        }.filter { s ->
            !s.matchesPhrase("1-minute", true)
        }.filter { s ->
            !s.matchesPhrase("every month", true)
        }.filter { s ->
            !s.matchesPhrase("every year", true)
        }
    }
}
