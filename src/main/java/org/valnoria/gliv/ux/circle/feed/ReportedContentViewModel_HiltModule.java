/*
 * Binds ReportedContentViewModel_AssistedFactory into Dagger's multibound map of
 * ViewModelAssistedFactory entries. Its string key is the view model's fully qualified class name.
 */
package org.valnoria.gliv.ux.circle.feed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ReportedContentViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.feed.ReportedContentViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(ReportedContentViewModel_AssistedFactory factory);
}
