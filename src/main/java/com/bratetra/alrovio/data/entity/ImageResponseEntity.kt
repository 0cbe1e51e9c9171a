/*
 * Wraps one ImageEntity and adds no Parcelable or Gson logic.
 */
package com.bratetra.alrovio.data.entity

data class ImageResponseEntity constructor(var image:ImageEntity)
