package org.valnoria.gliv.ux.nav;

/**
 * The activity component is cast to this type to inject SplashActivity.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
