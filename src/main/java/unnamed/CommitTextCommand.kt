package unnamed

internal class CommitTextCommand(
    val annotatedString: AnnotatedText,
    val newCursorPosition: Int
) : EditCommand {
    constructor(
        text: String,
        newCursorPosition: Int
    ) : this(AnnotatedText(text = text), newCursorPosition)

    override fun EditingBuffer.applyTo() {
        val compStart = compositionStart
        // A compositionStart of -1 means no composition, so the selection is replaced instead.
        if (compStart != -1) {
            replace(compStart, compositionEnd, annotatedString.text)
        } else {
            replace(selectionStart, selectionEnd, annotatedString.text)
        }

        // Start from the collapsed cursor, or -1 when a range is selected.
        var newCursor = if (selectionStart == selectionEnd) {
            selectionStart
        } else {
            -1
        }

        // A positive newCursorPosition is relative to the last character of the new text,
        // otherwise it is relative to the first character of the new text.
        newCursor += if (newCursorPosition > 0) {
            newCursorPosition - 1
        } else {
            newCursorPosition - annotatedString.text.length
        }

        // The cursor is clipped to [0 ... length].
        newCursor = newCursor.coerceIn(0, (gapBuffer as GapBuffer).length)

        setSelection(newCursor, newCursor)
    }

    /**
     * Equality and hashCode use only the plain text and newCursorPosition, so annotations are
     * ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CommitTextCommand) return false
        if (annotatedString.text != other.annotatedString.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = annotatedString.text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String = "CommitTextCommand(text='${annotatedString.text}', " +
        "newCursorPosition=$newCursorPosition)"
}
