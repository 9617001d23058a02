/*
 * A serializable list of string pairs, copied from the given collection.
 */
package org.valnoria.mobile.about.util

import java.io.Serializable

public class AdditionalDetails(collection: Collection<Pair<String, String>>) :
    ArrayList<Pair<String, String>>(collection),
    Serializable
