/*
 * Declares the method a Hilt component implements to inject a DiscoverNavFragment.
 */
package org.valnoria.gliv.ux.discover;

public interface DiscoverNavFragment_GeneratedInjector {
  void injectDiscoverNavFragment(DiscoverNavFragment discoverNavFragment);
}
