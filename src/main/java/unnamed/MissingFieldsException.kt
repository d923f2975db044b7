package unnamed

import kotlinx.serialization.SerializationException

/**
 * Serialization error that also carries the names of the fields found missing.
 */
class MissingFieldsException(
    public val missingFields: ArrayList<String>,
    message: String?,
    cause: MissingFieldsException?
) : SerializationException(message, cause)
