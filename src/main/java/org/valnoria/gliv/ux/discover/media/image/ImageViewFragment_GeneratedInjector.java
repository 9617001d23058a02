package org.valnoria.gliv.ux.discover.media.image;

/**
 * Hilt injects the members of a ImageViewFragment through this interface.
 */
public interface ImageViewFragment_GeneratedInjector {
  void injectImageViewFragment(ImageViewFragment imageViewFragment);
}
