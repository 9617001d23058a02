/*
 * Converts between the in-memory PostPlus and the stored CirclePost row. Most post and display
 * fields go into a single java.util.Properties text in postData, while the id, archived flag,
 * circle, thread and timestamp stay as separate CirclePost fields. asCirclePost writes the key
 * names that asPostPlus reads back, so renaming a key on one side alone would lose that field
 * after a save and reload.
 */
package org.valnoria.gliv.model.db.user.circles

import java.io.StringReader
import java.io.StringWriter
import java.util.Properties
import org.valnoria.gliv.model.data.MISSING_UUID
import org.valnoria.gliv.model.data.Post
import org.valnoria.gliv.model.data.PostPlus
import org.valnoria.gliv.model.data.RsvpStatus
import org.valnoria.gliv.model.data.ShareType
import org.valnoria.gliv.model.data.ShareTypeOriginal
import org.valnoria.gliv.model.data.Uuid
import org.valnoria.gliv.model.data.getUuid
import org.valnoria.gliv.util.ext.preferEmpty

// The post's fields are stored as java.util.Properties text in CirclePost.postData
val PostPlus.asCirclePost: CirclePost
	get() {
		// Each null field is left out entirely rather than written as a value, so on reading
		// getProperty returns null and the field comes back null.
		val postData = Properties().apply {
			setProperty("userId", post.userId.uuid)
			setProperty("preferredName", post.preferredName)
			post.circleName?.let { setProperty("circleName", it) }
			post.text?.let { setProperty("text", it) }
			post.renditions?.let { setProperty("attachment.renditions", it) }
			post.shareType?.name?.let { setProperty("attachment.type", it) }
			// The Boolean is stored as "true" or "false" and read back with toBoolean; a missing
			// key restores null, not false.
			post.isEventWithImage?.let { setProperty("attachment.isEventWithImage", it.toString()) }
			post.shareId?.let { setProperty("attachment.id", it) }
			post.title?.let { setProperty("attachment.title", it) }
			post.url?.let { setProperty("attachment.url", it) }
			post.description?.let { setProperty("attachment.description", it) }
			post.originalType?.name?.let { setProperty("originalPostAttachmentType", it) }
			post.originalContent?.let { setProperty("originalPostAttachmentText", it) }
			// Flags are always written as text, and the reader counts only the exact string "true"
			// as true, so a missing key reads as false.
			setProperty("isMine", isMine.toString())
			setProperty("reported", isReported.toString())
			profileRenditions?.let { setProperty("profileRenditions", it) }
			// Ids are joined with commas: [A, B] is stored as "A,B". An empty list is stored as
			// "", which the reader turns back into an empty list rather than one entry parsed from
			// "".
			setProperty("reportedBy", reportedBy.joinToString(",") { it.uuid })
			dateHeader?.let { setProperty("dateHeader", it) }
			setProperty("keepWithNext", keepWithNewer.toString())
			setProperty("keepWithPrevious", keepWithOlder.toString())
			setProperty("rsvpCount", rsvpCount.toString())
			rsvpRenditions?.let { setProperty("rsvpRenditions", it) }
			linkImage?.let { setProperty("linkImage", it) }
			linkTitle?.let { setProperty("linkTitle", it) }
			linkCanonicalUrl?.let { setProperty("linkCanonicalUrl", it) }
			linkUrl?.let { setProperty("linkUrl", it) }
			// The enum name is always written; the reader turns a missing or unknown name into
			// RsvpStatus.NONE.
			setProperty("rsvpStatus", rsvpStatus.name)
			// A count of zero or less is not written, and the reader defaults a missing count to
			// 0. So 0 round-trips as 0, while -2 comes back as 0.
			if (repliesCount > 0) {
				setProperty("repliesCount", repliesCount.toString())
			}
			setProperty("repliesHasNew", repliesHasNew.toString())
		}.let { props -> StringWriter().use{ it.apply { props.store(this, "circlePost") }.toString() } }

		// The id, archived flag, circle, thread and timestamp are taken from the PostPlus fields
		// here and are never placed in postData.
		return CirclePost(
			postId = post.id,
			postData = postData,
			archived = isArchived,
			circleId = post.circleId,
			threadId = post.threadId,
			timestamp = post.timestamp
		)
	}

/**
 * Rebuilds the PostPlus from a stored row, parsing postData back into Properties. Keys that are
 * missing fall back to null, false, 0, MISSING_UUID or an empty list, depending on the field.
 */
val CirclePost.asPostPlus: PostPlus
	get() = PostPlus(
	post = Properties().apply {
			// Properties.load skips the comment lines that store() writes, the "circlePost" header
			// and its date line, so only key/value pairs are read.
			StringReader(postData).use { load(it) }
		}.let { props ->
			Post(
				id = postId,
				userId = props.getProperty("userId")?.let { Uuid(it) } ?: MISSING_UUID,
				preferredName = props.getProperty("preferredName").preferEmpty(),
				circleName = props.getProperty("circleName"),
				text = props.getProperty("text"),
				renditions = props.getProperty("attachment.renditions"),
				shareType = props.getProperty("attachment.type")?.let {
					// A stored name that no longer matches a ShareType constant yields null
					// instead of failing the whole load.
					try {
						ShareType.valueOf(it)
					} catch (e: Exception) {
						null
					}
				},
				shareId = props.getProperty("attachment.id"),
				title = props.getProperty("attachment.title"),
				url = props.getProperty("attachment.url"),
				description = props.getProperty("attachment.description"),
				originalType = props.getProperty("originalPostAttachmentType")?.let {
					// The same fallback as for shareType: an unknown ShareTypeOriginal name gives
					// null.
					try {
						ShareTypeOriginal.valueOf(it)
					} catch (e: Exception) {
						null
					}
				},
				originalContent = props.getProperty("originalPostAttachmentText"),
				isEventWithImage = props.getProperty("attachment.isEventWithImage")?.toBoolean(),
				timestamp = timestamp,
				circleId = circleId,
				threadId = threadId,
			)
		},
	isMine = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("isMine") == "true",
	isReported = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("reported") == "true",
	profileRenditions = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("profileRenditions"),
	reportedBy = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("reportedBy")?.takeIf { it.isNotEmpty() }?.split(",")?.map { getUuid(it) } ?: emptyList(),
	dateHeader = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("dateHeader"),
	keepWithNewer = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("keepWithNext") == "true",
	keepWithOlder = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("keepWithPrevious") == "true",
	rsvpCount = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("rsvpCount")?.toInt() ?: 0,
	rsvpRenditions = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("rsvpRenditions"),
	linkImage = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("linkImage"),
	linkTitle = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("linkTitle"),
	linkCanonicalUrl = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("linkCanonicalUrl"),
	linkUrl = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("linkUrl"),
	repliesCount = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("repliesCount")?.toInt() ?: 0,
	repliesHasNew = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("repliesHasNew") == "true",
	isArchived = archived,
).apply {
	// rsvpStatus is assigned after construction inside apply. A missing key or an unknown name
	// falls back to RsvpStatus.NONE.
	rsvpStatus = Properties().apply { StringReader(postData).use { load(it) } }.getProperty("rsvpStatus")?.let {
		try {
			RsvpStatus.valueOf(it)
		} catch (e: IllegalArgumentException) {
			null
		}
	} ?: RsvpStatus.NONE
}
