package org.valnoria.gliv.model.api

/**
 * Empty holder object with no members; nothing here provides or binds any API.
 */
object ApiModule
