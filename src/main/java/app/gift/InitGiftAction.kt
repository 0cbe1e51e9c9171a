/*
 * Holds one gift response; its toString labels it Init, not InitGiftAction.
 */
package app.gift

import com.bratetra.alrovio.data.entity.GiftResponseEntity

data class InitGiftAction(val giftResponse: GiftResponseEntity) : SerializableModel() {

    override fun toString(): String = "Init(giftResponse=$giftResponse)"
}
