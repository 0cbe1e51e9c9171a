/*
 * Pairs a feed id with a resource id and a country flag, with constants giving fixed negative ids.
 */
package com.bratetra.alrovio.data.entity

data class Feed(val id: Long, val resourceId: Int, val isCountry: Boolean) {
  companion object {
    const val ID_PLUS: Long = -1
    const val ID_PREMIUM: Long = -5
    const val ID_RECOMMENDED: Long = -6
    const val ID_SEARCH: Long = -4
    const val ID_UNANSWERED: Long = -3
  }
}
