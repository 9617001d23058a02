/*
 * Carries what a shared-list screen needs: the list type, an optional paged flow of posts, the
 * functions that give each row its image and text, and the click callbacks for references and
 * shared media.
 */
package org.valnoria.gliv.ux.circle.sharedList

import android.content.Context

import androidx.paging.PagingData

import kotlinx.coroutines.flow.Flow

import org.valnoria.gliv.model.data.PostPlus

data class SharedListState(
    val sharedType: SharedListType,
    val pagerFlow: Flow<PagingData<PostPlus>>?,
    val getDrawerItemImage: (PostPlus) -> Int,
    val getDrawerItemTitle: (PostPlus) -> String?,
    val getDrawerItemPostTagline: (Context, PostPlus) -> String,
    val getDrawerItemPreTagline: (Context, PostPlus) -> String,
    val getDrawerItemRenditions: (PostPlus) -> String,
    val onReferenceClick: (PostPlus) -> Unit,
    val onSharedMediaClick: (PostPlus) -> Unit,
)
