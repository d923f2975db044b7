/*
 * Runs a login submission: it posts SUBMIT, sets the profile state to loading and calls the
 * repository with the form's email and password. It then maps the result to a loaded or error
 * state.
 */
package unnamed

suspend fun fetchProfile(viewModel: LoginViewModel) {
    viewModel.eventBus.post(UiEvent.SUBMIT)
    viewModel.profileState.value = ProfileLoading
    
    val result = viewModel.repository.login(
        (viewModel.form.state.value as LoginForm).email,
        (viewModel.form.state.value as LoginForm).password
    )
    
    // Each of the three failure branches also shows an error message.
    viewModel.profileState.value = when (result) {
        is FetchSuccess -> ProfileLoaded

        is FetchException -> ProfileError(listOf("Something went wrong")).also {
            viewModel.showError(result.error.message)
        }

        is FetchFailure -> ProfileError(listOf("Unable to fetch profile")).also {
            viewModel.showError(result.cause?.message)
        }

        is FetchErrors -> ProfileError(result.errors).also {
            viewModel.showError(result.errors.joinToString())
        }
    }
}
