package unnamed

import java.util.LinkedHashMap

class StrictModeConfig(val flags: EmptySetObject, allowedViolations: Map<*, *>) {

    init {
        // A map is created for the allowed violations but never kept; the entries are expected to be empty.
        LinkedHashMap<Any?, Any?>()
        // Construction throws ClassCastException when the entry set is not EmptySetObject.
        allowedViolations.entries as EmptySetObject
    }

    companion object {
        /** Provide default instance.  */
        val DEFAULT: StrictModeConfig =
            StrictModeConfig(EmptySetObject, emptyMapInstance())
    }
}
