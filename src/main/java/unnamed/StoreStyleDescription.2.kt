package unnamed

internal class StoreStyleDescription(
    private val viewModel: StyleDescribeViewModel,
    private val input: String
) {
    suspend fun run() {
        val result = viewModel.storeStyleDescriptionUseCase(input)
        // A Result is either success or failure, so each run sets exactly one state.
        if (result.isSuccess) {
            viewModel.storeStyleDescriptionState.value = IntegrationStatus.SuccessResult(Unit)
        }
        result.exceptionOrNull()?.let {
            viewModel.storeStyleDescriptionState.value = IntegrationStatus.ErrorResult4(it)
        }
    }
}
