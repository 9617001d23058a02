/*
 * Keeps per-circle lists of unit members and organizations cached through two Store5 stores, each
 * fetching from the remote data source and persisting into the local data source, whose flows are
 * what readers receive. The init block builds both stores and then registers the repository for
 * user-change callbacks. After sign-in, a coroutine in the application scope preloads both stores
 * for unit owners who have nothing cached yet. The two public flows serve cached data and drop
 * Store's non-data responses.
 */
package org.valnoria.gliv.model.repository.unit

import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.valnoria.gliv.inject.AppScope
import org.valnoria.gliv.model.data.CircleRole
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper
import org.valnoria.gliv.model.db.user.circles.UnitMember
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.model.repository.UserRepo
import org.valnoria.gliv.model.webservice.gliv.DtoOrg
import org.valnoria.gliv.model.webservice.gliv.GlivService
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import org.mobilenativefoundation.store.store5.impl.extensions.fresh

@Singleton
class UnitRepo @Inject constructor(
    @AppScope private val appScope: CoroutineScope,
    private val dbManager: UserDatabaseWrapper,
    glivService: GlivService,
    private val userApi: UserRepo,
    userManager: UserManager,
    private val unitLocalDataSource: UnitLocalDataSource,
    private val unitRemoteDataSource: UnitRemoteDataSource,
) : UserManager.OnUserChange {
    /**
     * Keyed by the circle Uuid: the fetcher passes key.uuid to the remote source, the writer saves
     * results locally, and the reader's local flow is what stream emits.
     */
    val membersStore: Store<Uuid, List<UnitMember>>
    val organizationsStore: Store<Uuid, List<DtoOrg>>

    init {
        membersStore = StoreBuilder.from(
            fetcher = Fetcher.ofResult { key: Uuid ->
                unitRemoteDataSource.fetchUnitMembersForStore(key.uuid)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: Uuid -> unitLocalDataSource.getMembersFlow(key) },
                writer = { key: Uuid, input -> unitLocalDataSource.saveMembers(key, input) }
            ),
        ).build()

        organizationsStore = StoreBuilder.from(
            fetcher = Fetcher.ofResult { key: Uuid ->
                unitRemoteDataSource.fetchUnitOrganizationsForStore(key.uuid)
            },
            sourceOfTruth = SourceOfTruth.of(
                reader = { key: Uuid -> unitLocalDataSource.getOrganizationsFlow(key) },
                writer = { key: Uuid, input -> unitLocalDataSource.saveOrganizations(key, input) }
            ),
        ).build()

        // Registration comes last in init, so any callback that reaches preloadCache finds both
        // stores already assigned.
        userManager.addUserChangeListener(this)
    }

    override suspend fun onUserChange(change: UserManager.UserChange) {
        // Other user-change kinds are ignored.
        if (change == UserManager.UserChange.POST_SIGN_IN) {
            preloadCache()
        }
    }

    // Loads the home unit's members and organizations for unit owners when nothing is cached yet
    private fun preloadCache() {
        appScope.launch {
            // A user counts as an owner if any circle has the OWNER role and a logicalName that
            // neither contains "MY_HOUSEHOLD" nor equals "CUSTOM". For example, an owned circle
            // named "MY_HOUSEHOLD_2" does not qualify.
            val isUnitOwner = userApi.circleService.circleSummaries().any { circle ->
                    !circle.logicalName.contains("MY_HOUSEHOLD")
                            && circle.logicalName != "CUSTOM"
                            && circle.roles.contains(CircleRole.OWNER)
                }
            if (isUnitOwner) {
                // With no home unit circle id, the coroutine ends without fetching.
                val circleId = userApi.homeUnitCircleIdFlow.first() ?: return@launch
                val unitMember = dbManager.getDatabase().unitMemberDao().findAny(circleId)
                // Any cached member row skips both fetches, so organizations are not loaded here
                // even if none are stored locally.
                if (unitMember == null) {
                    // Separate try blocks let the organizations fetch run even when the members
                    // fetch throws. Failures are only logged.
                    try {
                        membersStore.fresh(circleId)
                    } catch (e: Exception) {
                        Logger.e("membersStore failed to load", e)
                    }
                    try {
                        organizationsStore.fresh(circleId)
                    } catch (e: Exception) {
                        Logger.e("organizationsStore failed to load", e)
                    }
                }
            }
        }
    }

    /**
     * Requests cached data without forcing a refresh. Loading, error and no-new-data responses are
     * filtered out, and a null payload becomes an empty list.
     */
    fun membersFlow(circleId: Uuid): Flow<List<UnitMember>> =
        membersStore.stream(StoreReadRequest.cached(circleId, refresh = false))
            .filterIsInstance<StoreReadResponse.Data<List<UnitMember>>>()
            .map { response -> response.dataOrNull() ?: emptyList() }

    /**
     * Same pipeline as membersFlow, but backed by the organizations store.
     */
    fun organizationsFlow(circleId: Uuid): Flow<List<DtoOrg>> =
        organizationsStore.stream(StoreReadRequest.cached(circleId, refresh = false))
            .filterIsInstance<StoreReadResponse.Data<List<DtoOrg>>>()
            .map { response -> response.dataOrNull() ?: emptyList() }
}
