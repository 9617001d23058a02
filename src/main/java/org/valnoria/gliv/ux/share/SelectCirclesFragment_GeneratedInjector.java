/*
 * Declares one entry point that fills a SelectCirclesFragment's injected fields.
 */
package org.valnoria.gliv.ux.share;

public interface SelectCirclesFragment_GeneratedInjector {
  void injectSelectCirclesFragment(SelectCirclesFragment selectCirclesFragment);
}
