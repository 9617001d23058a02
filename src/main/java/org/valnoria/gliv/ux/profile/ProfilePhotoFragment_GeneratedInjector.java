package org.valnoria.gliv.ux.profile;

/**
 * Hilt injects the members of a ProfilePhotoFragment through this interface.
 */
public interface ProfilePhotoFragment_GeneratedInjector {
  void injectProfilePhotoFragment(ProfilePhotoFragment profilePhotoFragment);
}
