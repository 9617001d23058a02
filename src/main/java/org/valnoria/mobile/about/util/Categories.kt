/*
 * A serializable list of strings, copied from the given collection.
 */
package org.valnoria.mobile.about.util

import java.io.Serializable

public class Categories(collection: Collection<String>) :
    ArrayList<String>(collection),
    Serializable
