/*
 * Creates a TextUtil around an Analytics value. It takes that value from the provider each time
 * get() runs and passes it to newInstance, the single call site of the TextUtil constructor.
 */
package org.valnoria.gliv.ui.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.gliv.analytics.Analytics;

public final class TextUtil_Factory implements Factory<TextUtil> {
  private final Provider<Analytics> analyticsProvider;

  public TextUtil_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TextUtil get() {
    return newInstance(analyticsProvider.get());
  }

  public static TextUtil_Factory create(Provider<Analytics> analyticsProvider) {
    return new TextUtil_Factory(analyticsProvider);
  }

  public static TextUtil newInstance(Analytics analytics) {
    return new TextUtil(analytics);
  }
}
