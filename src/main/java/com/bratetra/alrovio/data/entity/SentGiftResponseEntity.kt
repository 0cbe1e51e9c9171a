/*
 * Wraps the one GiftEntity of a sent-gift response in a gift field.
 */
package com.bratetra.alrovio.data.entity

data class SentGiftResponseEntity(val gift: GiftEntity)
