/*
 * Empty final class whose private constructor prevents outside construction.
 */
package org.valnoria.gliv.ux.auth.pin;

public final class PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
