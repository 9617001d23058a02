/*
 * Lists three items, each pairing a drawable resource id with a string resource id that serves as
 * its title; both are plain Ints to be resolved when displayed.
 */
package org.valnoria.gliv.ux.circle.member

import org.valnoria.gliv.R

enum class FabItem(val drawableId: Int, val labelId: Int) {
    ADD_PERSON(R.drawable.ic_outline_person_24, R.string.fab_add_person_title),
    ADD_CALLING(R.drawable.ic_organizations_24, R.string.fab_add_calling_title),
    REMOVE_MEMBER(R.drawable.ic_outline_delete_24, R.string.fab_remove_member_title)
}
