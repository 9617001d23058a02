package org.valnoria.gliv.ux.discover.feed;

/**
 * Hilt injects the members of a DiscoverFragment through this interface.
 */
public interface DiscoverFragment_GeneratedInjector {
  void injectDiscoverFragment(DiscoverFragment discoverFragment);
}
