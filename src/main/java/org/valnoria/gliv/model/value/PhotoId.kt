package org.valnoria.gliv.model.value

import org.valnoria.gliv.model.data.Uuid

/**
 * The id a cropped photo is stored under: the id of the post, profile or item it belongs to.
 */
typealias PhotoId = Uuid
