/*
 * Publishes one fixed twelve-element integer array, RecyclerView, as a shared static constant for
 * lookup by name.
 */
package androidx.recyclerview;

public final class R$styleable {
  public static final int[] RecyclerView = new int[] { 16842948, 16842987, 16842993, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969232, 2130969599, 2130969680, 2130969698 };
}
