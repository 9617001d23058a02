/*
 * Defines GetStarted as the single onboarding action. getStarted passes it to sendAsync and
 * returns the resulting Job, and the host fragment reads the action from viewModelChannel.
 */
package org.valnoria.gliv.ux.note.onboarding

import androidx.hilt.lifecycle.ViewModelInject
import kotlinx.coroutines.Job
import org.valnoria.gliv.ui.base.BaseViewModel

class UceOnboardingViewModel @ViewModelInject constructor() : BaseViewModel<UceOnboardingViewModel.OnboardingAction>() {

    fun getStarted(): Job = sendAsync(OnboardingAction.GetStarted)

    sealed class OnboardingAction {
        object GetStarted : OnboardingAction()
    }
}
