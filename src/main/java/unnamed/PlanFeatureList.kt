/*
 * Renders the feature summary as a full-width column. Added features appear alone under the
 * changes title. For a downgrade, the removed features appear under a title naming the current
 * tier, then a divider, then the new plan's features marked as added. The height modifiers are
 * shared gap constants between these sections.
 */
package unnamed

import ai.brarazo.mobile.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Each modifier sets only a height, so these spacers add vertical gaps and take their width from
 * the parent Column.
 */
val Padding40 = Modifier.height(40.dp)
val Padding16 = Modifier.height(16.dp)
val Padding24 = Modifier.height(24.dp)
val Padding32 = Modifier.height(32.dp)

@Composable
fun ShowFeatureChanges(
    features: Logger2,
    modifier: Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // A value of any other type draws nothing inside the column.
        when (features) {
            // A plan without a previous subscription: only the features it adds
            is FeaturesAdded -> {
                Spacer(modifier = Padding40)
                Text(
                    text = stringResource(R.string.settings_subscription_changes_title),
                    style = LocalAppTypography.current.titleMedium,
                    color = LocalAppColors.current.onSurface
                )

                Spacer(modifier = Padding24)

                features.plan.features.forEach { feature ->
                    FeatureChangeRow(
                        text = feature,
                        changeType = FeatureChangeType.Added
                    )
                }
            }
            // Moving to a lower plan: the features lost, then the features of the new plan
            is FeaturesRemoved -> {
                Spacer(modifier = Padding40)
                // The current tier's enum name fills the title's placeholder, so it appears
                // exactly as declared.
                Text(
                    text = stringResource(
                        R.string.settings_subscription_removed_features_title,
                        features.currentTier.name
                    ),
                    style = LocalAppTypography.current.titleMedium,
                    color = LocalAppColors.current.onSurface
                )

                Spacer(modifier = Padding16)

                // Removed lines appear in the order the caller built them, with any free-trial
                // lines already dropped upstream.
                features.removed.forEach { feature ->
                    FeatureChangeRow(
                        text = feature,
                        changeType = FeatureChangeType.Removed
                    )
                }

                Spacer(modifier = Padding16)
                // The divider separates what is lost from what the new plan includes.
                SectionDivider()
                Spacer(modifier = Padding32)

                Text(
                    text = stringResource(R.string.settings_subscription_changes_title),
                    style = LocalAppTypography.current.titleMedium,
                    color = LocalAppColors.current.onSurface
                )

                Spacer(modifier = Padding16)

                features.plan.features.forEach { feature ->
                    FeatureChangeRow(
                        text = feature,
                        changeType = FeatureChangeType.Added
                    )
                }
            }
        }
    }
}
