/*
 * Declares an effect result type with no members of its own.
 */
package org.valnoria.gliv.ux.note.edit

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

class NoteResultsHandlerLifecycleResult : LifecyclePauseOrDisposeEffectResult
