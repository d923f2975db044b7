/*
 * Exercises account view models built by the activity's default factory against the shared
 * BackendStandIn: registration validation, password change, account deletion, password recovery,
 * Google sign-in and an invalid verify link. A fresh MainActivity is built before each test to
 * supply the factory and creation extras that model() uses. Suspend work runs on a separate thread
 * through await, while until pumps the paused main looper and polls a condition. As a result,
 * results that depend on main-thread work can arrive without the test thread blocking. Each view
 * model has a collector launched on its state so that the state keeps updating while the test
 * reads its value.
 */
package unnamed

import ai.brarazo.backend.BackendStandIn
import ai.brarazo.mobile.driver.StartBackend
import ai.brarazo.mobile.ui.main.MainActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration
import kotlin.concurrent.thread

/** Password recovery and update, account deletion, Google sign-in and a bad verify link, through the view models the component builds. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountJobsTest {
    companion object {
        @JvmStatic @BeforeClass
        fun startBackend() = StartBackend.start()
    }

    private val backend get() = StartBackend.backend
    private lateinit var activity: MainActivity

    /**
     * Up to 400 rounds: each advances the main looper by 50 ms and sleeps 10 ms of real time so
     * that background threads can run. This allows about 20 seconds of looper time before the
     * AssertionError names what was awaited.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(400) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The block runs on its own thread, so the test thread stays free to pump the main looper
     * inside until. runCatching captures a failure there, and getOrThrow rethrows it on the test
     * thread.
     */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching { runBlocking { block() } } }
        until("the call") { result != null }
        return result!!.getOrThrow()
    }

    /**
     * A new ViewModelStore for each call gives a new instance every time. The args go into the
     * extras under DEFAULT_ARGS_KEY, where a SavedStateHandle built from these extras reads them,
     * as recover_email_key does below.
     */
    private fun <T : ViewModel> model(type: Class<T>, vararg args: Pair<String, Any?>): T {
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply { set(DEFAULT_ARGS_KEY, bundleOf(*args)) }
        return ViewModelProvider(ViewModelStore(), activity.defaultViewModelProviderFactory, extras)[type]
    }

    /**
     * Puts a verified account with id u-<name> and password secret-pw straight into the backend's
     * map, with no registration call.
     */
    private fun account(name: String) = BackendStandIn.Account("u-$name", "$name@example.test", "secret-pw", verified = true).also { backend.accounts[it.id] = it }

    /**
     * Returns whatever the use case returns; tests compare the result with LoginSuccess or check
     * it is a LoginFieldErrors.
     */
    private fun login(email: String, password: String): Any = await { model(LoginViewModel::class.java).credentialsLoginUseCase(email, password) }

    @Before
    fun launch() {
        StartBackend.grantInstallPermissions()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun registrationNeedsAnEmailAndAPasswordOfEightCharacters() {
        val form = model(RegistrationViewModel::class.java)
        form.viewModelScope.launch { form.state.collect { } }
        val state = { form.state.value as RegistrationState }
        ReferenceDispatcher(1, form, RegistrationViewModel::class.java, "", "", 0, 19)("fay@")
        DispatchFunctionRef(1, form, RegistrationViewModel::class.java, "", "", 0, 3)("seven77")
        // Waiting on the password input makes sure both typed values have reached state before
        // validity is read.
        until("the typed form") { state().passwordInput == "seven77" }
        // "fay@" has no domain and "seven77" has seven characters, so both fields are expected to
        // be invalid.
        assertTrue(!state().emailValid && !state().passwordValid)
        ReferenceDispatcher(1, form, RegistrationViewModel::class.java, "", "", 0, 19)("fay@example.test")
        DispatchFunctionRef(1, form, RegistrationViewModel::class.java, "", "", 0, 3)("eight888")
        // "eight888" is eight characters, which is the length the test name says is enough.
        until("a valid form") { state().emailValid && state().passwordValid }
    }

    @Test
    fun passwordUpdateNeedsTheCurrentOneThenOnlyTheNewOneSignsIn() {
        val user = account("cid")
        // Signing in first gives the update an authenticated session.
        assertEquals(LoginSuccess, login(user.email, "secret-pw"))
        val update = model(PasswordInputViewModel::class.java)
        update.viewModelScope.launch { update.uiState.collect { } }
        ReferenceDispatcher(1, update, PasswordInputViewModel::class.java, "", "", 0, 9)("not-it")
        DispatchFunctionRef(1, update, PasswordInputViewModel::class.java, "", "", 0, 15)("new-secret-1")
        // submit is kept in a variable so the same action can be invoked again after the current
        // password is corrected.
        val submit = ActionReference(0, update, PasswordInputViewModel::class.java, "", "", 0, 14)
        submit()
        until("the refusal") { update.uiState.value.taskState is ErrorResult4 }
        assertEquals("Wrong current password", (update.uiState.value.taskState as ErrorResult4).throwable.message)
        ReferenceDispatcher(1, update, PasswordInputViewModel::class.java, "", "", 0, 9)("secret-pw")
        submit()
        until("the update") { update.uiState.value.taskState is SuccessResult<*> }
        // After the change, the old password yields field errors while the new one succeeds.
        assertTrue(login(user.email, "secret-pw") is LoginFieldErrors)
        assertEquals(LoginSuccess, login(user.email, "new-secret-1"))
    }

    @Test
    fun deletingTheAccountNeedsItsPasswordThenItsSignInFails() {
        val user = account("dee")
        assertEquals(LoginSuccess, login(user.email, "secret-pw"))
        val delete = model(DeleteAccountViewModel::class.java)
        delete.viewModelScope.launch { delete.uiState.collect { } } // as the screen does while it shows
        // A wrong password is expected to be refused before the correct one is tried with the same
        // view model.
        delete.updateInput("wrong")
        delete.tryDelete()
        until("the refusal") { delete.uiState.value.deleteResult is ErrorResult4 }
        delete.updateInput("secret-pw")
        delete.tryDelete()
        until("the deletion") { delete.uiState.value.deleteResult is RecoverTaskSent }
        // The account disappears from the backend's map once deletion succeeds.
        assertTrue(!backend.accounts.containsKey(user.id))
        assertTrue(login(user.email, "secret-pw") is LoginFieldErrors)
    }

    @Test
    fun recoveryAsksForTheResetLinkOfAValidEmail() {
        // The preset email argument is expected to appear as the form's input without anything
        // being typed.
        val recover = model(RecoverEmailViewModel::class.java, "recover_email_key" to "eve@")
        recover.viewModelScope.launch { recover.state.collect { } }
        until("the form") { recover.state.value.emailInput == "eve@" }
        assertTrue(!recover.state.value.isEmailValid)
        ReferenceDispatcher(1, recover, RecoverEmailViewModel::class.java, "", "", 0, 18)("eve@example.test")
        until("a valid email") { recover.state.value.isEmailValid }
        ActionReference(0, recover, RecoverEmailViewModel::class.java, "", "", 0, 12)()
        // The request is also checked on the backend, by the path recorded for it.
        until("the sent request") { recover.taskFlow.value is RequestDone<*> }
        assertTrue(backend.requests.any { it.startsWith("POST /api/auth/password/forgot") })
    }

    @Test
    fun googleTokenSignsInAndFailedPickerResultsShowTheirSnackbars() {
        val google = model(LoginViewModel::class.java).credentialsLoginUseCase
        // The token is exchanged through the same login use case. The backend is then expected to
        // hold a verified account whose email starts with that token.
        assertEquals(GoogleAuthSuccess, await { GoogleAuthenticationCoroutine(google, SignInClient.STAND_IN_ID_TOKEN)() })
        assertTrue(backend.accounts.values.any { it.email.startsWith(SignInClient.STAND_IN_ID_TOKEN) && it.verified })

        val snackbar = SnackbarHostState()
        val status = mutableStateOf<Any?>(ComposeLambdaAdapter(activity.lifecycleScope, mutableStateOf<Any?>({ _: Any? -> }), snackbar, 11))
        // Any shown snackbar is dismissed first, so until waits for the message this result
        // produces rather than the previous one.
        fun pickerAnswers(client: SignInClient, result: ActivityResult): String? {
            snackbar.currentSnackbarData?.dismiss()
            MultiCaseCallback(client, CrashReporter.getInstance(), activity, status, 8)(result)
            until("the snackbar") { snackbar.currentSnackbarData != null }
            return snackbar.currentSnackbarData?.visuals?.message
        }
        // A cancelled picker gives no data (CANCELED); a device without network answers code 7.
        assertEquals("Google sign-in failed. Please try again.", pickerAnswers(SignInClient(activity), ActivityResult(Activity.RESULT_CANCELED, null)))
        // Overriding getSignInCredentialFromIntent makes the callback take its exception path
        // without a real picker.
        val offline = object : SignInClient(activity) {
            override fun getSignInCredentialFromIntent(data: Intent?) = throw ApiException(Status(7))
        }
        assertEquals("Google sign-in is unavailable. Check your connection.", pickerAnswers(offline, ActivityResult(Activity.RESULT_OK, Intent())))
    }

    @Test
    fun anInvalidVerifyLinkShowsItsError() {
        val verify = model(VerifyEmailViewModel::class.java, "token" to "no-such-token")
        verify.viewModelScope.launch { verify.uiState.collect { } }
        // The view model is expected to try the token as soon as it is created, because nothing
        // else is called before the error appears.
        until("the error") { verify.uiState.value.errorMessage != null }
        assertEquals("The verification link is invalid or has expired", verify.uiState.value.errorMessage)
    }
}
