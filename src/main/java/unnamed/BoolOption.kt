/*
 * Boolean option with shared TRUE and FALSE instances; the String constructor always yields false.
 */
package unnamed

public class BoolOption(value: Boolean) : BaseOption(value) {
    public constructor(error: String) : this(false)

    public companion object {
        public val FALSE: BoolOption = BoolOption(false)

        public val TRUE: BoolOption = BoolOption(true)
    }
}
