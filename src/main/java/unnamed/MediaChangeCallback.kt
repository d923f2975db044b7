/*
 * Bundles many navigation actions into one function object whose index, fixed at construction,
 * picks the action. Indices 0–2 register a NavChangeListener on the navigator and return a
 * DisposeHandle that holds it. Indices 3 and 4 navigate by argument type. Indices 5–13 open editor
 * sections, and every other index opens the media editor.
 */
package unnamed

// One class for several callbacks; index selects the action that runs.
class MediaChangeCallback : Function1<Any?, Any?> {
    val index: Int
    val navigator: AppNavController

    constructor(navigator: AppNavController, index: Int) {
        this.index = index
        this.navigator = navigator
    }

    /**
     * Each call is handled only by the branch for this instance's index. p1 must match the type
     * that branch casts to, or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                val listener = NavChangeListener(0)
                navigator.addListener(listener)
                // The handle keeps the navigator and the same listener instance that was just
                // added.
                DisposeHandle(navigator, 4, listener)
            }

            1 -> {
                val listener = NavChangeListener(1)
                navigator.addListener(listener)
                DisposeHandle(navigator, 6, listener)
            }

            2 -> {
                val listener = NavChangeListener(2)
                navigator.addListener(listener)
                DisposeHandle(navigator, 9, listener)
            }

            3 -> {
                // The route uses the enum constant's name: a constant named A gives
                // "SelectMediaType?VideoTypeArg=A".
                val videoType = p1 as VideoType
                NavControllerBase.navigate(navigator, "SelectMediaType?VideoTypeArg=" + videoType.name, null)
                Unit
            }

            4 -> {
                val routeType = p1 as ImageRoute
                // Only these four routes are handled. Any other ImageRoute throws
                // BranchMismatchException.
                when (routeType) {
                    TutorialImageRoute -> {
                        NavControllerBase.navigate(navigator, "TutorialImageGeneration", null)
                    }

                    ImageLabRoute -> {
                        NavControllerBase.navigate(navigator, "ImageLab", null)
                    }

                    RestyleSelfieRoute -> {
                        NavControllerBase.navigate(navigator, "RestyleSelfie", null)
                    }

                    PinterestImageRoute -> {
                        NavControllerBase.navigate(navigator, "PinterestRoute", null)
                    }

                    else -> throw BranchMismatchException(0)
                }

                Unit
            }

            // Indices 5 to 13 repeat in groups of three: 5, 8 and 11 open "style", 6, 9 and 12
            // open "composition", and 7, 10 and 13 open "controlnet".
            5 -> {
                EditorSections.open(navigator, "style")
                Unit
            }

            6 -> {
                EditorSections.open(navigator, "composition")
                Unit
            }

            7 -> {
                EditorSections.open(navigator, "controlnet")
                Unit
            }

            8 -> {
                EditorSections.open(navigator, "style")
                Unit
            }

            9 -> {
                EditorSections.open(navigator, "composition")
                Unit
            }

            10 -> {
                EditorSections.open(navigator, "controlnet")
                Unit
            }

            11 -> {
                EditorSections.open(navigator, "style")
                Unit
            }

            12 -> {
                EditorSections.open(navigator, "composition")
                Unit
            }

            13 -> {
                EditorSections.open(navigator, "controlnet")
                Unit
            }

            else -> {
                // Reached for negative indices and any index above 13. p1 must be a String and is
                // pasted into the route as given, so "x" gives "EditMedia?imageType=x".
                val imageType = p1 as String
                NavControllerBase.navigate(navigator, "EditMedia?imageType=$imageType", null)
                Unit
            }
        }
    }
}
