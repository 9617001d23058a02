/*
 * Registers UpdatesViewModel_AssistedFactory in the string-keyed ViewModel assisted factory map
 * under UpdatesViewModel's fully qualified class name. Dagger allows only one entry per key.
 */
package org.valnoria.gliv.ux.profile.update;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UpdatesViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.profile.update.UpdatesViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(UpdatesViewModel_AssistedFactory factory);
}
