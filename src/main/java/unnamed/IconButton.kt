package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * contentDescription is a string resource id, resolved here for accessibility.
 */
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
            itemColors(
                MaterialThemeHolder.LocalColors.current.highlight,
                MaterialThemeHolder.LocalColors.current.highlight,
                MaterialThemeHolder.LocalColors.current.indicator,
                MaterialThemeHolder.LocalColors.current.muted,
                MaterialThemeHolder.LocalColors.current.muted
            )
        }else{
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
