package org.valnoria.gliv.ux.nav;

/**
 * The activity component is cast to this type to inject NavActivity.
 */
public interface NavActivity_GeneratedInjector {
  void injectNavActivity(NavActivity navActivity);
}
