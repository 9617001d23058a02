/*
 * Final class without members; its private constructor blocks outside instantiation.
 */
package org.valnoria.gliv.ux.circle.admin;

public final class CircleAdministrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  private CircleAdministrationViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }

}
