/*
 * Builds the first screen of password recovery from two flows of a RecoverPasswordViewModel kept
 * in the graph's back-stack entry: state holds the typed email and its validity, and taskFlow
 * holds the outcome of the send request. Edits and the send button reach the view model through
 * remembered references naming updateEmail and sendRecoverEmail. An effect keyed on the task
 * navigates away once the task is a RequestDone.
 */
package ai.brarazo.mobile.feature.password.recover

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import unnamed.ActionReference
import unnamed.ErrorResult4
import unnamed.ReferenceDispatcher
import unnamed.RequestDone

/**
 * The recover_current_email screen of the password recovery graph: the email (the one typed at
 * sign-in to start with), Send reset link (the view model's request) and its error. A sent request
 * opens the success screen.
 */
@Composable
fun RecoverEmailScreen(graphEntry: NavBackStackEntry, onBackClick: () -> Unit, onSent: () -> Unit) {
    val viewModel = hiltViewModel<RecoverPasswordViewModel>(graphEntry)
    val state by viewModel.state.collectAsState()
    // The request outcome is collected as its own flow, separate from the input state, so the two
    // recompose independently.
    val task by viewModel.taskFlow.collectAsState()
    val onEmailChange = remember(viewModel) {
        ReferenceDispatcher(1, viewModel, RecoverPasswordViewModel::class.java, "updateEmail", "updateEmail(Ljava/lang/String;)V", 0, 18)
    }
    val onSend = remember(viewModel) {
        ActionReference(0, viewModel, RecoverPasswordViewModel::class.java, "sendRecoverEmail", "sendRecoverEmail()V", 0, 12)
    }
    // Restarts whenever task changes; any value other than RequestDone, such as an error, keeps
    // the user on this screen.
    LaunchedEffect(task) {
        if (task is RequestDone<*>) onSent()
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.action_back)) }
        Text(stringResource(R.string.recover_password_title), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.recover_password_description))
        OutlinedTextField(
            value = state.emailInput,
            onValueChange = { onEmailChange(it) },
            label = { Text(stringResource(R.string.recover_email_hint)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        (task as? ErrorResult4)?.let { Text(it.throwable.message.orEmpty(), color = MaterialTheme.colorScheme.error) }
        // Enabled by isEmailValid alone; the task flow does not gate it. The error line above
        // shows an ErrorResult4's message, or empty text when the throwable has none.
        Button(onClick = { onSend() }, enabled = state.isEmailValid, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.recover_send_link))
        }
    }
}
