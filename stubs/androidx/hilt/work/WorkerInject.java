// Stand-in for androidx.hilt:hilt-work 1.0.0-alpha's @WorkerInject (dropped from the served hilt-work 1.3):
// marks the worker constructor that the committed X_AssistedFactory classes call.
package androidx.hilt.work;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.CONSTRUCTOR)
@Retention(RetentionPolicy.CLASS)
public @interface WorkerInject {
}
