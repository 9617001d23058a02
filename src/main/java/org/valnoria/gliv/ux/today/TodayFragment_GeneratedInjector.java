/*
 * Contract a Dagger component implements to inject a TodayFragment.
 */
package org.valnoria.gliv.ux.today;

public interface TodayFragment_GeneratedInjector {
  void injectTodayFragment(TodayFragment todayFragment);
}
