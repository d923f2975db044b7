/*
 * Holds one SuggestionsRepository reference, exposed as a public field.
 */
package unnamed

class RepositoryHolder(
    @JvmField val repository: SuggestionsRepository,
    variant: Int,
)
