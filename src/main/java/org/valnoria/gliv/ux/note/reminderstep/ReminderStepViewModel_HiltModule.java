/*
 * Dagger module that binds ReminderStepViewModel_AssistedFactory into a map of
 * ViewModelAssistedFactory entries keyed by a string.
 */
package org.valnoria.gliv.ux.note.reminderstep;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ReminderStepViewModel_HiltModule {
  /**
   * The key is the fully qualified name of ReminderStepViewModel. Moving or renaming that class
   * without editing this string leaves the entry under the old name.
   */
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.note.reminderstep.ReminderStepViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(ReminderStepViewModel_AssistedFactory factory);
}
