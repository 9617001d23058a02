/*
 * Declares an empty marker interface with no members.
 */
package org.valnoria.gliv.model.data

interface OccurrenceOwner
