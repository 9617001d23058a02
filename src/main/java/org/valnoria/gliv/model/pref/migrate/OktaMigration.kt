/*
 * Runs a sign-in migration, using dependencies pulled from the Hilt singleton component through an
 * entry point. It needs a network connection and does nothing for users who are not signed in. If
 * migrateWamToOauth returns false, it signs the user out on the main thread and shows a toast
 * asking them to sign in again.
 */
package org.valnoria.gliv.model.pref.migrate

import android.content.Context
import android.widget.Toast
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.gliv.R
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil

class OktaMigration : AppMigration {
    override suspend fun migrate(context: Context) {
        val entryPoint = EntryPoints.get(context.applicationContext, InjectHelper::class.java)
        // A missing connection throws, while the not-signed-in case below returns quietly.
        if (!entryPoint.networkUtil.isConnected()) {
            throw NetworkDisconnectedException()
        }
        if (!entryPoint.authenticationManager.isSignedIn(true)) {
            return
        }

        val migrationSucceeded = entryPoint.authenticationManager.migrateWamToOauth()
        if (!migrationSucceeded) {
            withContext(Dispatchers.Main) {
                // join() waits for the sign-out job to finish before the toast is shown.
                entryPoint.userManager.onSignOut().join()
                Toast.makeText(context, R.string.signin_again, Toast.LENGTH_LONG).show()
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
