/*
 * Wraps a gift response as an add action, printed as Add(giftResponse=...).
 */
package app.coin

import com.bratetra.alrovio.data.entity.GiftResponseEntity

data class AddGiftAction(val giftResponse: GiftResponseEntity) : SerializableEntity()
{
    override fun toString(): String = "Add(giftResponse=$giftResponse)"
}
