/*
 * A state transform that returns a copy of the given PlayState with only isPlaying replaced and
 * every other field kept.
 */
package org.valnoria.mobile.media

public class IsPlayingUpdate(
    private val isPlaying: Boolean,
) : (PlayState) -> PlayState {
    public override operator fun invoke(s: PlayState): PlayState {
        return s.copy(isPlaying = this.isPlaying)
    }
}
