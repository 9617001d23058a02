/*
 * Registers CircleFeedViewModel_AssistedFactory in a string-keyed map of assisted factories under
 * the view model's fully qualified class name, so a lookup by that name finds this factory.
 */
package org.valnoria.gliv.ux.circle.feed;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CircleFeedViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.circle.feed.CircleFeedViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CircleFeedViewModel_AssistedFactory factory);
}
