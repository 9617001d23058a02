/*
 * Declares one entry point that fills a ShareFragment's injected fields.
 */
package org.valnoria.gliv.ux.share;

public interface ShareFragment_GeneratedInjector {
  void injectShareFragment(ShareFragment shareFragment);
}
