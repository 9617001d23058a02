@file:JvmName("UuidKt")

package org.valnoria.gliv.model.data

val MISSING_UUID: Uuid = Uuid("00000000-0000-0000-0000-000000000000")

fun String.getUuid() {
    Uuid(this)
}
