/*
 * Holds nothing; its private constructor keeps other classes from creating instances.
 */
package org.valnoria.gliv.ux.circle.drawer;

public final class CircleFeedDrawerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private CircleFeedDrawerViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
