/*
 * Declares an empty class with no members, state or behavior.
 */
package org.valnoria.gliv.ui.preview

class DefaultUrlExtractionStrategy
