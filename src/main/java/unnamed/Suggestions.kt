package unnamed

/** The suggestions a suggestion row shows, in order. */
data class Suggestions(val items: List<Suggestion>)
