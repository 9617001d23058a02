package org.valnoria.gliv.model.data

/**
 *  Marker interface for Activities that should allow rotation.
 */
interface AllowRotation
