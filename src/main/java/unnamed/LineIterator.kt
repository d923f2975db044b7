/*
 * Adapts a reader's BufferedReader source to an Iterator of lines, reading one line ahead so
 * hasNext can answer without losing data.
 */
package unnamed

import java.io.BufferedReader

private class LineIterator(
    private val reader: SwitchableSequence
) : Iterator<String> {
    private var nextLine: String? = null
    /**
     * Set once readLine returns null, so later hasNext calls stop reading.
     */
    private var endOfStream = false

    override fun hasNext(): Boolean {
        if (nextLine == null && !endOfStream) {
            nextLine = (reader.source as BufferedReader).readLine()
            if (nextLine == null) endOfStream = true
        }
        return nextLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val line = nextLine!!
        nextLine = null
        return line
    }
}
