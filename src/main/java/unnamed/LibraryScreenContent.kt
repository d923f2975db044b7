/*
 * Acts as a three-argument function over a ScreenScope, an a11 and an Int flag set, and draws a
 * library screen through SpacerComposable.ScreenLayout. The constructor values are split over
 * three content lambdas: selectedItem feeds the navigation content; tj, resources, strings,
 * onRetry and listState feed the actions content; and the scope with the filter, sort, selection
 * and close values feeds the body. dialogState and viewModelState go straight to ScreenLayout.
 */
package unnamed

class LibraryScreenContent(
    val dialogState: VoidCallback,
    val viewModelState: ScreenSettings,
    val selectedItem: VoidCallback,
    val resources: MutableCounter,
    val strings: ImageLabState,
    val onRetry: () -> Unit,
    val listState: VoidCallback,
    val onItemClick: (Any?) -> Unit,
    val onFilterClick: (Any?) -> Unit,
    val onSortClick: (Any?) -> Unit,
    val filterStateA: LoadingStateHolder,
    val filterStateB: LoadingStateHolder,
    val filterStateC: LoadingStateHolder,
    val filterStateD: LoadingStateHolder,
    val sortSettings: SortSettings,
    val onSelectionChange: (Any?) -> Unit,
    val onClose: (Any?) -> Unit
) : Function3<ScreenScope, a11, Int, Unit> {

    override fun invoke(scope: ScreenScope, composer: a11, changed: Int) {
        // When changed has neither bit 2 nor bit 4 set, one of them is added based on
        // composer.f(scope), so a changed of 0 gives a dirty of 4 or 2.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
        // Masking with 0x13 keeps bits 1, 2 and 16, so a dirty of 18 or 22 takes this branch,
        // while 20 masks to 16 and does not.
        if ((dirty and 0x13) == 18 && composer.x()) {
            composer.K()
        } else {
            composer.Q(970557258)
            var remembered = composer.G()
            // A new value is built with py8.x(0) and passed to a0 only when G() returns the t01.a
            // object itself; otherwise the value G() returned is kept.
            if (remembered === t01.a) {
                remembered = py8.x(0)
                composer.a0(remembered)
            }
            val tj = remembered as tj5
            composer.p(false)

            val title = xh3.V(2131886418, composer)
            val icon = ue4.F(2131230969, composer, 6)
            val navigationContent = v42.F(1191590595, ComposeContentLambda4(5, selectedItem), composer)
            val actionsContent = v42.F(
                -408486689,
                ScreenContentLambda4(tj, resources, strings, onRetry, listState, 0),
                composer
            )
            val bodyContent = v42.F(
                -313807838,
                LibraryContentLambda(
                    scope,
                    strings,
                    onItemClick,
                    onFilterClick,
                    onSortClick,
                    filterStateA,
                    filterStateB,
                    filterStateC,
                    filterStateD,
                    sortSettings,
                    onSelectionChange,
                    onClose
                ),
                composer
            )

            SpacerComposable.ScreenLayout(
                title,
                null,
                icon,
                true,
                dialogState,
                navigationContent,
                actionsContent,
                viewModelState,
                true,
                bodyContent,
                composer,
                907742208,
                2
            )
        }
    }
}
