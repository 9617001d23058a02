/*
 * Binds MemberProfileViewModel_AssistedFactory into Dagger's multibound map of
 * ViewModelAssistedFactory entries. Its string key is the view model's fully qualified class name,
 * which is how it is found.
 */
package org.valnoria.gliv.ux.circle.member;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface MemberProfileViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.member.MemberProfileViewModel")
    public abstract ViewModelAssistedFactory<? extends ViewModel> bind(MemberProfileViewModel_AssistedFactory factory);
}
