/*
 * Fetches announcements and product updates from MadService and wraps each outcome in a Store5
 * FetcherResult. Both methods follow one path. A successful HTTP response with a non-null body
 * becomes Data. A failed status or a null body is logged as a warning and becomes Error.Message.
 * Any exception thrown by the call is logged and becomes Error.Exception, so callers never see it
 * thrown.
 */
package org.valnoria.gliv.model.repository.update

import co.touchlab.kermit.Logger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.datetime.Instant
import org.valnoria.gliv.inject.IoDispatcher
import org.valnoria.gliv.model.webservice.mad.DtoUpdate
import org.valnoria.gliv.model.webservice.mad.MadService
import org.valnoria.gliv.util.ext.EPOCH
import org.valnoria.mobile.network.NetworkUtil
import org.mobilenativefoundation.store.store5.FetcherResult

class UpdateRemoteSource @Inject constructor(
    private val madService: MadService,
    private val networkUtil: NetworkUtil,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Sends the UUID of the dismissed id and the time from the keys as the request parameters.
     */
    suspend fun fetchAnnouncements(keys: AnnouncementKeys): FetcherResult<List<DtoUpdate>> {
        return try {
            val response = madService.announcementsResponse(keys.dismissedId.uuid, keys.time)

            if (response.raw().isSuccessful) {
                // The return inside let leaves the function with Data at once, so a successful
                // response whose body is null falls through to the warning and the Message error.
                response.body()?.let { return FetcherResult.Data(it) }
            }
            Logger.w { "Failed to get announcements | ${response.raw().code} ${response.raw().message}" }
            FetcherResult.Error.Message("Failed to get announcements")
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get announcements" }
            FetcherResult.Error.Exception(e)
        }
    }

    /**
     * For example, passing Instant.EPOCH itself sends null, while a moment one second after it is
     * sent unchanged.
     */
    suspend fun fetchUpdates(timestamp: Instant): FetcherResult<List<DtoUpdate>> {
        return try {
            // A timestamp at or before the epoch is sent as no timestamp
            val apiTime = timestamp.takeIf { it > Instant.EPOCH }
            val response = madService.productUpdatesResponse(apiTime)

            if (response.raw().isSuccessful) {
                response.body()?.let { return FetcherResult.Data(it) }
            }
            Logger.w { "Failed to get product updates | ${response.raw().code} ${response.raw().message}" }
            FetcherResult.Error.Message("Failed to get product updates")
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get product updates" }
            FetcherResult.Error.Exception(e)
        }
    }
}
