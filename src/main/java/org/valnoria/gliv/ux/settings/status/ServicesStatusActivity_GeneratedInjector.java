/*
 * Declares one method that injects into a given ServicesStatusActivity instance.
 */
package org.valnoria.gliv.ux.settings.status;

public interface ServicesStatusActivity_GeneratedInjector {
  void injectServicesStatusActivity(ServicesStatusActivity servicesStatusActivity);
}
