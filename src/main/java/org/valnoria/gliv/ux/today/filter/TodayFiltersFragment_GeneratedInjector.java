/*
 * Contract a Dagger component implements to inject a TodayFiltersFragment.
 */
package org.valnoria.gliv.ux.today.filter;

public interface TodayFiltersFragment_GeneratedInjector {
  void injectTodayFiltersFragment(TodayFiltersFragment todayFiltersFragment);
}
