package icons

import android.graphics.Typeface

/**
 * The app's icon font, the assets' icons.ttf, which AppController loads at start.
 */
object IconFont {
    lateinit var typeface: Typeface
}
