/*
 * Five plain job states; ordinals follow their declaration order.
 */
package org.valnoria.gliv.model.data

enum class JobStatus {
    NOT_READY, READY, RUNNING, SUCCESS, FAILURE
}
