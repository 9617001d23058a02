/*
 * Four upload states: idle, uploading, and the outcomes success or failure.
 */
package org.valnoria.gliv.model.data

enum class UploadStatus {
    IDLE, UPLOADING, SUCCESS, FAILED
}
