/*
 * Moves a signed-in user from WAM to OAuth sign-in through AuthenticationManager. The class has
 * only a no-argument constructor, so it pulls its dependencies from the Hilt singleton graph. If
 * that step reports failure, the user is signed out and asked to sign in again.
 */
package org.valnoria.gliv.model.datastore.migration

import android.content.Context
import android.widget.Toast
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.R
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.ext.withContextMain
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil

class OktaMigration : AppMigration {
    override suspend fun migrate(context: Context) {
        val injectHelper = EntryPoints.get(context.applicationContext, InjectHelper::class.java)

        // When offline it throws right away, so no sign-in check, migration or sign-out is tried.
        if (!injectHelper.networkUtil.isConnected())
            throw NetworkDisconnectedException()

        if (injectHelper.authenticationManager.isSignedIn(true)) {
            val migrated = injectHelper.authenticationManager.migrateWamToOauth()
            if (!migrated) {
                // Inside withContextMain, join waits for the sign-out job to finish before the
                // toast is shown.
                withContextMain {
                    injectHelper.userManager.onSignOut().join()
                    Toast.makeText(context, R.string.signin_again, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InjectHelper {
        val authenticationManager: AuthenticationManager
        val userManager: UserManager
        val networkUtil: NetworkUtil
    }
}
