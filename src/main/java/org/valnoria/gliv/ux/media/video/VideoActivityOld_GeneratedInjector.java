package org.valnoria.gliv.ux.media.video;

/**
 * The activity component is cast to this type to inject VideoActivityOld.
 */
public interface VideoActivityOld_GeneratedInjector {
  void injectVideoActivityOld(VideoActivityOld videoActivityOld);
}
