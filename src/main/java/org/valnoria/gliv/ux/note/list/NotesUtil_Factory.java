/*
 * Creates NotesUtil objects from a Context provider; get builds a new instance on every call and
 * caches nothing.
 */
package org.valnoria.gliv.ux.note.list;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotesUtil_Factory implements Factory<NotesUtil> {
  private final Provider<Context> contextProvider;

  public NotesUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotesUtil get() {
    return newInstance(contextProvider.get());
  }

  public static NotesUtil_Factory create(Provider<Context> contextProvider) {
    return new NotesUtil_Factory(contextProvider);
  }

  /**
   * Constructs a NotesUtil from a Context that has already been resolved, with no provider
   * involved.
   */
  public static NotesUtil newInstance(Context context) {
    return new NotesUtil(context);
  }
}
