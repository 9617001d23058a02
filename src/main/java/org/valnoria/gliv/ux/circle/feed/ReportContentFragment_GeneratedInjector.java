/*
 * Declares the one method a component uses to inject a ReportContentFragment.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface ReportContentFragment_GeneratedInjector {
  void injectReportContentFragment(ReportContentFragment reportContentFragment);
}
