/*
 * Member-less final class that outside code cannot instantiate.
 */
package org.valnoria.gliv.ux.circle.admin;

public final class CircleAdministrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private CircleAdministrationViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
