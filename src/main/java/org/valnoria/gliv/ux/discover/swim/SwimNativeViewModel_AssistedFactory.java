/*
 * Builds SwimNativeViewModel instances from six injected providers: analytics, context, external
 * intents, Facebook API, notification manager and user manager. The constructor only stores the
 * providers, and create passes the six resolved values to the SwimNativeViewModel constructor in
 * the same order as this constructor's parameters, so a change to either parameter list has to
 * keep the two in step.
 */
package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.gliv.ExternalIntents;
import org.valnoria.gliv.analytics.Analytics;
import org.valnoria.gliv.model.api.FacebookApi;
import org.valnoria.gliv.model.repository.UserManager;
import org.valnoria.gliv.ui.notification.NotifyManager;

/**
 * Each dependency is fetched through its provider on each create call.
 */
public final class SwimNativeViewModel_AssistedFactory implements ViewModelAssistedFactory<SwimNativeViewModel> { @Inject SwimNativeViewModel_AssistedFactory( Provider<Analytics> analytics, Provider<Context> context, Provider<ExternalIntents> externalIntents, Provider<FacebookApi> facebookApi, Provider<NotifyManager> notifyManager, Provider<UserManager> userManager ) { this.analytics = analytics; this.context = context; this.externalIntents = externalIntents; this.facebookApi = facebookApi; this.notifyManager = notifyManager; this.userManager = userManager;


 }
  /**
   * The SavedStateHandle is unused; SwimNativeViewModel doesn't take it.
   */
  @Override
	public SwimNativeViewModel create(SavedStateHandle state) { return new SwimNativeViewModel(analytics.get(), context.get(), externalIntents.get(), facebookApi.get(), notifyManager.get(), userManager.get());
 }
/**
 * These fields are final and set only in the constructor, so one assisted factory uses the same
 * providers for every create call.
 */
private final Provider<Analytics> analytics;
private final Provider<android.content.Context> context;
private final Provider<ExternalIntents> externalIntents;
private final Provider<FacebookApi> facebookApi;
private final Provider<NotifyManager> notifyManager;
private final Provider<UserManager> userManager;
 }
