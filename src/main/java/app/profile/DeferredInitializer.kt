package app.profile

import com.bratetra.alrovio.data.preference.DiamondPref
import com.bratetra.alrovio.data.preference.MasterDataPref

/**
 * Returns a value chosen by variant: 21 the minimum diamond payout, 22 the user's diamonds.
 */
class DeferredInitializer(private val variant: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (variant) {
        // Falls back to 0 when the master data or any nested field is missing.
        21 -> MasterDataPref.getMaserData()?.features?.diamondPayout?.minimumAmount ?: 0
        22 -> DiamondPref.diamond.totalDiamonds
        // The other kinds are library code (the LibraryParts file beside this one).
        else -> throw IllegalArgumentException("kind not built: $variant")
    }
}
