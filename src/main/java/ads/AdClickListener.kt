package ads

import app.ad.AdType

/**
 * Told which kind of ad the user tapped in a list (app/campaign ClickHandler kind 11 calls it on
 * the fragment that shows the ad; QuestionDetailFragment opens billing for the ad's premium
 * feature).
 */
interface AdClickListener {
    fun onAdClicked(type: AdType)
}
