/*
 * Adds RsvpViewModel_AssistedFactory to Dagger's string-keyed map of view model factories, so it
 * can be looked up by RsvpViewModel's fully qualified class name.
 */
package org.valnoria.gliv.ux.event.rsvp;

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
public interface RsvpViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.event.rsvp.RsvpViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(RsvpViewModel_AssistedFactory factory);
}
