package org.valnoria.gliv.inject

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Empty Hilt module installed in the singleton component; it adds no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

}
