/*
 * Declares the one method a component calls to inject a ReportedContentFragment.
 */
package org.valnoria.gliv.ux.circle.feed;

public interface ReportedContentFragment_GeneratedInjector {
  void injectReportedContentFragment(ReportedContentFragment reportedContentFragment);
}
