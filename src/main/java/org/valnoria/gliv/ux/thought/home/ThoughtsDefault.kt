/*
 * Holds a top box height and the identifiers of two add actions.
 */
package org.valnoria.gliv.ux.thought.home

private object ThoughtsDefault {
    const val TOP_BOX_HEIGHT = 56f

    const val ADD_NEW = "ADD_NEW"
    const val ADD_PHOTO = "ADD_PHOTO"
}
