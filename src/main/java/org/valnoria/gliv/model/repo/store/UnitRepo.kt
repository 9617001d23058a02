/*
 * Serves unit members and organizations for a circle by pairing a remote fetch with a local source
 * of truth in two Store instances. Streams ask for cached data with refresh, so callers first see
 * stored rows; the fetcher then writes fresh results locally, and the reader flow emits them
 * again. The plain flows drop loading and error responses and unwrap the data, while the two
 * suspend calls skip the stores and go straight to one data source.
 */
package org.valnoria.gliv.model.repo.store

import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.SourceOfTruth
import com.dropbox.android.external.store4.Store
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.StoreResponse

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapLatest

import org.valnoria.gliv.model.api.UnitApi
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.datasource.UnitLocalDataSource
import org.valnoria.gliv.model.datasource.UnitRemoteDataSource
import org.valnoria.gliv.model.db.circles.UnitMember
import org.valnoria.gliv.model.db.circles.UnitOrg

@Singleton
class UnitRepo @Inject constructor(
    private val unitLocalDataSource: UnitLocalDataSource,
    private val unitRemoteDataSource: UnitRemoteDataSource,
) : UnitApi {

    /**
     * Keyed by circle id. Fetched member lists are saved by saveMembers and reach callers only
     * through the local getMembersFlow reader.
     */
    private val membersStore: Store<Uuid, List<UnitMember>> = StoreBuilder.from(
        fetcher = Fetcher.ofResult(unitRemoteDataSource::fetchUnitMembersForStore),
        sourceOfTruth = SourceOfTruth.ofFlow(
            reader = unitLocalDataSource::getMembersFlow,
            writer = unitLocalDataSource::saveMembers,
        ),
    ).build()

    private val organizationsStore: Store<Uuid, List<UnitOrg>> = StoreBuilder.from(
        fetcher = Fetcher.ofResult(unitRemoteDataSource::fetchUnitOrganizationsForStore),
        sourceOfTruth = SourceOfTruth.ofFlow(
            reader = unitLocalDataSource::getOrganizationsFlow,
            writer = unitLocalDataSource::saveOrganizations,
        ),
    ).build()

    /**
     * Only Data responses pass through, and a Data holding null becomes an empty list. mapLatest
     * cancels an in-flight mapping when a newer response arrives.
     */
    override fun getMembersFlow(circleId: Uuid): Flow<List<UnitMember>> =
        getMembersStoreFlow(circleId)
            .filterIsInstance<StoreResponse.Data<List<UnitMember>>>()
            .mapLatest { it.dataOrNull() ?: emptyList() }
            .flowOnIO()

    /**
     * With refresh = true, the fetcher runs on each new collection even when cached data exists,
     * and each call builds a new stream.
     */
    override fun getMembersStoreFlow(circleId: Uuid): Flow<StoreResponse<List<UnitMember>>> =
        membersStore.stream(
            StoreRequest.cached(
                key = circleId,
                refresh = true,
            )
        )

    override fun getOrganizationsFlow(circleId: Uuid): Flow<List<UnitOrg>> =
        getOrganizationsStoreFlow(circleId)
            .filterIsInstance<StoreResponse.Data<List<UnitOrg>>>()
            .mapLatest { it.dataOrNull() ?: emptyList() }
            .flowOnIO()

    override fun getOrganizationsStoreFlow(circleId: Uuid): Flow<StoreResponse<List<UnitOrg>>> =
        organizationsStore.stream(
            StoreRequest.cached(
                key = circleId,
                refresh = true,
            )
        )

    /**
     * Goes straight to the remote source without caching, and passes a null id on unchanged.
     */
    override suspend fun getOrganizations(homeUnitCircleId: Uuid?) =
        unitRemoteDataSource.getHomeUnitOrganizations(homeUnitCircleId)

    /**
     * Reads local data only and never triggers a fetch.
     */
    override suspend fun assignedMembers(homeUnitCircleId: Uuid?, callingId: Int) =
        unitLocalDataSource.assignedMembers(homeUnitCircleId, callingId)

}
