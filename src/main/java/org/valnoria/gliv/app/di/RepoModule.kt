/*
 * Dagger module that binds each model API interface to the concrete class behind it, which is a
 * repository in most cases and ImageService for images. Each provider returns its argument
 * unchanged, so the class must implement the interface and be injectable by Dagger itself. None of
 * these bindings is scoped here, so whether callers share an instance depends on the scope
 * declared on each implementation.
 */
package org.valnoria.gliv.app.di

import dagger.Module
import dagger.Provides
import org.valnoria.gliv.model.api.CardApi
import org.valnoria.gliv.model.api.CircleApi
import org.valnoria.gliv.model.api.EventApi
import org.valnoria.gliv.model.api.ExtraItemApi
import org.valnoria.gliv.model.api.FeedPrefApi
import org.valnoria.gliv.model.api.ImageApi
import org.valnoria.gliv.model.api.NoteApi
import org.valnoria.gliv.model.api.OccurrenceApi
import org.valnoria.gliv.model.api.TodayApi
import org.valnoria.gliv.model.api.UnitApi
import org.valnoria.gliv.model.api.UpdateApi
import org.valnoria.gliv.model.api.UserApi
import org.valnoria.gliv.model.repo.CircleRepo
import org.valnoria.gliv.model.repo.EventRepo
import org.valnoria.gliv.model.repo.ExtraItemRepo
import org.valnoria.gliv.model.repo.FeedPrefRepo
import org.valnoria.gliv.model.repo.NoteRepo
import org.valnoria.gliv.model.repo.OccurrenceRepo
import org.valnoria.gliv.model.repo.TodayRepo
import org.valnoria.gliv.model.repo.UpdateRepo
import org.valnoria.gliv.model.repo.UserRepo
import org.valnoria.gliv.model.repo.card.CardRepo
import org.valnoria.gliv.model.repo.store.UnitRepo
import org.valnoria.gliv.model.ws.firebase.ImageService

@Module
class RepoModule {

    @Provides
    fun provideUserApi(userRepo: UserRepo): UserApi =
        userRepo

    /**
     * Despite the method name, this binds UnitApi, and Dagger matches providers by return type, so
     * the name has no effect on injection.
     */
    @Provides
    fun provideMemberApi(unitRepo: UnitRepo): UnitApi =
        unitRepo

    /**
     * ImageApi is served by the firebase ImageService directly, not by a repository.
     */
    @Provides
    fun provideImageApi(imageService: ImageService): ImageApi =
        imageService

    @Provides
    fun provideCircleApi(circleRepo: CircleRepo): CircleApi =
        circleRepo

    @Provides
    fun provideCardApi(cardRepo: CardRepo): CardApi =
        cardRepo

    @Provides
    fun provideEventApi(eventRepo: EventRepo): EventApi =
        eventRepo

    @Provides
    fun provideOccurrenceApi(occurrenceRepo: OccurrenceRepo): OccurrenceApi =
        occurrenceRepo

    @Provides
    fun provideNoteApi(noteRepo: NoteRepo): NoteApi =
        noteRepo

    @Provides
    fun provideExtraItemApi(extraItemRepo: ExtraItemRepo): ExtraItemApi =
        extraItemRepo

    @Provides
    fun provideTodayApi(todayRepo: TodayRepo): TodayApi =
        todayRepo

    @Provides
    fun provideUpdateApi(updateRepo: UpdateRepo): UpdateApi =
        updateRepo

    /**
     * A new API needs a provider of this shape, because an interface with no binding makes Dagger
     * fail at compile time wherever it is injected.
     */
    @Provides
    fun provideFeedPrefApi(feedPrefRepo: FeedPrefRepo): FeedPrefApi =
        feedPrefRepo
}
