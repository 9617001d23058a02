/*
 * Declares one entry point that takes a PhotoViewActivity for member injection.
 */
package org.valnoria.gliv.ux.discover.media.image;

public interface PhotoViewActivity_GeneratedInjector { void injectPhotoViewActivity(PhotoViewActivity activity);
 }
