package unnamed

// Bases of the small state families whose members stand in their own files.

/** A load state that can end in ErrorState. */
abstract class State

/** An outcome that can end in ErrorResult2, ErrorResult3 or ErrorState3. */
abstract class ResultState

/** The answer of a form check: ValidationErrors when messages were found. */
abstract class ValidationResult

/** The plans screen's state: Content once the plans are loaded. */
abstract class UiState
