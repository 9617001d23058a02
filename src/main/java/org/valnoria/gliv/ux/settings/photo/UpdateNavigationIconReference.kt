/*
 * Callable bound to a view model that flips the accepted-agreement flow and then recomputes the
 * navigation icon flow.
 */
package org.valnoria.gliv.ux.settings.photo

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UpdateNavigationIconReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags,
),
    () -> Unit {
    override fun invoke() {
        val viewModel = receiver as ProfilePhotoViewModel
        viewModel.run {
            // Toggle the agreement, then pick the icon: back when unchanged, check or close otherwise
            _acceptedAgreementFlow.value = acceptedAgreementFlow.value.not()
            // The icon is taken from isChangedFlow and the saved "acceptedAgreement" entry, not
            // from the flow value flipped just above.
            _navigationIconFlow.value =
                if (isChangedFlow.value) {
                    // A missing or false saved value yields Close: with isChangedFlow true, a
                    // stored true gives Check and null gives Close.
                    val result = savedStateHandle.get<Boolean>("acceptedAgreement")
                    if (result == true) Icons.Outlined.Check else Icons.Outlined.Close
                } else {
                    Icons.AutoMirrored.Outlined.ArrowBack
                }
        }
    }
}
