/*
 * Declares image storage on Firebase Storage. An original File is put under one of the Type
 * categories and yields a String. A StorageReference is built from a path, and its url is resolved
 * in a separate step.
 */
package org.valnoria.gliv.model.api

import com.google.firebase.storage.StorageReference
import java.io.File
import org.valnoria.gliv.ui.util.CoilManager

interface ImageApi {
    enum class Type {
        EVENT,
        NOTE,
        POST,
        THREAD,
        USER,
    }

    var coilManager: CoilManager?
    suspend fun putOriginal(type: Type, file: File, extraPath: String? = null): String
    fun storageReference(path: String): StorageReference?
    suspend fun url(reference: StorageReference?): String?
    suspend fun deleteRenditions(type: Type, fileId: String, extraPath: String? = null)
}
