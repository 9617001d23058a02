/*
 * Binds AddPersonViewModel_AssistedFactory into Dagger's multibound map of
 * ViewModelAssistedFactory entries. Its string key is the view model's fully qualified class name.
 */
package org.valnoria.gliv.ux.circle.flex;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AddPersonViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.flex.AddPersonViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(AddPersonViewModel_AssistedFactory factory);
}
