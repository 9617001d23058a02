package org.valnoria.gliv.model.webservice.firebase

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import org.valnoria.gliv.model.data.NotePlus
import org.valnoria.gliv.model.db.user.UserDatabase
import org.valnoria.gliv.model.db.user.note.NoteItem
import org.valnoria.gliv.model.db.user.note.Tag
import org.valnoria.gliv.util.ext.safeCollect

class NoteService @Inject constructor(
    private val dbManager: DbManager
) {

    suspend fun saveOrDelete(noteItem: NoteItem, db: UserDatabase) {
        // A trashed order item takes its note joins with it; otherwise the order item is kept and
        // its note join is saved, or deleted when it has no note.
        if (noteItem.orderItem.trashed) {
            db.noteItemDao().deleteNoteItemJoins(noteItem)
            db.orderItemDao().delete(noteItem.orderItem)
        }
        else {
            db.orderItemDao().save(noteItem.orderItem)

            val note = noteItem.note
            if (note == null) {
                db.noteItemDao().deleteNoteItemJoins(noteItem)
            } else {
                db.noteItemDao().save(noteItem)
            }
        }
    }

    suspend fun saveOrDelete(notePlus: NotePlus, changeType: DocumentChange.Type) {
        dbManager.runUserTransaction {
            dismissalDao().deleteByNote(notePlus.note.id)
            completionDao().deleteByNote(notePlus.note.id)
            // All existing joins, completions and dismissals for this note are cleared first, so a
            // saved note keeps only the rows in this snapshot and a removed one leaves none
            // behind.
            noteItemDao().deleteByNote(notePlus.note.id)

            // A note marked trashed is deleted just like a REMOVED change, even when Firestore
            // reports it as added or modified.
            if (changeType == DocumentChange.Type.REMOVED || notePlus.note.trashed) {
                noteDao().delete(notePlus.note)

                notePlus.items.forEach {
                    noteItemDao().delete(it)
                }

                notePlus.steps.forEach {
                    noteDao().delete(it.note)
                }
            }
            else {
                noteDao().save(notePlus.note)

                notePlus.items.forEach {
                    // Runs inside the open transaction by passing its database, so item writes
                    // commit or fail together with the note.
                    saveOrDelete(it, this)
                }

                // each step is saved or deleted in its own transaction
                notePlus.steps.forEach {
                    saveOrDelete(it, changeType)
                }
            }
        }
    }

    fun startListeners(tagsFlow: Flow<DocumentSnapshot?>, scope: CoroutineScope) {
        scope.launch {
            tagsFlow.filterNotNull().safeCollect {
                (it.get("collections") as? Map<*,*>)?.let { collectionMap ->
                    val tags = mutableListOf<Tag>()
                    collectionMap.entries.forEach { entry ->
                        entry.key?.let { tagId ->
                            (entry.value as? Map<*,*>)?.let { tagData ->
                                tags.add(Tag(tagId.toString(), tagData["name"].toString(),  (tagData["position"] as Long).toInt()))
                            }
                        }
                    }
                    // Tags are saved in one call once the whole map is read; a snapshot without a
                    // "collections" map saves nothing.
                    dbManager.getDatabase().tagDao().save(*tags.toTypedArray())
                }
            }
        }
    }


}
