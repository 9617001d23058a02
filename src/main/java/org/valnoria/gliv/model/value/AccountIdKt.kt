/*
 * Holds a non-blank placeholder AccountId and a String-to-AccountId conversion helper.
 */
@file:JvmName("AccountIdKt")

package org.valnoria.gliv.model.value

val EMPTY_ACCOUNT_ID = AccountId("-")

fun String.getAccountId() = AccountId(this)
