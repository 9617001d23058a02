/*
 * Declares ConvertEvent, a class with no properties or methods.
 */
package org.valnoria.gliv.model.db.user.event

class ConvertEvent
