/*
 * Serializable bundle of a feature, its source string and optional campaign, template, media and
 * screen values, with the campaign defaulting to LandingBanner.INSTANCE.
 */
package app.billing2

import billing.EmptyAiFeature
import billing.FeatureItem
import billing.LandingBanner
import billing.LandingEntry
import java.io.Serializable

data class PremiumParams(
    val feature: FeatureItem,
    val featureSource: String,
    val campaign: LandingEntry = LandingBanner.INSTANCE,
    val templateName: String? = null,
    val metaData: MediaPlayParams? = null,
    val featureSourceAbString: String? = null,
    val screenName: String? = null
) : Serializable {
    /**
     * toString labels the value Params rather than with the class name.
     */
    override fun toString(): String =
        "Params(feature=$feature, featureSource=$featureSource, campaign=$campaign, templateName=$templateName" +
            ", metaData=$metaData, featureSourceAbString=$featureSourceAbString, screenName=$screenName)"

    companion object {
        /**
         * Copies every field except feature, which becomes EmptyAiFeature.EMPTY, and screenName,
         * which is not passed and so falls back to null.
         */
        fun withDefaultFeature(p: PremiumParams) =
            with(p) {
                PremiumParams(
                    feature = EmptyAiFeature.EMPTY,
                    featureSource = featureSource,
                    campaign = campaign,
                    templateName = templateName,
                    metaData = metaData,
                    featureSourceAbString = featureSourceAbString
                )
            }
    }
}
