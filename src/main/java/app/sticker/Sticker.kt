/*
 * Pairs a nullable sticker id with a nullable resource id.
 */
package app.sticker

data class Sticker(val stickerId: Int?,
                   val stickerResId: Int?)
