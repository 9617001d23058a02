package org.valnoria.gliv.ux.discover.media.image;

/**
 * Hilt injects the members of a PhotoViewFragment through this interface.
 */
public interface PhotoViewFragment_GeneratedInjector {
  void injectPhotoViewFragment(PhotoViewFragment photoViewFragment);
}
