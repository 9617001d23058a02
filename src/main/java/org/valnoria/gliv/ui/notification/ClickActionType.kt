package org.valnoria.gliv.ui.notification

/**
 * Kinds of target a notification click can open; REPORTED_CONTENT is kept even though nothing here
 * refers to it.
 */
enum class ClickActionType {
  ACTIVITY_INVITE,
  APPEAL_REQUEST,
  CIRCLES_FINISHED,
  NEW_CIRCLE_POST,
  @Suppress("unused") REPORTED_CONTENT,
  SHARED_ARTICLE,
  SHARED_ENTRY,
  SHARED_IMAGE
}
