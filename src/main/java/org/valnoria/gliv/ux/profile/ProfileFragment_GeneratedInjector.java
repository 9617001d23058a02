package org.valnoria.gliv.ux.profile;

/**
 * Hilt injects the members of a ProfileFragment through this interface.
 */
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
