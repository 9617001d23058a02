/*
 * Empty final class whose only constructor is private, blocking outside creation.
 */
package org.valnoria.gliv.ux.circle.flex.person;

public final class AddPersonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private AddPersonViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
