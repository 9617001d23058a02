package org.valnoria.gliv.ux.nav;

/**
 * The activity component is cast to this type to inject OnBoardingActivity.
 */
public interface OnBoardingActivity_GeneratedInjector {
  void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity);
}
