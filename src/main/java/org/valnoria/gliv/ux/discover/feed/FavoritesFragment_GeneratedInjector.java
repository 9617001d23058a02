package org.valnoria.gliv.ux.discover.feed;

/**
 * Hilt injects the members of a FavoritesFragment through this interface.
 */
public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
