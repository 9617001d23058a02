/*
 * Holds a progress value together with its played, remaining and total time as text.
 */
package org.valnoria.mobile.media.ui

data class ProgressState(
    val progress: Float = 0f,
    val timePlayed: String = "",
    val timeRemaining: String = "",
    val timeTotal: String = "",
)
