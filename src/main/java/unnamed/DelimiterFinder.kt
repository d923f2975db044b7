/*
 * Finds the earliest index at or after a start position where any of a list of delimiters matches,
 * and returns that index with the length of the matched delimiter, or null when nothing matches. A
 * case-sensitive search for exactly one delimiter uses a single wf7.y call, and a negative result
 * means no match. Every other case walks positions one at a time and tests the delimiters in list
 * order, using sf7.k for String receivers and wf7.G for other sequences, with ignoreCase passed
 * through. invoke forwards to findAnyOf, so an instance can be passed as a two-argument function.
 */
package unnamed

internal class DelimiterFinder(
    val delimiters: List<String>,
    val ignoreCase: Boolean
) : k04<Pair<Int, Int>?>(2), Function2<CharSequence, Int, Pair<Int, Int>?> {

    /** Finds the first delimiter occurring at or after [startIndex] and returns its index and length. */
    fun findAnyOf(receiver: CharSequence, startIndex: Int): Pair<Int, Int>? {
        val lambdaDelimiters = delimiters
        val lambdaIgnoreCase = ignoreCase
        var index = startIndex
        val found: Pair<Int, String>? = if (!lambdaIgnoreCase && lambdaDelimiters.size == 1) {
            val delimiter = jt0.b0(lambdaDelimiters) as String
            val positionOfDelimiter = wf7.y(receiver, delimiter, index, false, 4)
            if (positionOfDelimiter >= 0) Pair(positionOfDelimiter, delimiter) else null
        } else {
            // A negative start is clamped to 0 here, while the single-delimiter path passes the
            // start through unchanged.
            index = if (index < 0) 0 else index
            // The range ends at receiver.length inclusive, so the position just past the last
            // character is also tried.
            val indices = IntRange(index, receiver.length)
            val indexIncrementValue = indices.step
            val indexEndInclusive = indices.last
            var result: Pair<Int, String>? = null
            // IntRange has step 1, so this is true only when index <= length; for start 5 on a
            // length-3 receiver the loop never runs and the result is null.
            val slowPath = indexIncrementValue > 0 && index <= indexEndInclusive || indexIncrementValue < 0 && indexEndInclusive <= index
            if (receiver is String) {
                if (slowPath) {
                    while (true) {
                        // The first delimiter in list order wins, so with ["a", "ab"] both
                        // matching at one index the returned length is 1.
                        val matchingDelimiter = lambdaDelimiters.firstOrNull { sf7.k(0, index, it.length, it, receiver, lambdaIgnoreCase) }
                        if (matchingDelimiter != null) {
                            result = Pair(index, matchingDelimiter)
                            break
                        }
                        if (index == indexEndInclusive) break
                        index += indexIncrementValue
                    }
                }
            } else {
                if (slowPath) {
                    while (true) {
                        val matchingDelimiter = lambdaDelimiters.firstOrNull { wf7.G(it, 0, receiver, index, it.length, lambdaIgnoreCase) }
                        if (matchingDelimiter != null) {
                            result = Pair(index, matchingDelimiter)
                            break
                        }
                        if (index == indexEndInclusive) break
                        index += indexIncrementValue
                    }
                }
            }
            result
        }
        return found?.let {
            Pair(it.first, it.second.length)
        }
    }
    
    override fun invoke(receiver: CharSequence, startIndex: Int): Pair<Int, Int>? {
        return findAnyOf(receiver, startIndex)
    }
}
