/*
 * Converts between String and Uuid; the wrappers do not check the string's format.
 */
@file:JvmName("UuidKt")

package org.valnoria.gliv.model.data

val MISSING_UUID: Uuid = Uuid("00000000-0000-0000-0000-000000000000")

fun String.getUuid(): Uuid = Uuid(this)

/**
 * Renamed on the JVM because String.getUuid() already compiles to a static getUuid(String).
 */
@JvmName("getUuidOf")
fun getUuid(uuid: String): Uuid = Uuid(uuid)

/**
 * The getter gets its own JVM name because it would also compile to getUuid(String).
 */
val String.uuid: Uuid @JvmName("uuidOf") get() = Uuid(this)

fun String.toUuid(): Uuid = Uuid(this)

fun Uuid.uuidToString(): String = uuid
