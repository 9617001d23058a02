/*
 * Bundles everything the member detail screen reads. Each StateFlow drives one part of the UI, and
 * the two suspend callbacks remove or restore circle access, returning true when the screen should
 * report success.
 */
package org.valnoria.gliv.ux.circle.member.detail

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.gliv.model.data.CircleItem
import org.valnoria.gliv.model.data.ProfilePrivate

data class MemberDetailState(
    val circleItemsFlow: StateFlow<List<CircleItem>?>,
    val canSeeUserInformationFlow: StateFlow<Boolean>,
    val profileFlow: StateFlow<ProfilePrivate?>,
    val showCircleSectionFlow: StateFlow<Boolean>,
    val showDeclineFlow: StateFlow<Boolean>,
    val showLeaderSectionFlow: StateFlow<Boolean>,
    val showRemoveAccessFlow: StateFlow<Boolean>,
    val showRestoreFlow: StateFlow<Boolean>,
    val titleFlow: StateFlow<String>,
    val onRemoveCircleAccess: suspend () -> Boolean,
    val onRestoreCircleAccess: suspend () -> Boolean,
)
