/*
 * Computes intermediate animation values between a start and an end value, with the mode chosen by
 * type.
 */
package evaluators

import android.animation.TypeEvaluator
import interpolation.Interpolators

// Type 0 interpolates eight-element float arrays; every other type interpolates rounded integers.
class ValueEvaluator(
  val type: Int
) : TypeEvaluator<Any?> {

  override fun evaluate(fraction: Float, startValue: Any?, endValue: Any?): Any {
    return when (type) {
      0 -> {
        // Both arrays need at least eight elements. Extra elements are ignored, and a shorter
        // array throws ArrayIndexOutOfBoundsException.
        val (startValues, endValues) = startValue as FloatArray to endValue as FloatArray
        // A new array is built on each call, so the returned value never shares storage with the
        // inputs.
        FloatArray(8).apply {
          this[0] = Interpolators.lerp(startValues[0], endValues[0], fraction)
          this[1] = Interpolators.lerp(startValues[1], endValues[1], fraction)
          this[2] = Interpolators.lerp(startValues[2], endValues[2], fraction)
          this[3] = Interpolators.lerp(startValues[3], endValues[3], fraction)
          this[4] = Interpolators.lerp(startValues[4], endValues[4], fraction)
          this[5] = Interpolators.lerp(startValues[5], endValues[5], fraction)
          this[6] = Interpolators.lerp(startValues[6], endValues[6], fraction)
          this[7] = Interpolators.lerp(startValues[7], endValues[7], fraction)
        }
      }
      else -> {
        val start = startValue as Int
        // For example, start 10, end 20 and fraction 0.25 give 12.5, which rounds to 13.
        Math.round(((endValue as Int) - start) * fraction + start)
      }
    }
  }
}
