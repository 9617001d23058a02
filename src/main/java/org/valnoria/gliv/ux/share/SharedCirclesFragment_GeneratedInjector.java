/*
 * Declares one entry point that fills a SharedCirclesFragment's injected fields.
 */
package org.valnoria.gliv.ux.share;

public interface SharedCirclesFragment_GeneratedInjector {
  void injectSharedCirclesFragment(SharedCirclesFragment sharedCirclesFragment);
}
