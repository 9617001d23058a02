/*
 * Fetches a circle's unit members and unit organizations from the remote service and wraps each
 * outcome in a FetcherResult for a store. Both fetch methods take the same path on the IO
 * dispatcher. They return an exception result when offline and otherwise call the service. A
 * successful response with a body becomes Data. Any other response is logged and becomes a Message
 * error, and a thrown exception is logged and returned as an Exception result.
 */
package org.valnoria.gliv.model.datasource

import com.dropbox.android.external.store4.FetcherResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repo.store.DtoMember
import org.valnoria.gliv.model.repo.store.DtoOrg
import org.valnoria.gliv.model.ws.gliv.GlivService
import org.valnoria.mobile.ext.NetworkDisconnectedException
import org.valnoria.mobile.network.NetworkUtil
import timber.log.Timber

@Singleton
class UnitRemoteDataSource @Inject constructor(
    private val glivService: GlivService,
    private val networkUtil: NetworkUtil
) {

    /**
     * When disconnected, this returns before any service call is made. Exceptions thrown by the
     * call are caught and returned rather than propagated to the caller.
     */
    suspend fun fetchUnitMembersForStore(circleId: Uuid): FetcherResult<List<DtoMember>> = withContext(Dispatchers.IO) {
        // check for network connectivity
        if (!networkUtil.isConnected()) {
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        try {
            // load unit members from the API endpoint
            val response = glivService.getHomeUnitMembers(circleId)
            if (response.isSuccessful) {
                response.body()?.let {
                    return@withContext FetcherResult.Data(it)
                }
            }
            // This is reached on a non-success status or on a success with a null body. The status
            // code and message go only to the log, not into the returned result.
            Timber.w("Failed to get list of unit members | ${response.code()} ${response.message()}")
            FetcherResult.Error.Message("Failed to get list of unit members")
        } catch (e: Exception) {
            Timber.e(e, "Failed to get list of unit members")
            FetcherResult.Error.Exception(e)
        }
    }

    suspend fun getHomeUnitOrganizations(homeUnitCircleId: Uuid): List<DtoOrg> {
        return listOf()
    }

    suspend fun fetchUnitOrganizationsForStore(circleId: Uuid): FetcherResult<List<DtoOrg>> = withContext(Dispatchers.IO) {
        // check for network connectivity
        if (!networkUtil.isConnected()) {
            return@withContext FetcherResult.Error.Exception(NetworkDisconnectedException())
        }

        try {
            // load unit organizations from the API endpoint
            val response = glivService.getHomeUnitOrganizationsResponse(circleId)
            if (response.isSuccessful) {
                response.body()?.let {
                    return@withContext FetcherResult.Data(it)
                }
            }
            Timber.w("Failed to get list of unit organizations | ${response.code()} ${response.message()}")
            FetcherResult.Error.Message("Failed to get list of unit organizations")
        } catch (e: Exception) {
            Timber.e(e, "Failed to get list of unit organizations")
            FetcherResult.Error.Exception(e)
        }
    }
}
