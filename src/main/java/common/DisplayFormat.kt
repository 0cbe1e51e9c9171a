package common

import java.text.NumberFormat

/**
 * The number as the settings screen shows a balance: digits grouped in the user's locale, so
 * 1234.5 gives "1,234.5" in English.
 */
fun Float.displayFormat(): String = NumberFormat.getNumberInstance().format(this)
