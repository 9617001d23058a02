/*
 * Adds TodayFiltersViewModel_AssistedFactory to the view-model factory map under
 * TodayFiltersViewModel's fully qualified class name, which lookups must match exactly.
 */
package org.valnoria.gliv.ux.today.filter;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface TodayFiltersViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.today.filter.TodayFiltersViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(TodayFiltersViewModel_AssistedFactory factory);
}
