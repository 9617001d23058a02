/*
 * Binds AddCallingViewModel_AssistedFactory into Dagger's multibound map of
 * ViewModelAssistedFactory entries. Its string key is the view model's fully qualified class name.
 */
package org.valnoria.gliv.ux.circle.flex;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface AddCallingViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.flex.AddCallingViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(AddCallingViewModel_AssistedFactory factory);
}
