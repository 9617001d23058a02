package org.valnoria.gliv.ux.profile;

/**
 * Hilt injects the members of a PhotoCropFragment through this interface.
 */
public interface PhotoCropFragment_GeneratedInjector {
  void injectPhotoCropFragment(PhotoCropFragment photoCropFragment);
}
