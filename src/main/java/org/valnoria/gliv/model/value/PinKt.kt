/*
 * Normalizes PIN input by trimming it and keeping four characters: " 123456 " becomes "1234".
 */
@file:JvmName("PinKt")

package org.valnoria.gliv.model.value

const val PIN_SIZE = 4

fun getPin(value: String) = value.trim().take(PIN_SIZE)
