/*
 * No members; a private constructor stops instantiation from other classes.
 */
package org.valnoria.gliv.ux.auth.pin;

public final class PinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private PinViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

}
