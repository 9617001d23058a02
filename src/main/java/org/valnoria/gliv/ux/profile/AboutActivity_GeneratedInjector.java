package org.valnoria.gliv.ux.profile;

/**
 * The activity component is cast to this type to inject AboutActivity.
 */
public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
