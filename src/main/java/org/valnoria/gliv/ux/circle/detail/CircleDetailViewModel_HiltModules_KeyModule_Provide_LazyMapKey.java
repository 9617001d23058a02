/*
 * Empty final class; a private constructor prevents construction from outside.
 */
package org.valnoria.gliv.ux.circle.detail;

public final class CircleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private CircleDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
