/*
 * A picture shows only when renditions is non-blank and canSee allows it. A missing member privacy
 * counts as PRIVATE, and a missing circle privacy as PUBLIC.
 */
package org.valnoria.gliv.ux.circle.member.list

import org.valnoria.gliv.model.data.MemberItem
import org.valnoria.gliv.model.data.ProfilePicturePrivacy

fun MemberListViewModel.isRenditionVisible(member: MemberItem): Boolean =
    !member.circleMember?.renditions.isNullOrBlank()
        && ProfilePicturePrivacy.canSee(member.circleMember?.renditionsPrivacy ?: ProfilePicturePrivacy.PRIVATE, circleFlow.value?.privacy ?: ProfilePicturePrivacy.PUBLIC)
