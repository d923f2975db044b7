/*
 * Builds the padding-aware content lambda for the credits screen. It renders a scrollable column
 * with two parts: a fixed-height header row holding the avatar, an optional display name, a
 * string-resource label and, when the loading value is true, a clickable credits badge; and below
 * it a pull-to-refresh box with the pack list and its indicator. Data comes in through
 * LibraryState (user, credits, packs, isRefreshing). User actions leave only through onClick and
 * onPurchase. The refresh and list state objects are owned by the caller and only passed through
 * here.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The function returns a lambda instead of composing directly, so the caller can hand it on as
 * content that receives insets later. Only the bottom inset from paddingValues is applied; the top
 * and side insets are not used here.
 */
@OptIn(ExperimentalMaterialApi::class)
internal fun creditPackCard(
    state: LibraryState,
    icon: Action,
    onClick: () -> Unit,
    loadingState: MutableCounter,
    refreshState: PullRefreshState,
    listState: PackListState,
    enabled: Boolean,
    onPurchase: () -> Unit
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = ModifierExtensions.scrollWith(
            Modifier
                .padding(bottom = paddingValues.calculateBottomPadding())
                .fillMaxSize(),
            ModifierExtensions.rememberScrollHolder()
        )
    ) {
        // Header: avatar, name, credits label and optional credits badge
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(CardBackground, CardShape)
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UserAvatar(state.user?.avatarUrl, icon, size = 48)
            Column(modifier = Modifier.padding(start = 10.dp)) {
                // When the display name is null, the text is skipped entirely rather than drawn as
                // an empty line.
                if (state.user?.displayName != null) {
                    Text(
                        text = state.user?.displayName ?: "",
                        color = LocalAppColors.current.accent,
                        style = LocalAppTypography.current.body,
                    )
                }
                Text(
                    text = stringResource(2131886421),
                    modifier = Modifier.padding(top = 10.dp),
                    color = SecondaryText,
                    style = LocalAppTypography.current.label,
                )
            }
            // This weighted spacer takes the leftover row width, which pushes the badge to the
            // right edge after the avatar and text column.
            Spacer(modifier = Modifier.weight(1f))
            // The badge is shown only when the counter's value, read as a Boolean, is true.
            if (loadingState.value as Boolean) {
                // Keying remember on onClick keeps the same wrapper lambda across recompositions
                // until a new onClick arrives, so clickable sees a stable callback.
                val onBadgeClick = remember(onClick) { { onClick() } }
                CreditsBadge(
                    state.credits,
                    Modifier
                        .clickable(onClick = onBadgeClick)
                        .padding(start = 10.dp, end = 10.dp),
                    icon = CreditsIcon,
                    color = LocalAppColors.current.accent,
                    colors = badgeColors(LocalAppColors.current.accentContainer, LocalAppColors.current.accent),
                )
            }
        }
        // This area takes the height left after the 120dp header. Since it is the only weighted
        // child, the factor 2f does not change the split.
        Column(modifier = Modifier.weight(2f)) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(refreshState)
            ) {
                // The pack list fills the box but ends 100dp above its bottom. The enabled flag
                // and onPurchase are passed straight through to the list.
                CreditPackList(
                    PackItems(state.packs),
                    listState,
                    enabled,
                    onPurchase,
                    Modifier
                        .fillMaxSize()
                        .padding(bottom = 100.dp),
                )
                // The indicator is declared after the list, so it draws on top of it at the top
                // center while state.isRefreshing is true.
                PullRefreshIndicator(
                    state.isRefreshing,
                    refreshState,
                    Modifier.align(Alignment.TopCenter),
                    backgroundColor = LocalAppColors.current.accent,
                )
            }
        }
    }
}
