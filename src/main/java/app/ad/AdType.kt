package app.ad

import billing.FeatureItem
import billing.LandingFeatures

/**
 * The in-app ads that advertise premium: one per feature that the premium landing page lists, each
 * opening billing for that feature.
 */
enum class AdType(val premiumFeature: FeatureItem) {
    RECORDING(LandingFeatures.RECORDING),
    BOOKMARK(LandingFeatures.BOOKMARK),
    BOOKMARK_NOTIFICATION(LandingFeatures.BOOKMARK_NOTIFICATION),
    DIARY(LandingFeatures.DIARY),
    FREE_TRANSLATION(LandingFeatures.FREE_TRANSLATION),
    FREE_TRANSLITERATION(LandingFeatures.FREE_TRANSLITERATION),
    HIDE_AD(LandingFeatures.HIDE_AD),
    HIDE_SEARCH_RESULT_MASK(LandingFeatures.HIDE_SEARCH_RESULT_MASK),
    LANGUAGE_RESTRICT(LandingFeatures.LANGUAGE_RESTRICT),
    SEARCH(LandingFeatures.SEARCH),
    AUDIO(LandingFeatures.AUDIO),
    RELIABILITY(LandingFeatures.RELIABILITY)
}
