/*
 * Publishes one fixed five-element integer array, MediaRouteButton, as a shared static constant.
 */
package androidx.mediarouter;

public final class R$styleable {
  public static final int[] MediaRouteButton = new int[] { 16843071, 16843072, 2130969044, 2130969045, 2130969399 };
}
