package org.valnoria.gliv.ux.profile;

/**
 * The activity component is cast to this type to inject CustomCircleJobsActivity.
 */
public interface CustomCircleJobsActivity_GeneratedInjector {
  void injectCustomCircleJobsActivity(CustomCircleJobsActivity customCircleJobsActivity);
}
