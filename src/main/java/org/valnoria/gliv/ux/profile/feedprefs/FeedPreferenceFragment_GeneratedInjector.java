/*
 * Declares the hook through which FeedPreferenceFragment receives its injected dependencies.
 */
package org.valnoria.gliv.ux.profile.feedprefs;

public interface FeedPreferenceFragment_GeneratedInjector {
  void injectFeedPreferenceFragment(FeedPreferenceFragment feedPreferenceFragment);
}
