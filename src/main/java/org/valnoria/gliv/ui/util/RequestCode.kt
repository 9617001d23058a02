/*
 * Names the two request kinds as enum constants that carry no extra data.
 */
package org.valnoria.gliv.ui.util

enum class RequestCode {
    PLACE_LOOKUP,
    SIGN_IN
}
