/*
 * Flattens a map into a fixed-order list of 23 values looked up by known keys; a missing key
 * leaves null in its slot, and any other keys in the map are ignored.
 */
package org.valnoria.gliv.ux.media.image.crop

class EntityMapToList: (Map<*, *>) -> List<Any?> {
    override fun invoke(map: Map<*, *>): List<Any?> {
        return listOf(
        map["id"],
        map["noteId"],
        map["creationDate"],
        map["type"],
        map["renditions"],
        map["title"],
        map["answerWhy"],
        map["answerHow"],
        map["answerWho"],
        map["spiritual"],
        map["social"],
        map["intellectual"],
        map["physical"],
        map["reminderTime"],
        map["startDate"],
        map["pattern"],
        map["frequency"],
        map["endType"],
        map["endDate"],
        map["instances"],
        map["reference"],
        map["refType"],
        map["circlePostIds"]
    )
    }
}
