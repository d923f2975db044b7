/*
 * Draws one selectable icon button inside a ButtonScope by handing selection, click handler and
 * icon to SelectableRow. It also builds the row's modifier and label and picks item colors from
 * the theme's local colors according to fullSize. CreationButtons calls the same function with the
 * scope passed as a plain argument.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ButtonScope.IconButton(
    index:Int,
    contentDescription:Int,
    selected:Boolean,
    onClick:()->Unit,
    icon: IconContent,
    modifier: Modifier,
    fullSize:Boolean=  false
) {

    // The modifier is wrapped with DefaultButtonSize and the resolved contentDescription string,
    // and ItemLabel receives index and fullSize.
    SelectableRow(
        selected,
        onClick,
        icon,
        androidx.compose.ui.platform.a.a(
            androidx.compose.foundation.layout.c.d(modifier, DefaultButtonSize),
            stringResource(contentDescription)
        ),
        true,
        ItemLabel(index,fullSize),
        false,
        if(fullSize) {
            // Full-size buttons use highlight for the first two colors; indicator and muted are
            // the same in both branches.
            itemColors(
                MaterialThemeHolder.LocalColors.current.highlight,
                MaterialThemeHolder.LocalColors.current.highlight,
                MaterialThemeHolder.LocalColors.current.indicator,
                MaterialThemeHolder.LocalColors.current.muted,
                MaterialThemeHolder.LocalColors.current.muted
            )
        }else{
            // Regular buttons use primary where full-size ones use highlight.
            itemColors(
                MaterialThemeHolder.LocalColors.current.primary,
                MaterialThemeHolder.LocalColors.current.primary,
                MaterialThemeHolder.LocalColors.current.indicator,
                MaterialThemeHolder.LocalColors.current.muted,MaterialThemeHolder.LocalColors.current.muted
        ) },
        null
    )
}


val DefaultButtonSize = 80f

/** A bar item's label ([primaryValue]) and test tag ([secondaryValue]), both string resources. */
interface ButtonSpec {
    fun primaryValue(): Int
    fun secondaryValue(): Int
}

/** [IconButton] called with its row scope first and its icon as a composable lambda. */
object CreationButtons {
    /**
     * labelRes is passed as index and tagRes as contentDescription, and the icon lambda is invoked
     * with the current composer and 0.
     */
    @Composable
    fun IconButton(
        scope: ButtonScope, labelRes: Int, tagRes: Int, selected: Boolean, onClick: () -> Unit,
        icon: ComposableLambdaWrapper, modifier: Modifier, fullSize: Boolean
    ) = scope.IconButton(labelRes, tagRes, selected, onClick, { icon.invoke(androidx.compose.runtime.currentComposer, 0) }, modifier, fullSize)
}
