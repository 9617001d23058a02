/*
 * Two entry points, FAB and DISCOVER, with no attached data.
 */
package org.valnoria.gliv.model.data

enum class EntryOrigin {
    FAB, DISCOVER
}
