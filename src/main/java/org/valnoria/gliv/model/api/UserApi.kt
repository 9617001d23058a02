/*
 * Declares user and profile operations. The methods cover setup state, home-unit membership,
 * circle preferences and restrictions, mrn association, and the profile photo. State that callers
 * observe is exposed as Flows, one-shot reads are suspend calls, and updates return a Job.
 */
package org.valnoria.gliv.model.api

import java.io.File
import java.time.LocalDate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.gliv.model.data.CircleSummary
import org.valnoria.gliv.model.data.ProfilePrivate
import org.valnoria.gliv.model.data.UploadStatus
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.repository.AddMRNResult
import org.valnoria.gliv.model.webservice.gliv.GlivWsApi

interface UserApi {
    val isExpired: Boolean
    /**
     * It is a MutableStateFlow, so any holder can both observe and write the upload status, and
     * null is a legal value.
     */
    val uploadStatusFlow: MutableStateFlow<UploadStatus?>

    /**
     * Each setup check resolves to exactly one of these three states.
     */
    enum class UserSetupState {
        CIRCLES_MISSING,
        CIRCLES_EMPTY,
        CIRCLES_EXIST,
    }

    val userSetupStateFlow: Flow<UserSetupState>
    val homeUnitCircleIdFlow: Flow<Uuid?>
    fun homeUnitMembersFlow(homeUnitCircleId: Uuid): Flow<Collection<ProfilePrivate>>
    suspend fun circleSummaries(userId: Uuid): List<CircleSummary>
    suspend fun hasChildren(): Boolean
    fun circlePrefsSet(codeOfConduct: Boolean, optInAll: Boolean): Job
    /**
     * birthdate is nullable, so an mrn can be added without one.
     */
    suspend fun mrnAdd(
        mrn: String,
        birthdate: LocalDate?
    ): AddMRNResult

    var isAssociatingMrn: Boolean
    val isOnlineFlow: Flow<Boolean>
    /**
     * Both arguments accept null, and userId defaults to null when omitted.
     */
    fun circleRestrictionSet(restrictionStatus: GlivWsApi.RestrictionStatus?, userId: Uuid? = null): Job

    suspend fun profileGet(userId: Uuid? = null): ProfilePrivate?
    fun profileFlow(userId: Uuid? = null): Flow<ProfilePrivate?>
    suspend fun profilePhotoSet(file: File): Boolean
    fun profilePhotoDelete(): Job
    fun profileUpdate(userId: Uuid): Job
}
