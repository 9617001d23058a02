/*
 * Declares a single method that injects dependencies into a SignInBrokerActivity.
 */
package org.valnoria.gliv.ux.auth;

public interface SignInBrokerActivity_GeneratedInjector {
  void injectSignInBrokerActivity(SignInBrokerActivity signInBrokerActivity);
}
