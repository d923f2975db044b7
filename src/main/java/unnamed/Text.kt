package unnamed

/** The developer tools screen's state: one line of text. */
data class Text(val text: String) {
    companion object {
        val Default = Text("")
    }
}
