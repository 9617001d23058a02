package org.valnoria.gliv.ux.reminder.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReminderEditViewModel_HiltModules {
  private ReminderEditViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key must equal KeyModule's string for the view model lookup to work.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel")
    public abstract ViewModel binds(ReminderEditViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the view model name to the key set; kept identical to the map key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.reminder.edit.ReminderEditViewModel";
    }
  }
}
