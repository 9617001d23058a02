package org.valnoria.gliv.util

/**
 * Has no members or state.
 */
class AppLocaleUtil() {
}
