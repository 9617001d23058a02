/*
 * Holds the details of a reported post, kept Parcelable so it can travel in Android bundles.
 */
package org.valnoria.gliv.model.data

import android.os.Parcelable
import com.google.firebase.Timestamp
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportedPost(
    val id: String,
    val circleId: String,
    val threadId: String?,
    val timestamp: Timestamp,
    val preferredName: String,
    val text: String?,
    val renditions: String?,
    val shareType: ShareType?,
    val shareId: String?,
    val title: String?,
) : Parcelable
