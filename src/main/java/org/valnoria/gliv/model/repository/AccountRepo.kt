/*
 * Exposes the stored accounts that match the signed-in church account ids and the backend lane,
 * and wraps each account table write. Reads go through accountsFlow, which combines the DAO
 * stream, the church account ids in the OAuth prefs and the lane from DevicePrefsRepo. Each write
 * gets the database from the wrapper, calls the DAO, and logs and swallows any exception, so
 * callers never see a failure. accountSave reads the proxy individual id that accountLoad stores,
 * so calling accountLoad first changes which church id is saved and sent to analytics.
 */
package org.valnoria.gliv.model.repository

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.analytics.Analytics
import org.valnoria.gliv.model.db.account.Account
import org.valnoria.gliv.model.db.account.AccountDatabaseWrapper
import org.valnoria.gliv.model.db.util.runTransaction
import org.valnoria.gliv.model.value.AccountId
import org.valnoria.ldsaccount.model.domain.AccountDisplayName
import org.valnoria.ldsaccount.model.domain.AccountUserEmail
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.mobile.image.ImageRenditions

@Singleton
class AccountRepo @Inject constructor(
    private val analytics: Analytics,
    private val authenticationManager: AuthenticationManager,
    private val dbManager: AccountDatabaseWrapper,
    private val prefs: DevicePrefsRepo
) {
    /**
     * combine waits until each source has emitted once, then re-filters whenever any of the three
     * emits again.
     */
    fun accountsFlow(): Flow<List<Account>> = combine(
        dbManager.getDatabase().accountDao().allFlow()
            .catch {
                // A failing DAO stream is logged and replaced by one empty list; catch ends that
                // upstream, so later table changes no longer arrive.
                Logger.e("accountsFlow", it)
                emit(emptyList())
            },
        authenticationManager.oauthPrefs.getChurchAccountIdsFlow().map { it ?: listOf() },
        prefs.backendLaneFlow
    ) { accounts, currentChurchAccountIds, lane ->
        accounts.filter { account ->
            val accountId = account.accountId
            // Empty ids are dropped before an AccountId is built from them.
            if (accountId.isEmpty())
                return@filter false
            val churchAccountId = AccountId(accountId).churchAccountId
            if (!currentChurchAccountIds.contains(churchAccountId))
                return@filter false

            // Proxy accounts (ids with a separator) are only listed on the staging lane
            if (lane != "staging" && listOf("|", "/").any { accountId.contains(it) })
                return@filter false

            true
        }
    }

    /**
     * Returns null both when no row matches and when the lookup throws.
     */
    suspend fun accountGet(accountId: AccountId): Account? = try {
        dbManager.getDatabase().accountDao().find(accountId.value)
    } catch (e: Exception) {
        Logger.e("accountGet", e)
        null
    }

    suspend fun accountLoad(account: Account) {
        Logger.v("accountLoad($account)")
        val id = AccountId(account.accountId)
        // Stores the id's individual and spouse parts and the display name as proxy ids, passing
        // an empty string as the last argument.
        prefs.setProxyIds(id.individual, id.spouse, account.displayName, "")
        // The current church account id comes from the id's primary part, not from the proxy parts
        // set just above.
        authenticationManager.oauthPrefs.setCurrentChurchAccountId(id.primary.churchAccountId)
    }

    suspend fun accountSave(accountId: AccountId) {
        try {
            // Inserts a new row when none exists; existing non-blank userName, displayName and
            // userEmail are kept, and only blank ones are filled from the authentication manager.
            // The table holds pin and renditions as NOT NULL text: a new row starts with them empty.
            var account = accountGet(accountId) ?: Account(accountId.value, "", "", false, 0, "", "", "", "")
            val userName = account.userName.ifBlank { authenticationManager.getCurrentUsername()?.value ?: "" }
            // The proxy individual id from prefs wins; only when it is blank does the
            // authenticated church account id fill churchCmisId.
            val churchAccountId = prefs.proxyIndividualIdFlow.first().ifBlank { authenticationManager.getCurrentChurchAccountId()?.value ?: "" }
            // lastUse is stamped on every save, whether or not the row already existed.
            account = account.copy(
                userName = userName,
                lastUse = System.currentTimeMillis(),
                churchCmisId = churchAccountId,
                displayName = account.displayName.ifBlank { authenticationManager.getUserDisplayName()?.value ?: "" },
                userEmail = account.userEmail.ifBlank { authenticationManager.getUserEmail()?.value ?: "" }
            )
            Logger.v("accountSave($userName) $account")
            dbManager.getDatabase().accountDao().save(account)
            // Runs only after save returns; if save throws, the catch below skips the analytics
            // update.
            analytics.setChurchAccountId(churchAccountId)
        } catch (e: Exception) {
            Logger.e("accountSave", e)
        }
    }

    /**
     * Unlike accountSave, a null display name, email or renditions value overwrites the stored
     * column with an empty string.
     */
    suspend fun accountUpdate(accountId: AccountId, displayName: AccountDisplayName?, renditions: ImageRenditions, userEmail: AccountUserEmail?) {
        Logger.v("accountUpdate($accountId, $displayName, $renditions)")
        try {
            val db = dbManager.getDatabase()
            // The three column updates for one account run inside a single runTransaction block.
            db.runTransaction {
                db.accountDao().updateDisplayName(accountId.value, displayName?.value ?: "")
                db.accountDao().updateRenditions(accountId.value, renditions.imageRenditions ?: "")
                db.accountDao().updateUserEmail(accountId.value, userEmail?.value ?: "")
            }
        } catch (e: Exception) {
            Logger.e("accountUpdate", e)
        }
    }

    suspend fun accountTouch(accountId: AccountId) {
        try {
            dbManager.getDatabase().accountDao().updateLastUse(accountId.value, System.currentTimeMillis())
        } catch (e: Exception) {
            Logger.e("accountTouch", e)
        }
    }

    suspend fun accountDelete(accountId: AccountId) {
        try {
            dbManager.getDatabase().accountDao().deleteAccount(accountId.value)
        } catch (e: Exception) {
            Logger.e("accountRenditions", e)
        }
    }

    /**
     * The token is written as given, with no check that the account row exists.
     */
    suspend fun accountPinSet(accountId: AccountId, token: String) {
        try {
            dbManager.getDatabase().accountDao().updatePin(accountId.value, token)
        } catch (e: Exception) {
            Logger.e("accountPinSet", e)
        }
    }

    suspend fun accountPinDecline(accountId: AccountId) {
        try {
            dbManager.getDatabase().accountDao().declinePin(accountId.value)
        } catch (e: Exception) {
            Logger.e("accountPinDecline", e)
        }
    }
}
