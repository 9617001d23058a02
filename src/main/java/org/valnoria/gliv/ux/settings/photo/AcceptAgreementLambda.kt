/*
 * Adapts a Boolean callback to the state's agreement-accepted handler, ignoring the Boolean.
 */
package org.valnoria.gliv.ux.settings.photo

internal class AcceptAgreementLambda(private val state: ProfilePhotoState) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        state.onAcceptedAgreement()
    }
}
