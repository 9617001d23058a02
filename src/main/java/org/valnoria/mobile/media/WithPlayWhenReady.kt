/*
 * A state transform that returns a copy of the given PlayState with only playWhenReady replaced
 * and every other field kept.
 */
package org.valnoria.mobile.media

public class WithPlayWhenReady(
    private val playWhenReady: Boolean,
) : (PlayState) -> PlayState {
    public override operator fun invoke(s: PlayState): PlayState {
        return s.copy(playWhenReady = this.playWhenReady)
    }
}
