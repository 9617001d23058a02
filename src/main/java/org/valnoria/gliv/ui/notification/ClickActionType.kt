/*
 * Enumerates the kinds of notification click actions, one constant per event such as invites,
 * approvals, new posts or shared content.
 */
package org.valnoria.gliv.ui.notification

enum class ClickActionType {
  ACTIVITY_INVITE,
  APPEAL_REQUEST,
  CIRCLES_FINISHED,
  NEW_CIRCLE_POST,
  @Suppress("unused") REPORTED_CONTENT,
  SHARED_ARTICLE,
  SHARED_ENTRY,
  SHARED_IMAGE,
  ADMIN_APPROVED,
  CIRCLE_FULL,
  CIRCLE_INVITED,
  NEW_ARTICLE,
  NEW_EVENT,
  NEW_IMAGE,
  NEW_MEMBER_JOINED,
  NEW_POST,
  NEW_SHARED_NOTE,
}
