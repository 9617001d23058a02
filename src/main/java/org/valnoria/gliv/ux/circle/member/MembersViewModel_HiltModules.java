package org.valnoria.gliv.ux.circle.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Same key and map pairing as for MemberViewModel, keyed by MembersViewModel's class name.
 */
public final class MembersViewModel_HiltModules {
  private MembersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds below.
      return "org.valnoria.gliv.ux.circle.member.MembersViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.member.MembersViewModel")
    public abstract ViewModel binds(MembersViewModel vm);
  }
}
