/*
 * Pairs an optional parameters container with a list of parameter info.
 */
package unnamed

class FunctionParametersInfo(
    val container: ParametersContainer?,

    val parametersInfo: ArrayList<*>,
)
