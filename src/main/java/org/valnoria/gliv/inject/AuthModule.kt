package org.valnoria.gliv.inject

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration

/**
 * Provides the account sign-in manager and its OAuth settings as singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
class AuthModule {

    @Provides
    @Singleton
    fun provideAuthenticationManager(
        application: Application,
        oauthConfiguration: OauthConfiguration
    ): AuthenticationManager =
        AuthenticationManager(
            application,
            oauthConfiguration,
            // Bodies of auth requests carry tokens, so only request lines are logged
            HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
        )

    /**
     * Starts from the production configuration and only swaps the user agent, so auth calls
     * identify like other service calls.
     */
    @Provides
    @Singleton
    fun provideOauthConfiguration(userAgent: String): OauthConfiguration = OauthConfiguration.ProdWithCmisId.copy(
        userAgent = userAgent
    )

    /**
     * The platform's user agent (the "http.agent" system property), as the service calls send it.
     */
    @Provides
    fun provideUserAgent(): String =
        System.getProperty("http.agent") ?: "unspecified agent"
}
