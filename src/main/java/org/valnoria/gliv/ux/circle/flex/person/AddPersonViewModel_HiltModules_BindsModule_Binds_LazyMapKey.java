/*
 * No fields or methods; the private constructor forbids outside instances.
 */
package org.valnoria.gliv.ux.circle.flex.person;

public final class AddPersonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private AddPersonViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

}
