/*
 * Holds a name and a Uri as a value type with generated equality and copy.
 */
package org.valnoria.mobile.about.data

import android.net.Uri

data class AttachmentItem(
    val name: String,
    val uri: Uri,
)
