/*
 * Builds the two Compose screens of sign-up, which read RegistrationViewModel through several
 * flows. The state flow, cast to RegistrationState, carries the inputs, their validity, progress,
 * success and server errors, while emailError and passwordError arrive as separate flows. Field
 * edits and Create account reach the view model through remembered references naming updateEmail,
 * updatePassword and register. The password screen moves on when isSuccess turns true.
 */
package ai.brarazo.mobile.feature.registration.ui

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
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import unnamed.ActionReference
import unnamed.DispatchFunctionRef
import unnamed.DisposeCallbacks
import unnamed.ReferenceDispatcher
import unnamed.RegistrationState

// The registration graph's two input screens (registration_email, registration_password). Both
// share the view model of the graph's entry, so the typed email reaches the submit.

/** The email screen: the email field, its error and Continue, which opens the password screen. */
@Composable
fun RegistrationEmailScreen(graphEntry: NavBackStackEntry, onBackClick: () -> Unit, onContinue: () -> Unit) {
    val viewModel = hiltViewModel<RegistrationViewModel>(graphEntry)
    // The cast throws if state emits anything other than a RegistrationState.
    val state = viewModel.state.collectAsState().value as RegistrationState
    // The field error is its own flow, so it can change without a new RegistrationState; any
    // non-null value is shown through toString.
    val emailError by viewModel.emailError.collectAsState()
    val onEmailChange = remember(viewModel) {
        ReferenceDispatcher(1, viewModel, RegistrationViewModel::class.java, "updateEmail", "updateEmail(Ljava/lang/String;)V", 0, 19)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
        OutlinedTextField(
            value = state.emailInput,
            onValueChange = { onEmailChange(it) },
            label = { Text(stringResource(R.string.field_primary_label)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        emailError?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
        // Enabled by emailValid alone; the emailError text above does not gate it.
        Button(onClick = onContinue, enabled = state.emailValid, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.action_continue))
        }
    }
}

/**
 * The password screen: the password field, Create account (the view model's submit) and the
 * submit's errors. A registered account goes on to the email-sent screen.
 */
@Composable
fun RegistrationPasswordScreen(graphEntry: NavBackStackEntry, onBackClick: () -> Unit, onRegistered: () -> Unit) {
    val viewModel = hiltViewModel<RegistrationViewModel>(graphEntry)
    val state = viewModel.state.collectAsState().value as RegistrationState
    // The same split as on the email screen: passwordError is collected apart from the state.
    val passwordError by viewModel.passwordError.collectAsState()
    val onPasswordChange = remember(viewModel) {
        DispatchFunctionRef(1, viewModel, RegistrationViewModel::class.java, "updatePassword", "updatePassword(Ljava/lang/String;)V", 0, 3)
    }
    // Keyed on the view model, so a new reference is built only if the view model instance
    // changes; its strings name register.
    val onSubmit = remember(viewModel) {
        ActionReference(0, viewModel, RegistrationViewModel::class.java, "register", "register()V", 0, 0)
    }
    // The submit's result is cleared when the screen leaves.
    DisposableEffect(viewModel) { DisposeCallbacks(14, viewModel) }
    // Restarts on each change of isSuccess and navigates only on the run where it is true.
    LaunchedEffect(state.isSuccess) {
        if (state.isSuccess) onRegistered()
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
        // The email from the first screen, read back from the shared state.
        Text(state.emailInput)
        OutlinedTextField(
            value = state.passwordInput,
            onValueChange = { onPasswordChange(it) },
            label = { Text(stringResource(R.string.field_secondary_label)) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        passwordError?.let { Text(it.toString(), color = MaterialTheme.colorScheme.error) }
        // The submit's server errors come in state.errors and show below the field error, so both
        // can be visible at once.
        state.errors?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Create account needs a valid email, a valid password and no submit in progress, so the
        // button is disabled while a request runs.
        Button(
            onClick = { onSubmit() },
            enabled = state.emailValid && state.passwordValid && !state.isProgress,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.registration_submit))
        }
    }
}
