/*
 * Dagger module that builds the single AuthenticationManager from the production OAuth
 * configuration, with the app's user agent and a BASIC-level HTTP logging interceptor.
 */
package org.valnoria.gliv.app.di

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.gliv.model.ws.BaseService
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration

@Module
class AuthModule {

    @Provides
    @Singleton
    fun provideAuthenticationManager(
        application: Application,
        oauthConfiguration: OauthConfiguration
    ): AuthenticationManager =
        AuthenticationManager(
            context = application,
            oauthConfiguration = oauthConfiguration,
            // Bodies of auth requests carry tokens, so only request lines are logged
            okHttpLoggingInterceptor = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        )

    /**
     * copy keeps every other field of prodWithCmisId and swaps only userAgent, so auth calls carry
     * the same agent as BaseService.
     */
    @Provides
    @Singleton
    fun provideOauthConfiguration(): OauthConfiguration = OauthConfiguration.prodWithCmisId.copy(
        userAgent = BaseService.USER_AGENT
    )

}
