/*
 * Supplies Dagger with NotesViewModel_AssistedFactory instances. It forwards its DateFormatUtil
 * and NoteApi providers untouched, so they are resolved only when a view model is created.
 */
package org.valnoria.gliv.ux.note.list;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.model.api.NoteApi;
import org.valnoria.gliv.ui.util.DateFormatUtil;

public final class NotesViewModel_AssistedFactory_Factory implements Factory<NotesViewModel_AssistedFactory> {
  private final Provider<DateFormatUtil> dateFormatUtilProvider;

  private final Provider<NoteApi> noteApiProvider;

  public NotesViewModel_AssistedFactory_Factory(Provider<DateFormatUtil> dateFormatUtilProvider,
      Provider<NoteApi> noteApiProvider) {
    this.dateFormatUtilProvider = dateFormatUtilProvider;
    this.noteApiProvider = noteApiProvider;
  }

  @Override
  public NotesViewModel_AssistedFactory get() {
    // Passes the providers, not their values, so get itself resolves nothing; every call returns a
    // separate factory wrapping the same providers.
    return newInstance(dateFormatUtilProvider, noteApiProvider);
  }

  public static NotesViewModel_AssistedFactory_Factory create(
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<NoteApi> noteApiProvider) {
    return new NotesViewModel_AssistedFactory_Factory(dateFormatUtilProvider, noteApiProvider);
  }

  /**
   * Builds the factory straight from the providers without going through an instance of this
   * wrapper.
   */
  public static NotesViewModel_AssistedFactory newInstance(
      Provider<DateFormatUtil> dateFormatUtilProvider, Provider<NoteApi> noteApiProvider) {
    return new NotesViewModel_AssistedFactory(dateFormatUtilProvider, noteApiProvider);
  }
}
