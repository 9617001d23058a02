/*
 * Binds NavViewModel_AssistedFactory into Dagger's string-keyed map of view model factories, keyed
 * by NavViewModel's fully qualified class name.
 */
package org.valnoria.gliv.ux.nav;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface NavViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.nav.NavViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(NavViewModel_AssistedFactory factory);
}
