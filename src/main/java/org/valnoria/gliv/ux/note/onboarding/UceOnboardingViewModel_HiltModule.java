/*
 * Registers UceOnboardingViewModel_AssistedFactory in the multibound ViewModel factory map, keyed
 * by the string form of UceOnboardingViewModel's fully qualified class name.
 */
package org.valnoria.gliv.ux.note.onboarding;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UceOnboardingViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.onboarding.UceOnboardingViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      UceOnboardingViewModel_AssistedFactory factory);
}
