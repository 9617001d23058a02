package org.valnoria.gliv.ux.auth.pin

// Returns the captured offset plus 32, ignoring the given value
class PinSlideOffset(
  val offset: Float,
) : Function1<Int, Int> {
  /**
   * The value is ignored, so the slide offset stays fixed: an offset of 10.5 gives 42.
   */
  override fun invoke(value: Int): Int {
    return (offset + 32).toInt()
  }
}
