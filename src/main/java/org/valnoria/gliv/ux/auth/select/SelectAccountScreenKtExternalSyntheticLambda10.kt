package org.valnoria.gliv.ux.auth.select

class SelectAccountScreenKtExternalSyntheticLambda10(
    val state: SelectAccountState
) : Function0<Unit> {
    override fun invoke() {
        // The commit runs before the sign-in handler, so it has already happened even if
        // onClickSignInOtherAccount throws.
        state.proxyIdsState.onCommit()
        state.onClickSignInOtherAccount()
    }
}
