/*
 * Singleton holding the premium landing-page settings as read-only delegated properties, each with
 * a key and a default value; both country monthly plans default to the same plan identifier.
 */
package com.bratetra.alrovio.data.remoteconfig

import konfig.PreferenceStore
import util.booleanKey
import util.stringKey

/**
 * PremiumLP周りのフィーチャーフラグ制御
 */
object PremiumLPKonfig : PreferenceStore {

    // 課金導線 A/B テスト
    val abTest: String by stringKey("premium_lp_ab_test", "a")

    // ベトナムの月額課金プラン
    val vietnamMonthlyPlan: String by stringKey("premium_monthly_vietnam_plan2", "premium_1200_m_20180814")

    // インドネシアの月額課金プラン
    val indonesiaMonthlyPlan: String by stringKey("premium_monthly_indonesia_plan2", "premium_1200_m_20180814")

    /**
     * The review flag defaults to false when no other value is supplied.
     */
    val inReview: Boolean by booleanKey("in_review", false)

}
