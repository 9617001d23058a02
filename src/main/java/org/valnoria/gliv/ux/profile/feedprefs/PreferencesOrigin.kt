/*
 * Defines two constants, FEED and PROFILE, with no fields or methods.
 */
package org.valnoria.gliv.ux.profile.feedprefs

enum class PreferencesOrigin {
    FEED,
    PROFILE
}
