/*
 * Fixes a session ID at construction from a generated UUID, with dashes removed and lowercased to
 * 32 hex characters.
 */
package unnamed

import java.util.UUID

class SessionIdGenerator(
    val timeProvider: TimeProvider = TimeProvider,
    val uuidGenerator: () -> UUID = { UUID.randomUUID() },
) {
    var eventIndex = -1

    var sessionListener : SessionDetails? = null

    val sessionId = generateId()

    fun generateId(): String = uuidGenerator().toString().replace("-", "").lowercase()
}
