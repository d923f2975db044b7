package unnamed

/** What a bottom-sheet destination shows until its own content is set. */
object SheetContentDefaults {
    /** Empty content: (sheet scope, back stack entry, composer, changed) draws nothing. */
    val content: ComposableLambdaWrapper =
        ComposableLambdaWrapper(-1043806212, { _: Any?, _: Any?, _: Any?, _: Any? -> Unit }, false)
}
