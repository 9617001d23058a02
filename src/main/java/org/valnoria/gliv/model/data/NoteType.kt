/*
 * Enumerates the four note kinds.
 */
package org.valnoria.gliv.model.data

enum class NoteType {
    IMPRESSION,
    GOAL,
    REFLECTION,
    STEP
    ;

    companion object {
        /**
         * THOUGHT aliases IMPRESSION rather than adding a fifth value.
         */
        val THOUGHT = IMPRESSION
    }
}
