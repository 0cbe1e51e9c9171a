/*
 * Serializable arguments for a premium page: the feature shown, its source, and an optional
 * campaign, template, media item and screen details. resetFeature builds a copy whose feature is
 * EmptyAiFeature.EMPTY.
 */
package billing

import java.io.Serializable

data class PremiumParams @JvmOverloads constructor(
    val feature: FeatureItem,
    val featureSource: String,
    val campaign: LandingEntry = LandingBanner.INSTANCE,
    val templateName: String? = null,
    val metaData: PlayVideoOrAudioParams? = null,
    val featureSourceAbString: String? = null,
    val screenName: String? = null
) : Serializable {

    override fun toString(): String =
        "Params(feature=$feature, featureSource=$featureSource, campaign=$campaign, " +
            "templateName=$templateName, metaData=$metaData, " +
            "featureSourceAbString=$featureSourceAbString, screenName=$screenName)"

    companion object {
        fun resetFeature(params: PremiumParams): PremiumParams =
            with(params) {
                // screenName is not passed here, so the copy falls back to its default of null;
                // every other field carries over.
                PremiumParams(
                    EmptyAiFeature.EMPTY,
                    featureSource,
                    campaign,
                    templateName,
                    metaData,
                    featureSourceAbString
                )
            }
    }
}
