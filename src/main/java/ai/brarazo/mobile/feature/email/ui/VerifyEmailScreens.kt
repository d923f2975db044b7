package ai.brarazo.mobile.feature.email.ui

import ai.brarazo.mobile.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import unnamed.ActionReference
// The view model the app builds for this destination (the explicit import wins over this package's copy).
import unnamed.VerifyEmailViewModel

/**
 * The verify_email/{token} screen: the link's token is verified as the view model starts. While it
 * runs a progress indicator shows; then the verification error with Resend email, or the notice
 * that the email is verified. Continue goes into the app.
 */
@Composable
fun EmailVerificationScreen(onContinue: () -> Unit) {
    val viewModel = hiltViewModel<VerifyEmailViewModel>()
    val state by viewModel.uiState.collectAsState()
    val onResend = remember(viewModel) {
        ActionReference(0, viewModel, VerifyEmailViewModel::class.java, "resendEmail", "resendEmail()V", 0, 15)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.verify_email_heading), style = MaterialTheme.typography.headlineSmall)
        if (state.isVerifying) CircularProgressIndicator()
        val error = state.errorMessage
        if (error != null) {
            Text(error, color = MaterialTheme.colorScheme.error)
            OutlinedButton(onClick = { onResend() }, enabled = !state.isVerifying && !state.isSending, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.verify_email_resend))
            }
        } else if (!state.isVerifying) {
            Text(stringResource(R.string.verify_email_done))
        }
        state.infoMessage?.let { Text(it) }
        Button(onClick = onContinue, enabled = !state.isVerifying, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.action_continue))
        }
    }
}
