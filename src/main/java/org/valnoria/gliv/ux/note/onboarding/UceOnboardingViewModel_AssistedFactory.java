/*
 * Builds UceOnboardingViewModel instances for the Hilt ViewModel map. The view model takes no
 * dependencies, so create ignores the SavedStateHandle and calls the no-argument constructor.
 */
package org.valnoria.gliv.ux.note.onboarding;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;

public final class UceOnboardingViewModel_AssistedFactory implements ViewModelAssistedFactory<UceOnboardingViewModel> {
  @Inject
  UceOnboardingViewModel_AssistedFactory() {
  }

  @Override
  public UceOnboardingViewModel create(SavedStateHandle handle) {
    return new UceOnboardingViewModel();
  }
}
