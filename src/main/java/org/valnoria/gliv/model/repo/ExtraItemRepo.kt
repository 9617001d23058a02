/*
 * Turns the signed-in account into a live list of TodayItem entries built from reported and
 * appealed AdministrationItem records. The account user id drives a private profile flow. That
 * profile supplies the userId for reported items, the leaderOfCircleId for appealed items, and the
 * code-of-conduct flag. The three flows are combined, and each emission rebuilds the whole list
 * through populateExtraItems.
 */
package org.valnoria.gliv.model.repo

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.valnoria.gliv.mgr.UserManager
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.ExtraItemApi
import org.valnoria.gliv.model.data.AdministrationItem
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.ext.flowOnDefault
import org.valnoria.gliv.model.data.ext.flowOnIO
import org.valnoria.gliv.model.ws.firebase.UserService
import org.valnoria.gliv.ux.today.TodayItem
import timber.log.Timber

@Singleton
class ExtraItemRepo @Inject constructor(
    private val circleApi: CircleApi,
    @ApplicationContext private val context: Context,
    userManager: UserManager,
    private val userService: UserService,
) : ExtraItemApi {

    /**
     * flatMapLatest cancels the previous user's profile subscription when the account id changes.
     * A null id emits a null profile, so every downstream flow falls back to empty or false.
     */
    private val profileFlow: Flow<ProfilePrivate?> = userManager.accountUserIdFlow.flatMapLatest { userId ->
        userId?.let { userService.profilePrivateFlow(it).flowOnIO() } ?: flowOf(null)
    }

    /**
     * Reported items are looked up by the profile's own userId and are empty while signed out.
     */
    private val reportedFlow: Flow<Collection<AdministrationItem>> = profileFlow.flatMapLatest { profilePrivate ->
        profilePrivate?.userId?.let { circleApi.reportedFlow(it) } ?: flowOf(emptyList())
    }

    /**
     * Only a profile with a leaderOfCircleId gets appealed items; any other profile yields an
     * empty list.
     */
    private val appealedFlow: Flow<Collection<AdministrationItem>> = profileFlow.flatMapLatest { profilePrivate ->
        profilePrivate?.leaderOfCircleId?.let { userService.appealedFlow(it).flowOnIO() } ?: flowOf(emptyList())
    }

    private val codeOfConductFlow: Flow<Boolean> = profileFlow.map { it?.acceptedCodeOfConduct ?: false }

    /**
     * combine emits nothing until each of the three flows has emitted once, then recomputes on any
     * change.
     */
    override val extraItemsFlow: Flow<List<TodayItem>> = combine(
        reportedFlow,
        appealedFlow,
        codeOfConductFlow
    ) { reportedItems, appealedItems, acceptedCodeOfConduct ->
        populateExtraItems(reportedItems, appealedItems, acceptedCodeOfConduct).also {
            Timber.d("extraItemsFlow ${it.size}")
        }
    }.flowOnDefault()

    /**
     * Reported entries come first, then appealed ones, each dated at the start of today when
     * built. Example: reported items for circles A, A, B give two REPORTED_POSTS entries, A then
     * B, keeping the first item per circle.
     */
    private fun populateExtraItems(
        reportedItems: Collection<AdministrationItem>,
        appealedItems: Collection<AdministrationItem>,
        acceptedCodeOfConduct: Boolean,
    ) = mutableListOf<TodayItem>().apply {
        // no items can be shown until the code of conduct has been accepted
        if (acceptedCodeOfConduct) {
            // if a member has reported items, there may be multiple for the same circleId,
            // this keeps only one item per circleId
            HashSet<Uuid>().also { circles ->
                reportedItems.filter { circles.add(it.circleId) }.forEach { item ->
                    add(
                        TodayItem(
                            type = TodayItem.Type.REPORTED_POSTS,
                            itemId = item.circleId,
                            dateTime = LocalDate.now().atStartOfDay(),
                            title = context.getString(item.type.titleId),
                            subtitle = context.getString(item.type.subtitleId, item.circleName),
                        )
                    )
                }
            }
            // Appealed items are not deduplicated; each becomes a REJOIN_REQUEST keyed by the
            // appealing userId.
            appealedItems.forEach {
                add(
                    TodayItem(
                        type = TodayItem.Type.REJOIN_REQUEST,
                        itemId = it.userId,
                        dateTime = LocalDate.now().atStartOfDay(),
                        title = context.getString(it.type.titleId),
                        subtitle = context.getString(it.type.subtitleId, it.userName),
                    )
                )
            }
        }
    }

    override fun dismissItem(item: TodayItem) {
        when (item.type) {
            // For NEW_POSTS, itemId is passed as a circle id to circleLastViewedSet; a null itemId
            // does nothing.
            TodayItem.Type.NEW_POSTS -> item.itemId?.let { circleApi.circleLastViewedSet(it) }
            else -> Timber.e("Unsupported ActItem type")
        }
    }

}
