package unnamed

import ai.brarazo.mobile.developertools.ui.DeveloperToolsViewModel

// The screens' callbacks, references and states under the short names the compiled-form screens
// (ComposeDecoderUtils, CreditsScreenContent, ComposeHelpers*, LibraryComposables, ...) use.

/** A bound view-model member reference; its kind picks the member (ReferenceDispatcher). */
typealias oe = ReferenceDispatcher

/** A remembered member reference, as the screens cast it before passing it on. */
typealias ws3 = MethodReference

/** The screens' no-argument callbacks (back, navigate back). */
typealias si4 = () -> Unit
typealias xc1 = () -> Unit

/** The aspect-ratio screen's state. */
typealias AspectRatioUiState = SelectAspectRatioState

/** The developer-tools screen's state: the one text its view model emits. */
typealias DeveloperToolsUiState = Text

val DeveloperToolsViewModel.uiState get() = state
