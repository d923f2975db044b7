/*
 * Builds the two Compose screens of sign-in, which both read one LoginFormState from a
 * LoginViewModel resolved against the graph's back-stack entry. Field edits reach the view model
 * through remembered references that name its update methods. The email screen only navigates on.
 * The password screen starts the sign-in coroutine, watches isSuccess to leave, and passes the
 * typed email to recovery.
 */
package ai.brarazo.mobile.feature.login.ui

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
import unnamed.DispatchFunctionRef
import unnamed.DisposeCallbacks
import unnamed.LoginCoroutine
import unnamed.LoginFormState
import unnamed.ReferenceDispatcher
import unnamed.ViewModelScopes
import unnamed.py8

// The login graph's two screens (login_email, login_password). Both share the view model of the
// graph's entry, so the typed email reaches the password screen.

/** The email screen: the email field, its error and Continue, which opens the password screen. */
@Composable
fun LoginEmailScreen(graphEntry: NavBackStackEntry, onBackClick: () -> Unit, onContinue: () -> Unit) {
    // hiltViewModel with graphEntry returns the instance kept in that entry's store and creates it
    // on the first call.
    val viewModel = hiltViewModel<LoginViewModel>(graphEntry)
    val state by viewModel.loginState.collectAsState()
    // The cast throws if loginState emits anything other than a LoginFormState.
    val form = state as LoginFormState
    // Remembered per view model so recomposition reuses one reference; its strings name
    // updateEmail, which each new field value is handed to.
    val onEmailChange = remember(viewModel) {
        ReferenceDispatcher(1, viewModel, LoginViewModel::class.java, "updateEmail", "updateEmail(Ljava/lang/String;)V", 0, 17)
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
        OutlinedTextField(
            value = form.email,
            onValueChange = { onEmailChange(it) },
            label = { Text(stringResource(R.string.field_primary_label)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        form.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Continue stays disabled until the view model marks the email valid, so the password
        // screen is only reached with a valid email.
        Button(onClick = onContinue, enabled = form.isEmailValid, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.action_continue))
        }
    }
}

/**
 * The password screen: the password field, Sign in (the view model's login coroutine), the submit's
 * errors and Forgot password?, which opens recovery with the typed email. A successful sign-in
 * goes on into the app.
 */
@Composable
fun LoginPasswordScreen(
    graphEntry: NavBackStackEntry,
    onBackClick: () -> Unit,
    onLoggedIn: () -> Unit,
    onForgotPassword: (String) -> Unit,
) {
    val viewModel = hiltViewModel<LoginViewModel>(graphEntry)
    val state by viewModel.loginState.collectAsState()
    val form = state as LoginFormState
    val onPasswordChange = remember(viewModel) {
        // Built the same way as the email reference, naming updatePassword; it is rebuilt only if
        // the view model instance changes.
        DispatchFunctionRef(1, viewModel, LoginViewModel::class.java, "updatePassword", "updatePassword(Ljava/lang/String;)V", 0, 2)
    }
    // The submit's result is cleared when the screen leaves.
    DisposableEffect(viewModel) { DisposeCallbacks(13, viewModel) }
    // Keyed on isSuccess, the effect restarts each time the flag changes and navigates only on the
    // run where it is true.
    LaunchedEffect(form.isSuccess) {
        if (form.isSuccess) onLoggedIn()
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
        // The email typed on the previous screen, shown read-only from the shared state.
        Text(form.email)
        OutlinedTextField(
            value = form.password,
            onValueChange = { onPasswordChange(it) },
            label = { Text(stringResource(R.string.field_secondary_label)) },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        form.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // The click hands LoginCoroutine(viewModel) and the scope from ViewModelScopes.scopeOf to
        // py8.w. The button needs both fields valid and no request in flight, so it cannot be
        // tapped again while isLoading is set.
        Button(
            onClick = { py8.w(ViewModelScopes.scopeOf(viewModel), null, null, LoginCoroutine(viewModel, null), 3) },
            enabled = form.isEmailValid && form.isPasswordValid && !form.isLoading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.sign_in))
        }
        // The current email is passed on so recovery can start with it.
        TextButton(onClick = { onForgotPassword(form.email) }) { Text(stringResource(R.string.forgot_password_link)) }
    }
}
