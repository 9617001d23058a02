/*
 * Maps an EventCircle to its name, passed through preferEmpty, for code that takes an
 * (EventCircle) -> String function.
 */
package org.valnoria.gliv.ux.event.edit

import org.valnoria.gliv.model.db.user.event.EventCircle
import org.valnoria.gliv.util.ext.preferEmpty

class CircleNameLambda : (EventCircle) -> String {

    override fun invoke(circle: EventCircle): String {
        return circle.circleName.preferEmpty()
    }
}
