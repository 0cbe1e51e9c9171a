/*
 * Builds analytics events for the 2019 New Year premium campaign and sends each through Puree.
 * Each public companion function fixes an event kind (imp, click, trial_click or trial_start) and
 * a place (feed_card or popup). It then copies in the caller's extension count and, for the trial
 * events, the plan. The resulting Params is serialized under "params" next to a constant "type"
 * string, and no state is kept between calls.
 */
package com.bratetra.alrovio.log.data.event

import com.cookpad.puree.Puree
import com.cookpad.puree.PureeLog
import com.google.gson.annotations.SerializedName
import com.bratetra.alrovio.util.extension.test

data class PremiumCampaignNewYear2019Logs(
    @SerializedName("params") val params: Params
) : PureeLog {

    /**
     * Like the type in MissionLogs, a body property: serialized, but outside data class equality.
     */
    @SerializedName("type")
    val type = "premium_campaign_new_year_2019"

    /**
     * extensionCount is a plain Int copied straight from the caller, so zero or negative values
     * are sent as given.
     */
    data class Params(
        @SerializedName("event") val event: String,
        @SerializedName("place") val place: String,
        @SerializedName("extension_count") val extensionCount: Int,
        @SerializedName("plan") val plan: String? = null
    ) {
        /**
         * Evaluated per Params instance at construction, so each event records test() as of when
         * it was built.
         */
        @SerializedName("test")
        val test = test()
    }

    companion object {
        /**
         * Feed card impression, e.g. impFeed(2) sends event imp, place feed_card, extension_count
         * 2 and no plan.
         */
        fun impFeed(extensionCount: Int) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "imp",
                        place = "feed_card",
                        extensionCount = extensionCount
                    )
                )
            )
        }

        /**
         * Same as impFeed except the place is popup.
         */
        fun impPopup(extensionCount: Int) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "imp",
                        place = "popup",
                        extensionCount = extensionCount
                    )
                )
            )
        }

        /**
         * Like impFeed except the event is click.
         */
        fun clickFeed(extensionCount: Int) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "click",
                        place = "feed_card",
                        extensionCount = extensionCount
                    )
                )
            )
        }

        /**
         * Popup counterpart of clickFeed.
         */
        fun clickPopup(extensionCount: Int) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "click",
                        place = "popup",
                        extensionCount = extensionCount
                    )
                )
            )
        }

        /**
         * Trial click from the feed card; plan is required here and is written under the plan key.
         */
        fun trialClickFeed(extensionCount: Int, plan: String) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "trial_click",
                        place = "feed_card",
                        extensionCount = extensionCount,
                        plan = plan
                    )
                )
            )
        }

        /**
         * Popup counterpart of trialClickFeed.
         */
        fun trialClickPopup(extensionCount: Int, plan: String) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "trial_click",
                        place = "popup",
                        extensionCount = extensionCount,
                        plan = plan
                    )
                )
            )
        }

        /**
         * Trial start from the feed card, e.g. trialStartFeed(1, plan) yields event trial_start,
         * place feed_card, extension_count 1 and that plan.
         */
        fun trialStartFeed(extensionCount: Int, plan: String) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "trial_start",
                        place = "feed_card",
                        extensionCount = extensionCount,
                        plan = plan
                    )
                )
            )
        }

        /**
         * Popup counterpart of trialStartFeed.
         */
        fun trialStartPopup(extensionCount: Int, plan: String) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "trial_start",
                        place = "popup",
                        extensionCount = extensionCount,
                        plan = plan
                    )
                )
            )
        }

        /**
         * Takes the place as a parameter instead of fixing it, so any string is written under
         * place; otherwise it builds the same event as impFeed and impPopup.
         */
        private fun imp(place: String, extensionCount: Int) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "imp",
                        place = place,
                        extensionCount = extensionCount
                    )
                )
            )
        }

        /**
         * Parameterized form of clickFeed and clickPopup, with the place supplied by the caller.
         */
        private fun click(place: String, extensionCount: Int) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "click",
                        place = place,
                        extensionCount = extensionCount
                    )
                )
            )
        }

        /**
         * Unlike the public trial functions, plan is nullable here, so a trial_click can be built
         * without a plan.
         */
        private fun trialClick(place: String, extensionCount: Int, plan: String?) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "trial_click",
                        place = place,
                        extensionCount = extensionCount,
                        plan = plan
                    )
                )
            )
        }

        /**
         * Parameterized trial_start; a null plan is passed straight into Params, as in trialClick.
         */
        private fun trialStart(place: String, extensionCount: Int, plan: String?) {
            Puree.send(
                PremiumCampaignNewYear2019Logs(
                    Params(
                        event = "trial_start",
                        place = place,
                        extensionCount = extensionCount,
                        plan = plan
                    )
                )
            )
        }
    }
}
