/*
 * Fills a NoteFragment's injected fields from seven stored providers. The constructor or the
 * static create captures the providers. injectMembers then pulls one value from each provider and
 * hands it to a setter. BaseFragment_MembersInjector and PhotoFragment_MembersInjector set four of
 * the fields, and this class's own static setters set the remaining three.
 */
package org.valnoria.gliv.ux.note.entry;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.app.ExternalIntents;
import org.valnoria.gliv.mgr.CoilManager;
import org.valnoria.gliv.mgr.UserManager;
import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.model.pref.Prefs;
import org.valnoria.gliv.ui.base.BaseFragment_MembersInjector;
import org.valnoria.gliv.ui.base.PhotoFragment_MembersInjector;
import org.valnoria.gliv.ui.util.PhotoUtil;
import org.valnoria.gliv.ux.nav.NavUtil;

public final class NoteFragment_MembersInjector implements MembersInjector<NoteFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CoilManager> coilManagerProvider;

  private final Provider<PhotoUtil> photoUtilProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<NavUtil> navUtilProvider;

  private final Provider<UserManager> userManagerProvider;

  public NoteFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<CoilManager> coilManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<NavUtil> navUtilProvider, Provider<UserManager> userManagerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.coilManagerProvider = coilManagerProvider;
    this.photoUtilProvider = photoUtilProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.navUtilProvider = navUtilProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Same as the constructor, exposed as a static entry point; it returns the injector typed as
   * MembersInjector<NoteFragment>.
   */
  public static MembersInjector<NoteFragment> create(Provider<Analytics> analyticsProvider,
      Provider<Prefs> prefsProvider, Provider<CoilManager> coilManagerProvider,
      Provider<PhotoUtil> photoUtilProvider, Provider<ExternalIntents> externalIntentsProvider,
      Provider<NavUtil> navUtilProvider, Provider<UserManager> userManagerProvider) {
    return new NoteFragment_MembersInjector(analyticsProvider, prefsProvider, coilManagerProvider, photoUtilProvider, externalIntentsProvider, navUtilProvider, userManagerProvider);
  }

  /**
   * Runs the setters from the two other injectors before NoteFragment's own ones. Each call
   * fetches one value from each of the seven providers at that moment and writes it, so calling it
   * again overwrites all seven fields.
   */
  @Override
  public void injectMembers(NoteFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragment_MembersInjector.injectPrefs(instance, prefsProvider.get());
    PhotoFragment_MembersInjector.injectCoilManager(instance, coilManagerProvider.get());
    PhotoFragment_MembersInjector.injectPhotoUtil(instance, photoUtilProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectNavUtil(instance, navUtilProvider.get());
    injectUserManager(instance, userManagerProvider.get());
  }

  /**
   * These static setters assign NoteFragment's fields directly, so externalIntents, navUtil and
   * userManager must stay non-private and reachable from this package or this class stops
   * compiling.
   */
  public static void injectExternalIntents(NoteFragment instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectNavUtil(NoteFragment instance, NavUtil navUtil) {
    instance.navUtil = navUtil;
  }

  public static void injectUserManager(NoteFragment instance, UserManager userManager) {
    instance.userManager = userManager;
  }
}
