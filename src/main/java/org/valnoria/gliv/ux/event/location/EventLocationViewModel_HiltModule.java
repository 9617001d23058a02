/*
 * Registers EventLocationViewModel_AssistedFactory in Dagger's string-keyed map of view model
 * factories.
 */
package org.valnoria.gliv.ux.event.location;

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
public interface EventLocationViewModel_HiltModule {
  // The key string must equal the view model's fully qualified class name, since that is the name
  // the entry is found under.
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.event.location.EventLocationViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(EventLocationViewModel_AssistedFactory factory);
}
