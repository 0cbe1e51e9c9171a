package spread

import decay.DecayConstants
import decay.DecayResult
import decay.DecayTable

import geometry.AngleMath
import geometry.TrackPoint

import kotlin.math.absoluteValue
import kotlin.math.exp
import kotlin.math.ln

/**
 * Two values that act as factors of a logarithmic decay and as the
 * centre point of an angle measurement.
 */
class Kernel(
    var size:    Float,
    var weight:  Float
) {
    constructor() : this(size = 0f, weight = 0f)

    /** Returns the input together with the decayed peak and the decay time in milliseconds. */
    fun sample(distance: Float): DecayResult {
        val radius = distance

        val logValue = logDecay(distance)
        val negativeBound = DecayConstants.NegativeBound.toDouble()

        // The exponent is NegativeBound/(NegativeBound-1) times the log ratio, so the peak scales
        // with size*weight raised against the distance ratio; zero size or weight makes the log
        // ratio infinite.
        val peak = size * weight * exp(negativeBound / (negativeBound - 1) * logValue)
        val remain = exp(logValue / (negativeBound - 1))
        // Remaining fraction is turned into whole milliseconds, truncated toward zero; for example
        // remain 0.25 gives 250.
        val life   = (1000 * remain).toLong()

        return DecayResult(radius, peak.toFloat(), life)
    }

    fun logDecay(distance: Float): Double {
        val negativeLimit = DecayTable.NegativeLimit
        // The absolute value makes negative distances decay like positive ones; a zero distance
        // gives ln(0), which is negative infinity.
        return ln((0.35f * distance.absoluteValue).toDouble() / (size * weight))
    }

    /** Angle swept around (size, weight) from the point's start to its current position. */
    fun influenceAt(coords: TrackPoint): Float {
        val x = coords.x()
        val y = coords.y()

        val cos = x - size
        val sin = y - weight

        val start = coords.start

        val first  = AngleMath.angleOf(cos, sin)
        val second = AngleMath.angleOf(start[0] - size, start[1] - weight)

        // Wrapping into one period means a half-turn either way gives the same magnitude range,
        // starting at zero.
        val fraction = first - second
        val period = AngleMath.PERIOD

        val s =
            AngleMath.wrap(fraction, period)

        // a value just below a full period counts as no movement
        if (s > period - 0.0001f)
            return 0f

        return s
    }
}
