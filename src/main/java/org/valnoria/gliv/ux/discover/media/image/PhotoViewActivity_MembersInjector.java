/*
 * Sets the analytics and photoUtil fields of a PhotoViewActivity: the constructor or the static
 * create method stores two providers, and injectMembers resolves each provider once and writes the
 * result through the two static setters. The setters assign the fields directly, so they also
 * serve callers that already hold the values.
 */
package org.valnoria.gliv.ux.discover.media.image;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.gliv.mgr.analytics.Analytics;
import org.valnoria.gliv.ui.util.PhotoUtil;

public final class PhotoViewActivity_MembersInjector implements MembersInjector<PhotoViewActivity> {
  public PhotoViewActivity_MembersInjector( Provider<Analytics> analyticsProvider, Provider<PhotoUtil> photoUtilProvider ) { this.analyticsProvider = analyticsProvider;
  this.photoUtilProvider = photoUtilProvider;


 } public static MembersInjector<PhotoViewActivity> create( Provider<Analytics> analytics, Provider<PhotoUtil> photoUtil ) { return new PhotoViewActivity_MembersInjector(analytics,photoUtil);
}  @Override
	public void injectMembers(PhotoViewActivity instance) { injectAnalytics(instance, analyticsProvider.get());
  // Analytics is written before photoUtil, and each get runs at injection time, not when the
  // injector is built.
  injectPhotoUtil(instance, photoUtilProvider.get());


 } public static void injectAnalytics( org.valnoria.gliv.ux.discover.media.image.PhotoViewActivity instance, org.valnoria.gliv.mgr.analytics.Analytics analytics) { instance.analytics = analytics;
 }
  public static void injectPhotoUtil( org.valnoria.gliv.ux.discover.media.image.PhotoViewActivity instance, org.valnoria.gliv.ui.util.PhotoUtil photoUtil) { instance.photoUtil = photoUtil;
 }
private final Provider<org.valnoria.gliv.mgr.analytics.Analytics> analyticsProvider;
private final Provider<org.valnoria.gliv.ui.util.PhotoUtil> photoUtilProvider;
 }
