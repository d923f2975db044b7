/*
 * A WorkOutcome subtype that carries one WorkResult as its payload.
 */
package unnamed

class ResultHolder(
    val result: WorkResult,
) : WorkOutcome()
