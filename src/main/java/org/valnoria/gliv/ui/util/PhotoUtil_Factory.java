/*
 * Makes a new PhotoUtil from a Context on each get(), reading the Context provider once per call.
 * newInstance does the construction and can be called directly when a Context is already at hand.
 */
package org.valnoria.gliv.ui.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoUtil_Factory implements Factory<PhotoUtil> {
  private final Provider<Context> contextProvider;

  public PhotoUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoUtil get() {
    return newInstance(contextProvider.get());
  }

  public static PhotoUtil_Factory create(Provider<Context> contextProvider) {
    return new PhotoUtil_Factory(contextProvider);
  }

  public static PhotoUtil newInstance(Context context) {
    return new PhotoUtil(context);
  }
}
