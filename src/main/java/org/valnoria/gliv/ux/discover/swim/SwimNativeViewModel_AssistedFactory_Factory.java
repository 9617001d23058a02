/*
 * Supplies SwimNativeViewModel_AssistedFactory objects to Dagger. Six providers reach this class
 * through its constructor or through the static create method, which calls that constructor; get
 * then forwards them to newInstance in a fixed order, and newInstance calls the assisted factory's
 * constructor in that same order. Nothing is resolved until the assisted factory's create runs, so
 * a failing provider fails only then.
 */
package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.FacebookApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.notification.NotifyManager;

/**
 * Implements Dagger's Factory, whose get is how the container asks for an assisted factory.
 */
public final class SwimNativeViewModel_AssistedFactory_Factory implements Factory<SwimNativeViewModel_AssistedFactory> {
  /**
   * Stores the providers; no dependency is resolved here.
   */
  public SwimNativeViewModel_AssistedFactory_Factory( Provider<Analytics> analytics, Provider<Context> context, Provider<ExternalIntents> externalIntents, Provider<FacebookApi> facebookApi, Provider<NotifyManager> notifyManager, Provider<UserManager> userManager ) { this.analyticsProvider = analytics; this.contextProvider = context; this.externalIntentsProvider = externalIntents; this.facebookApiProvider = facebookApi; this.notifyManagerProvider = notifyManager; this.userManagerProvider = userManager;


 }
  /**
   * Returns a new assisted factory per call around the same providers.
   */
  @Override
	public SwimNativeViewModel_AssistedFactory get() { return newInstance(
    			analyticsProvider, contextProvider, externalIntentsProvider, facebookApiProvider, notifyManagerProvider, userManagerProvider
    );
 }
/**
 * Static entry point that ties the providers to a new factory object; the arguments are not
 * checked, so a null provider is kept and only shows up when the assisted factory's create calls
 * get on it.
 */
public static SwimNativeViewModel_AssistedFactory_Factory create( Provider<Analytics> analytics, Provider<Context> context, Provider<ExternalIntents> externalIntents, Provider<FacebookApi> facebookApi, Provider<NotifyManager> notifyManager, Provider<UserManager> userManager ) { return new SwimNativeViewModel_AssistedFactory_Factory(analytics, context, externalIntents, facebookApi, notifyManager, userManager);
 }

/**
 * Builds the assisted factory directly from the providers.
 */
public static SwimNativeViewModel_AssistedFactory newInstance( Provider<Analytics> analytics, Provider<Context> context, Provider<ExternalIntents> externalIntents, Provider<FacebookApi> facebookApi, Provider<NotifyManager> notifyManager, Provider<UserManager> userManager ) { return new SwimNativeViewModel_AssistedFactory(analytics, context, externalIntents, facebookApi, notifyManager, userManager);
 }
/**
 * Held for the life of this factory and handed unchanged to every assisted factory that get
 * builds.
 */
private final Provider<Analytics> analyticsProvider;
private final Provider<android.content.Context> contextProvider;
private final Provider<ExternalIntents> externalIntentsProvider;
private final Provider<FacebookApi> facebookApiProvider;
private final Provider<NotifyManager> notifyManagerProvider;
private final Provider<UserManager> userManagerProvider;
 }
