/*
 * Declares the hook a component implements to fill a ChildrensCirclesFragment's injected members.
 */
package org.valnoria.gliv.ux.circle.family;

public interface ChildrensCirclesFragment_GeneratedInjector {
  void injectChildrensCirclesFragment(ChildrensCirclesFragment childrensCirclesFragment);
}
