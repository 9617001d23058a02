/*
 * Each provider returns its argument unchanged, typed as the interface, so Hilt builds the repo or
 * service first and no wrapper is involved.
 */
package org.valnoria.gliv.model.api

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.valnoria.gliv.model.repository.CircleRepo
import org.valnoria.gliv.model.repository.DevicePrefsRepo
import org.valnoria.gliv.model.repository.NavRepo
import org.valnoria.gliv.model.repository.NoteRepo
import org.valnoria.gliv.model.repository.PostRepo
import org.valnoria.gliv.model.repository.UserPrefsRepo
import org.valnoria.gliv.model.repository.card.CardRepo
import org.valnoria.gliv.model.webservice.firebase.ImageService

/**
 * Binds each Api interface to its repo or service implementation, so callers depend on the
 * interface only. Unscoped: each Api shares the scope of the implementation it returns.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * Compiles only because CardRepo implements CardApi; to swap the implementation, change only
     * the parameter type here.
     */
    @Provides
    fun provideCardApi(cardRepo: CardRepo): CardApi =
        cardRepo

    @Provides
    fun provideCircleApi(circleRepo: CircleRepo): CircleApi =
        circleRepo

    @Provides
    fun provideDevicePrefsApi(devicePrefsRepo: DevicePrefsRepo): DevicePrefsApi =
        devicePrefsRepo

    /**
     * ImageApi is backed by the Firebase image service rather than a repo, so it follows that
     * service's construction and lifetime.
     */
    @Provides
    fun provideImageApi(imageService: ImageService): ImageApi =
        imageService

    @Provides
    fun provideNavApi(navRepo: NavRepo): NavApi =
        navRepo

    @Provides
    fun provideNoteApi(noteRepo: NoteRepo): NoteApi =
        noteRepo

    @Provides
    fun providePostApi(postRepo: PostRepo): PostApi =
        postRepo

    @Provides
    fun provideUserPrefsApi(userPrefsRepo: UserPrefsRepo): UserPrefsApi =
        userPrefsRepo
}
