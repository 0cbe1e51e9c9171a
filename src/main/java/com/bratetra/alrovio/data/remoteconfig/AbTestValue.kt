package com.bratetra.alrovio.data.remoteconfig

/**
 * Whether a remote A/B test value (such as PremiumLPKonfig.abTest) names group "a".
 */
fun isA(abTestValue: String): Boolean = abTestValue == "a"
