/*
 * Declares the method a Hilt component implements to inject a UnitCirclesFragment.
 */
package org.valnoria.gliv.ux.circle.unit;

public interface UnitCirclesFragment_GeneratedInjector {
  void injectUnitCirclesFragment(UnitCirclesFragment unitCirclesFragment);
}
