/*
 * Fills a NotesFragment's injectable fields from four providers, pulling a fresh value from each
 * provider on every injectMembers call. Analytics and Prefs are assigned through the base
 * fragment's injector, while NotesUtil and PhotoUtil are written straight into the fragment's
 * fields by the static helpers below.
 */
package org.valnoria.gliv.ux.note.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class NotesFragment_MembersInjector implements MembersInjector<NotesFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<NotesUtil> notesUtilProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  public NotesFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<NotesUtil> notesUtilProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.notesUtilProvider = notesUtilProvider;
    this.photoUtilProvider = photoUtilProvider;
  }

  public static MembersInjector<NotesFragment> create(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<NotesUtil> notesUtilProvider,
      Provider<PhotoUtil> photoUtilProvider) {
    return new NotesFragment_MembersInjector(analyticsProvider, prefsProvider, notesUtilProvider, photoUtilProvider);
  }

  @Override
  public void injectMembers(NotesFragment instance) {
    // Base-class fields are set first and the subclass's own fields after them; none of the four
    // assignments reads another.
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    injectNotesUtil(instance, notesUtilProvider.get());
    injectPhotoUtil(instance, photoUtilProvider.get());
  }

  /**
   * Writes the field directly, so notesUtil cannot be private and must be visible within this
   * package.
   */
  public static void injectNotesUtil(NotesFragment instance, NotesUtil notesUtil) {
    instance.notesUtil = notesUtil;
  }

  public static void injectPhotoUtil(NotesFragment instance, PhotoUtil photoUtil) {
    instance.photoUtil = photoUtil;
  }
}
