/*
 * Caches master data both in memory and as a JSON string in preferences. putMasterData updates
 * both copies. getMaserData parses the stored string only while the in-memory copy is absent, so
 * later calls reuse the parsed copy.
 */
package com.bratetra.alrovio.data.preference

import app.util.AbstractAppHelper
import com.bratetra.alrovio.data.entity.MasterDataEntity
import com.chibatching.kotpref.KotprefModel

object MasterDataPref : KotprefModel() {
    private var masterDataString: String by stringPref()

    fun putMasterData(masterDataEntity: MasterDataEntity) {
        mMasterDataEntity = masterDataEntity
        masterDataString = AbstractAppHelper.gson2.toJson(mMasterDataEntity)
    }

    private var mMasterDataEntity: MasterDataEntity? = null

    fun getMaserData(): MasterDataEntity? {
        // An empty stored string means nothing has been saved yet, so null is returned.
        if (mMasterDataEntity == null && masterDataString.isNotEmpty()) {
            mMasterDataEntity = AbstractAppHelper.gson2.fromJson(masterDataString, MasterDataEntity::class.java)
        }
        return mMasterDataEntity
    }

    /**
     * This getter and the next fall back to 5 when the master data or any nested field is missing.
     */
    fun getNormalTicketCountPerSinglePurchase(): Int = getMaserData()?.common?.courses?.premium?.tickets?.single ?: 5

    fun getNormalTicketCountPerMonthForPremium(): Int = getMaserData()?.common?.courses?.premium?.tickets?.default ?: 5

    /** The stored master data's card payment plan of the given key, or null when there is none. */
    fun getTrekPlan(plan: String): MasterDataEntity.StripePaymentPlan? =
        getMaserData()?.trek?.stripePaymentPlans?.firstOrNull { it.plan == plan }
}
