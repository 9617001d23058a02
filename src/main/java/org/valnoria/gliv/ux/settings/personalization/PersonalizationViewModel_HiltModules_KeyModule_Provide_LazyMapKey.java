/*
 * Declares a final class holding just the constant $r8$clinit, set to zero.
 */
package org.valnoria.gliv.ux.settings.personalization;

public final class PersonalizationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int $r8$clinit = 0;
}
