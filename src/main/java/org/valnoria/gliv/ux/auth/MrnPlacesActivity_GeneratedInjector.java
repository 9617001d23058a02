/*
 * Declares a single method that injects dependencies into an MrnPlacesActivity.
 */
package org.valnoria.gliv.ux.auth;

public interface MrnPlacesActivity_GeneratedInjector {
  void injectMrnPlacesActivity(MrnPlacesActivity mrnPlacesActivity);
}
