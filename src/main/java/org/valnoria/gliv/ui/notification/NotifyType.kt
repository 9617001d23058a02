/*
 * Lists notification types whose id is their ordinal, so NA is 0 and AUDIO is 1.
 */
package org.valnoria.gliv.ui.notification

enum class NotifyType {
  NA,
  AUDIO;

  val id: Int
    get() = ordinal
}
