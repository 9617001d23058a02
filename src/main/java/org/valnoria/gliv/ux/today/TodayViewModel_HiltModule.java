/*
 * Registers TodayViewModel_AssistedFactory in a map keyed by TodayViewModel's fully qualified
 * class name, so a view-model lookup by that name finds this factory.
 */
package org.valnoria.gliv.ux.today;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TodayViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.today.TodayViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TodayViewModel_AssistedFactory factory);
}
