package org.valnoria.gliv.util

import javax.inject.Inject

/**
 * Has no members or state.
 */
class AppLocaleUtil @Inject constructor() {
}
