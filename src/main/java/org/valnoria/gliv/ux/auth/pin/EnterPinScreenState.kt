package org.valnoria.gliv.ux.auth.pin

/**
 * Where the PIN screen stands in its flow; picks the prompt, status text and title.
 */
enum class EnterPinScreenState {
    EnterPin,
    EnterCurrentPin,
    EnterAgain,
    PinMismatch,
    SignInSyncing,
    SignInPinIsWrong,
    SignInFailed,
    PinChanged,
    EnterNewPin,
    WillBeSignedOut,
    RemovePin,
    CreatedPinDismissing,
    EmptyScreen,
}
