/*
 * Declares the hook through which ServicesStatusActivity receives its injected dependencies.
 */
package org.valnoria.gliv.ux.profile;

public interface ServicesStatusActivity_GeneratedInjector {
  void injectServicesStatusActivity(ServicesStatusActivity servicesStatusActivity);
}
