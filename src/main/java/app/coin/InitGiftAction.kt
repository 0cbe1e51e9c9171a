package app.coin

import com.bratetra.alrovio.data.entity.GiftResponseEntity

/**
 * Carries the initially loaded gift response
 */
data class InitGiftAction(val giftResponse: GiftResponseEntity) : SerializableEntity()
{
    /**
     * toString prints it as Init(...) rather than with the class name.
     */
    override fun toString(): String = "Init(giftResponse=$giftResponse)"
}
