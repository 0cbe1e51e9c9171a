/*
 * Holds one gift response; its toString labels it Add, not AddGiftAction.
 */
package app.gift

import com.bratetra.alrovio.data.entity.GiftResponseEntity

data class AddGiftAction(val giftResponse: GiftResponseEntity) : SerializableModel() {

    override fun toString(): String = "Add(giftResponse=$giftResponse)"
}
