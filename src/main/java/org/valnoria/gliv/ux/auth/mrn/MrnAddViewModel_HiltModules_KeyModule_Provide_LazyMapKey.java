/*
 * Final, member-less class that cannot be constructed outside itself.
 */
package org.valnoria.gliv.ux.auth.mrn;

public final class MrnAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  private MrnAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }

}
