package org.valnoria.gliv.domain

import org.valnoria.gliv.analytics.Analytics

/**
 * Bundles the analytics and note use cases a step detail screen needs.
 */
class StepDetailUseCase(
    val analytics: Analytics,
    val completableStateUseCase: CompletableStateUseCase,
    val loadNoteUseCase: LoadNoteUseCase,
    val saveNoteUseCase: SaveNoteUseCase,
)
