/*
 * Fetches a unit's members and organizations through GlivService and wraps each outcome as a Store
 * FetcherResult. Both methods follow the same path. A successful response with a non-null body
 * becomes Data. A failed status or a missing body is logged as a warning and returned as
 * Error.Message. Any Exception thrown during the call is logged and returned as Error.Exception
 * instead of being rethrown.
 */
package org.valnoria.gliv.model.repository.unit

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.valnoria.mobile.network.NetworkUtil
import org.mobilenativefoundation.store.store5.FetcherResult

@Singleton
class UnitRemoteDataSource @Inject constructor(
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    val glivService: GlivService,
    val networkUtil: NetworkUtil,
) {

    suspend fun fetchUnitMembersForStore(circleId: String) = try {
        val response = glivService.getHomeUnitMembers(circleId)
        val body = response.body()
        // A success status without a body, such as a 204 response, still falls to the error
        // branch.
        if (response.isSuccessful && body != null) {
            FetcherResult.Data(body)
        } else {
            // The lambda form builds the message with status code and reason only when the warning
            // is actually logged.
            Logger.w { "Failed to get list of unit members | ${response.code()} ${response.message()}" }
            FetcherResult.Error.Message("Failed to get list of unit members")
        }
    } catch (e: Exception) {
        Logger.e("Failed to get list of unit members", e)
        FetcherResult.Error.Exception(e)
    }

    /**
     * This method differs from fetchUnitMembersForStore only in the endpoint called and the log
     * text.
     */
    suspend fun fetchUnitOrganizationsForStore(circleId: String) = try {
        val response = glivService.getHomeUnitOrganizationsResponse(circleId)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            FetcherResult.Data(body)
        } else {
            Logger.w { "Failed to get list of unit organizations | ${response.code()} ${response.message()}" }
            FetcherResult.Error.Message("Failed to get list of unit organizations")
        }
    } catch (e: Exception) {
        Logger.e("Failed to get list of unit organizations", e)
        FetcherResult.Error.Exception(e)
    }
}
