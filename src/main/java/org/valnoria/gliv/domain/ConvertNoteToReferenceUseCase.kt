/*
 * Injectable class that receives a PhotoUtil and a UserManager and declares no members.
 */
package org.valnoria.gliv.domain

import javax.inject.Inject
import org.valnoria.gliv.model.repository.UserManager
import org.valnoria.gliv.ui.util.PhotoUtil

class ConvertNoteToReferenceUseCase
@Inject constructor(
    private val photoUtil: PhotoUtil,
    private val userManager: UserManager,
)
