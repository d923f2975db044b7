/*
 * Builds three Compose screens for changing the password. CurrentPasswordScreen and
 * NewPasswordScreen read UpdatePasswordViewModel's uiState and push edits through remembered
 * references naming updateCurrentPassword and updateNewPassword; the submit reference names
 * updatePassword. NewPasswordScreen reacts to each taskState by launching PasswordUpdateCoroutine
 * with the snackbar host, the view model and its states. PasswordUpdatedScreen holds no state and
 * only reports Done.
 */
package ai.brarazo.mobile.feature.password.update.ui

import ai.brarazo.mobile.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import unnamed.ActionReference
import unnamed.DispatchFunctionRef
import unnamed.ErrorResult4
import unnamed.MutableCounter
import unnamed.PasswordUpdateCoroutine
import unnamed.RecoverTaskSent
import unnamed.ReferenceDispatcher
import unnamed.launchCoroutine

// The update-password graph's screens (update_current, update_updated, update_success). The two
// input screens share the view model of the graph's entry, so the current password reaches the submit.

/** The current password: its field and Continue, which opens the new password screen. */
@Composable
fun CurrentPasswordScreen(graphEntry: NavBackStackEntry, onBackClick: () -> Unit, onContinue: () -> Unit) {
    val viewModel = hiltViewModel<UpdatePasswordViewModel>(graphEntry)
    // Reading .value here subscribes this composition, so each new uiState recomposes the screen.
    val state = viewModel.uiState.collectAsState().value
    val onPasswordChange = remember(viewModel) {
        ReferenceDispatcher(1, viewModel, UpdatePasswordViewModel::class.java, "updateCurrentPassword", "updateCurrentPassword(Ljava/lang/String;)V", 0, 9)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
        PasswordField(state.currentPassword, { onPasswordChange(it) }, stringResource(R.string.update_password_current))
        // A blank or whitespace-only current password keeps Continue disabled.
        Button(onClick = onContinue, enabled = state.currentPassword.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.action_continue))
        }
    }
}

/**
 * The new password: its field and Update password (the view model's submit with both passwords).
 * A success goes on to the password updated screen; a failure shows in a snackbar and as text.
 */
@Composable
fun NewPasswordScreen(graphEntry: NavBackStackEntry, onBackClick: () -> Unit, onPasswordUpdated: () -> Unit) {
    val viewModel = hiltViewModel<UpdatePasswordViewModel>(graphEntry)
    // The State object itself is kept, not only its value, because it is handed to the coroutine
    // below as well as read for this frame.
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    // rememberUpdatedState keeps the newest onPasswordUpdated in one State, so an effect started
    // earlier still reaches the current callback rather than the one from its first run.
    val onPasswordUpdatedState = rememberUpdatedState(onPasswordUpdated)
    // Remembered so the host and any snackbar it shows survive recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val onPasswordChange = remember(viewModel) {
        DispatchFunctionRef(1, viewModel, UpdatePasswordViewModel::class.java, "updateNewPassword", "updateNewPassword(Ljava/lang/String;)V", 0, 15)
    }
    val onSubmit = remember(viewModel) {
        ActionReference(0, viewModel, UpdatePasswordViewModel::class.java, "updatePassword", "updatePassword()V", 0, 14)
    }
    // Each task result goes on to the success screen or to the snackbar, then is cleared.
    LaunchedEffect(state.taskState) {
        // The coroutine is given the effect's own scope (this), whose jobs Compose cancels when
        // taskState changes again or the screen leaves composition.
        launchCoroutine(
            this, null, null,
            PasswordUpdateCoroutine(snackbarHostState, viewModel, uiState as MutableCounter, onPasswordUpdatedState as MutableCounter, null), 3
        )
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
            // Only the new password is edited here; the current one comes from the earlier screen
            // through the shared view model.
            PasswordField(state.updatedPassword, { onPasswordChange(it) }, stringResource(R.string.update_password_new))
            (state.taskState as? ErrorResult4)?.throwable?.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Submit needs both passwords non-blank and is held off while taskState is a
            // RecoverTaskSent; any other task value, including an error, leaves it enabled.
            Button(
                onClick = { onSubmit() },
                enabled = state.currentPassword.isNotBlank() && state.updatedPassword.isNotBlank() && state.taskState !is RecoverTaskSent,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(R.string.update_password_submit))
            }
        }
    }
}

/** The password is updated: Done goes home. */
@Composable
fun PasswordUpdatedScreen(onDoneClick: () -> Unit) {
    // Takes no view model; it only shows the success text and reports Done through the callback.
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.update_password_success), style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onDoneClick, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.action_done)) }
    }
}

/**
 * Shared by both input screens: masked text, a password keyboard, a single line and full width,
 * with the label passed in.
 */
@Composable
private fun PasswordField(value: String, onValueChange: (String) -> Unit, label: String) = OutlinedTextField(
    value = value,
    onValueChange = onValueChange,
    label = { Text(label) },
    visualTransformation = PasswordVisualTransformation(),
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    singleLine = true,
    modifier = Modifier.fillMaxWidth(),
)
