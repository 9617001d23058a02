package org.valnoria.gliv.ux.discover.swim;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwimNativeViewModel_AssistedFactory_Factory implements Factory<SwimNativeViewModel_AssistedFactory> {
  /**
   * Stores the provider; Context is not resolved here.
   */
  public SwimNativeViewModel_AssistedFactory_Factory( Provider<Context> context ) { this.contextProvider = context;


 }
  /**
   * Returns a new assisted factory per call around the same provider.
   */
  @Override
	public SwimNativeViewModel_AssistedFactory get() { return newInstance(
    			contextProvider
    );
 }
/**
 * Static creation point used by the graph.
 */
public static SwimNativeViewModel_AssistedFactory_Factory create( Provider<Context> context ) { return new SwimNativeViewModel_AssistedFactory_Factory(context);
 }

/**
 * Builds the assisted factory directly from a provider.
 */
public static SwimNativeViewModel_AssistedFactory newInstance( Provider<Context> context ) { return new SwimNativeViewModel_AssistedFactory(context);
 }
private final Provider<android.content.Context> contextProvider;
 }
