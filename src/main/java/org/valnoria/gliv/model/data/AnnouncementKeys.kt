/*
 * Pairs an announcement id with a Firebase timestamp as one value.
 */
package org.valnoria.gliv.model.data

import com.google.firebase.Timestamp

data class AnnouncementKeys(
    val id: Uuid,
    val time: Timestamp
)
