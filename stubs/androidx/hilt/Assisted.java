// Stand-in for androidx.hilt:hilt-common 1.0.0-alpha's @Assisted (dropped from the served androidx.hilt 1.2/1.3):
// marks the runtime-supplied constructor parameters (SavedStateHandle, Context, WorkerParameters).
package androidx.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.CLASS)
public @interface Assisted {
}
