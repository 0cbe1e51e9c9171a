package storage

import android.content.Context

/**
 * The device side of the country icon cache: the context whose cache directory holds the icon
 * files that CountryIconCache looks for before it downloads one.
 */
class LocalCache(val context: Context, val kind: Int)
