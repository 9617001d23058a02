/*
 * Supplies SwimWebViewModel_AssistedFactory objects: the Context provider, stored by the
 * constructor or the static create method, goes unresolved through newInstance into the assisted
 * factory's constructor.
 */
package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwimWebViewModel_AssistedFactory_Factory implements Factory<SwimWebViewModel_AssistedFactory> {
  public SwimWebViewModel_AssistedFactory_Factory( Provider<Context> context ) { this.contextProvider = context;


 }
  /**
   * Each call returns a new assisted factory sharing the single stored Context provider.
   */
  @Override
	public SwimWebViewModel_AssistedFactory get() { return newInstance(
    			contextProvider
    );
 }
public static SwimWebViewModel_AssistedFactory_Factory create( Provider<Context> context ) { return new SwimWebViewModel_AssistedFactory_Factory(context);
 }

public static SwimWebViewModel_AssistedFactory newInstance( Provider<Context> context ) { return new SwimWebViewModel_AssistedFactory(context);
 }
private final Provider<android.content.Context> contextProvider;
 }
