package sticker

/**
 * Sticker data wrapper
 */
data class Sticker(val stickerId: Int?, val stickerResId: Int?)
