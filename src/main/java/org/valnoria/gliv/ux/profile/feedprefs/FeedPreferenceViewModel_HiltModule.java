/*
 * Adds FeedPreferenceViewModel_AssistedFactory to the string-keyed map of ViewModel assisted
 * factories. Its key is the feed preference view model's fully qualified class name.
 */
package org.valnoria.gliv.ux.profile.feedprefs;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface FeedPreferenceViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(FeedPreferenceViewModel_AssistedFactory factory);
}
