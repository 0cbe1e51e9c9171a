/*
 * Maps an input to a ColorValue: false yields the unspecified color, and any other input is cast
 * to Int and converted through ColorMath.
 */
package app.ui.lambda

import graphics.ColorMath
import graphics.ColorValue

object IntToColorMapper : Function1<Any?, Any?> {
    public override operator fun invoke(input: Any?): Any? {
        val value = input
        return if (value == false) {
            ColorValue(ColorValue.UNSPECIFIED)
        } else {
            val colorHex = value as Int
            ColorValue(ColorMath.fromInt(colorHex))
        }
    }
}
