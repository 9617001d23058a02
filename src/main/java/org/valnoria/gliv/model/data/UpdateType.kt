/*
 * Update kinds: announcement, product, and an UNKNOWN constant.
 */
package org.valnoria.gliv.model.data

enum class UpdateType {
    ANNOUNCEMENT, PRODUCT,
    UNKNOWN
}
