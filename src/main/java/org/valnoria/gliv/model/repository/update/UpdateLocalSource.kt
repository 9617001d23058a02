/*
 * Holds the injected user database wrapper that the update extensions use.
 */
package org.valnoria.gliv.model.repository.update

import javax.inject.Inject
import org.valnoria.gliv.model.db.user.UserDatabaseWrapper

class UpdateLocalSource @Inject internal constructor(val dbManager: UserDatabaseWrapper)
