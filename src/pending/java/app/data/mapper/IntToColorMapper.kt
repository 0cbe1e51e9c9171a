package app.data.mapper

import graphics.AbuseColors
import graphics.ColorConversions

// Maps `false` to the unset color and an ARGB int to its color value.
object IntToColorMapper : Function1<Any?, Any?> {
    override fun invoke(a: Any?): Any? {
        return if (a == false) {
            AbuseColors(AbuseColors.unset)
        } else {
            // An input that is neither false nor an Int fails this cast.
            AbuseColors(ColorConversions.fromArgb(a as Int))
        }
    }
}
