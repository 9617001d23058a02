/*
 * Routes one Compose restart call to one of two composables, picked by an integer tag fixed at
 * construction, and passes along the given Composer.
 */
package org.valnoria.gliv.ux.media.video;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.valnoria.gliv.ux.circle.post.PostDetailScreenKt;

/**
 * Restart lambda that recomposes either {@link VideoActivity}'s video screen (classId 0)
 * or the post detail app bar (any other classId).
 */
public final class VideoActivityLambda2 implements Function2<Composer, Integer, Unit> {
    public final int classId;
    /**
     * Cast to VideoActivity when classId is 0 and to Function0 otherwise, so its type must match
     * the tag or the cast throws.
     */
    public final Object target;

    public VideoActivityLambda2(int unused, int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        switch (classId) {
            case 0:
                {
                    // The changed argument of invoke is ignored; both branches build their flags
                    // from the constant 1.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ((VideoActivity) target).VideoScreen(updateChangedFlags, composer);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                    PostDetailScreenKt.PostDetailAppBar((Function0) target, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
