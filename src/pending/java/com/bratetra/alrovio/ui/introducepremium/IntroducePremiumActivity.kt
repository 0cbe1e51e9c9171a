/*
 * Builds tagged launch intents for a premium landing screen, and on creation picks which fragment
 * to show from those tags. Each companion factory stores a `via` category and a feature-source
 * label as intent extras. Some factories also add a template name, a Campaign object or
 * JSON-wrapped metadata, and most log an analytics event while building. onCreate reads the same
 * extras back on first creation only, then adds either IntroducePremiumFragment or
 * PremiumSettingFragment to the fragment container. Campaign and MetaData are the serializable
 * payloads carried from the factories to that fragment.
 */
package com.bratetra.alrovio.ui.introducepremium

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.flurry.android.FlurryAgent
import com.bratetra.alrovio.FirebaseEvent
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.preference.PremiumPref
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.databinding.ActivityIntroducePremiunBinding
import com.bratetra.alrovio.domain.model.UserModel
import com.bratetra.alrovio.ui.introducepremium.domain.TrialPlanSupport
import com.bratetra.alrovio.ui.Setting.premium.PremiumSettingFragment
import com.bratetra.alrovio.util.extension.onShow
import com.bratetra.alrovio.util.stickers.GsonParcels

import java.io.Serializable

/**
 * An activity to show Introduce Premium
 */
class IntroducePremiumActivity : AppCompatActivity() {

  /**
   * Extra keys and the values stored under them; onCreate compares only VIA_PRIORITY and
   * VIA_PREMIUM when routing, so changing either value changes which fragment every matching
   * caller gets.
   */
  companion object {
    // via
    const val ARGS_VIA = "via"
    const val VIA_NOTIFICATION = "notification"
    const val VIA_SEARCH = "search"
    const val VIA_SEARCH_PLUS = "search_plus"
    const val VIA_TEMPLATE = "template"
    const val VIA_BOOKMARK = "bookmark"
    const val VIA_LEARNING = "learning"
    const val VIA_PREMIUM = "premium"
    const val VIA_PRIORITY = "priority"
    /**
     * Audio, Video
     */
    const val VIA_AUDIO = "audio"
    const val VIA_WEB = "web"
    const val VIA_AD_CLOSE = "ad"
    const val VIA_UNKNOWN = "unknown"

    // feature_source
    const val ARGS_FEATURE_SOURCE = "feature_source"
    const val UNKNOWN_FEATURE_SOURCE = "unknown"

    // args_template_name
    const val ARGS_TEMPLATE_NAME = "args_template_name"

    // args_show_campaign
    const val ARGS_CAMPAIGN_TYPE = "args_show_campaign"

    // meta_data
    const val ARGS_META_DATA = "meta_data"

    /**
     * The events fire while the intent is being built, not when the activity starts, so an intent
     * that is built but never launched still records the event.
     */
    fun createIntentFromSearch(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_SEARCH)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_question")
        FirebaseEvent.sendEvent("show_landing_page_from_question")
        FlurryAgent.logEvent("show_landing_page_from_question")
      }
    }

    fun createIntentFromSearchResult(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_SEARCH_PLUS)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_search_masked_result")
        FirebaseEvent.sendEvent("show_landing_page_from_search_masked_result")
        FlurryAgent.logEvent("show_landing_page_from_search_masked_result")
      }
    }

    fun createIntentFromBookmark(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_BOOKMARK)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_bookmark")
        FirebaseEvent.sendEvent("show_landing_page_from_bookmark")
        FlurryAgent.logEvent("show_landing_page_from_bookmark")
      }
    }

    fun createIntentFromTicket(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_PRIORITY)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_ticket")
        FirebaseEvent.sendEvent("show_landing_page_from_ticket")
        FlurryAgent.logEvent("show_landing_page_from_ticket")
      }
    }

    /**
     * The `ab` argument is appended only to the stored feature source, while the logged event name
     * is the same for every value; for example, ab = "b" stores show_landing_page_from_balloon_b.
     */
    fun createIntentFromBalloon(context: Context, ab: String): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_PRIORITY)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_balloon_$ab")
        FirebaseEvent.sendEvent("show_landing_page_from_balloon")
        FlurryAgent.logEvent("show_landing_page_from_balloon")
      }
    }

    /**
     * The template name goes into its own extra, which onCreate reads back and forwards to the
     * fragment in every branch that shows IntroducePremiumFragment.
     */
    fun createIntentFromTemplate(context: Context, templateName: String): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_TEMPLATE)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_template")
        putExtra(ARGS_TEMPLATE_NAME, templateName)
        FirebaseEvent.sendEvent("show_landing_page_from_template")
        FlurryAgent.logEvent("show_landing_page_from_template")
      }
    }

    /**
     * The metadata is wrapped through GsonParcels before being put in the extras; onCreate reads
     * this extra back as a String and forwards it unchanged, and MetaData.toClass is the matching
     * unwrap step.
     */
    fun createIntentFromAudio(context: Context, playVideoOrAudio: MetaData.PlayVideoOrAudio): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_AUDIO)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_audio")
        putExtra(ARGS_META_DATA, GsonParcels.wrap(playVideoOrAudio))
        FirebaseEvent.sendEvent("show_landing_page_from_audio")
        FlurryAgent.logEvent("show_landing_page_from_audio")
      }
    }

    fun createIntentFromVideo(context: Context, playVideoOrAudio: MetaData.PlayVideoOrAudio): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_AUDIO)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_video")
        putExtra(ARGS_META_DATA, GsonParcels.wrap(playVideoOrAudio))
        FlurryAgent.logEvent("show_landing_page_from_video")
      }
    }

    /**
     * The two ad-close factories store identical via and feature-source values, so only the Flurry
     * label parameter (question_feed or question_detail) tells them apart.
     */
    fun createIntentFromQuestionFeedAdClose(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_AD_CLOSE)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_ad_close")
        FirebaseEvent.sendEvent("show_landing_page_from_ad_close")
        FlurryAgent.logEvent(
          "show_landing_page_from_ad_close",
          hashMapOf(Pair("label", "question_feed"))
        )
      }
    }

    fun createIntentFromQuestionDetailAdClose(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_AD_CLOSE)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_ad_close")
        FirebaseEvent.sendEvent("show_landing_page_from_ad_close")
        FlurryAgent.logEvent(
          "show_landing_page_from_ad_close",
          hashMapOf(Pair("label", "question_detail"))
        )
      }
    }

    fun createIntentFromQuestionDetailBookmarkLink(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_NOTIFICATION)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_question_detail_bookmark_link")
        FirebaseEvent.sendEvent("show_landing_page_from_question_detail_bookmark_link")
        FlurryAgent.logEvent("show_landing_page_from_question_detail_bookmark_link")
      }
    }

    /**
     * Uses VIA_LEARNING, so a premium user opening from here goes through the normal premium check
     * and sees the settings screen.
     */
    fun createIntentFromProfilePMark(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_LEARNING)
        putExtra(ARGS_FEATURE_SOURCE, "premium_mark_profile")
        FirebaseEvent.sendEvent("premium_mark_profile")
        FlurryAgent.logEvent("premium_mark_profile")
      }
    }

    /**
     * Uses VIA_PRIORITY, so this source reaches the landing fragment even for a premium user.
     */
    fun createIntentFromFeedPMark(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_PRIORITY)
        putExtra(ARGS_FEATURE_SOURCE, "premium_mark_feed")
        FirebaseEvent.sendEvent("premium_mark_feed")
        FlurryAgent.logEvent("premium_mark_feed")
      }
    }

    /**
     * No event is logged here. The caller's openFrom becomes the feature source, and the Campaign
     * object is stored as a Serializable extra. With VIA_PRIORITY, a non-null openFrom always
     * leads to IntroducePremiumFragment.
     */
    fun createIntentFrom1MonthCampaign(context: Context, openFrom: String, campaign: Campaign): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_PRIORITY)
        putExtra(ARGS_FEATURE_SOURCE, openFrom)
        putExtra(ARGS_CAMPAIGN_TYPE, campaign)
      }
    }

    /**
     * VIA_PREMIUM is the only via that skips the settings branch, so a premium user opening from
     * here still gets the landing fragment.
     */
    fun createIntentFromPremium(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_PREMIUM)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_premium_setting")
        FirebaseEvent.sendEvent("show_landing_page_from_premium_setting")
        FlurryAgent.logEvent("show_landing_page_from_premium_setting")
      }
    }

    fun createIntent(context: Context): Intent {
      return Intent(context, IntroducePremiumActivity::class.java).apply {
        putExtra(ARGS_VIA, VIA_LEARNING)
        putExtra(ARGS_FEATURE_SOURCE, "show_landing_page_from_setting")
        FirebaseEvent.sendEvent("show_landing_page_from_setting")
        FlurryAgent.logEvent("show_landing_page_from_setting")
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    onShow()
    // The content view has to be set first, because the toolbar passed to setSupportActionBar
    // comes from the inflated binding.
    var binding = DataBindingUtil.setContentView<ActivityIntroducePremiunBinding>(this, R.layout.activity_introduce_premiun)
    setSupportActionBar(binding.toolbarWithShadow.toolbar)
    // When there is no current user, the activity finishes straight after inflating and no
    // fragment is added.
    if (UserModel.currentUser != null) {
      supportActionBar?.apply {
        setTitle(R.string.premium_information_title)
        setDisplayShowHomeEnabled(true)
        setDisplayHomeAsUpEnabled(true)
        setDisplayShowTitleEnabled(true)
      }

      // Fragments are added only on first creation. After a configuration change, the fragment
      // manager restores the fragment it already holds, and adding another would stack a second
      // one in the container.
      if (savedInstanceState == null) {
        val via = intent.getStringExtra(ARGS_VIA)
        val featureSource: String? = intent.getStringExtra(ARGS_FEATURE_SOURCE)
        val templateName = intent.extras?.get(ARGS_TEMPLATE_NAME) as String?
        val campaign = intent.getSerializableExtra(ARGS_CAMPAIGN_TYPE) ?: Campaign.None
        val metaData = intent.extras?.get(ARGS_META_DATA) as String?
        if (via == VIA_PRIORITY && featureSource != null) {
          // Show 1Month trial plan even if user is premium
          supportFragmentManager.beginTransaction().run {
            // The priority check comes before the premium check. For example, via = priority with
            // feature source premium_mark_feed shows this fragment even to a premium user, while a
            // null feature source drops through to the later branches.
            add(R.id.fragment_container,
                IntroducePremiumFragment.newInstance(
                    via, featureSource, templateName, campaign, metaData),
                null)
            commit()
          }
        } else if (UserPref.isPremium() && via != VIA_PREMIUM) {
          // Reached by a premium user with any via except premium, including null; for example,
          // via = search opens premium settings instead of the landing page.
          supportFragmentManager.beginTransaction().run {
            add(R.id.fragment_container, PremiumSettingFragment.newInstance(via), null)
            commit()
          }
        } else if (via != null && featureSource != null) {
          // Non-premium users with both extras set, and premium users arriving with via = premium,
          // get the landing fragment built from the values as received.
          supportFragmentManager.beginTransaction().run {
            add(R.id.fragment_container,
              IntroducePremiumFragment.newInstance(via, featureSource, templateName, campaign, metaData),
              null)
            commit()
          }
        } else {
          // Both extras are absent here. A data string starting with the app's link prefix is
          // tagged open_premium_link, and a null data string is treated as empty, so it falls to
          // the unknown case.
          if ((intent.dataString ?: "").startsWith("https://app.example/")) {
            supportFragmentManager.beginTransaction().run {
              add(R.id.fragment_container,
                  IntroducePremiumFragment.newInstance(VIA_WEB, "open_premium_link", templateName, campaign),
                  null)
              commit()
            }
            // A launch from a link never went through a factory, so its event is logged here
            // rather than when an intent is built.
            FirebaseEvent.sendEvent("open_premium_link")
            FlurryAgent.logEvent("open_premium_link")
          } else {
            // Any other launch without extras still shows the landing fragment, with via set to
            // VIA_WEB and feature source set to VIA_UNKNOWN.
            supportFragmentManager.beginTransaction().run {
              add(R.id.fragment_container,
                  IntroducePremiumFragment.newInstance(VIA_WEB, VIA_UNKNOWN, templateName, campaign),
                  null)
              commit()
            }
          }
        }
      }
    } else {
      finish()
    }
  }

  /**
   * The toolbar's up arrow is handled as a back press, which returns to the launching screen;
   * returning true marks the event as handled.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }

  /**
   * Serializable so it can travel as an intent extra. The members are stateless objects, and
   * is1Month tests by type with `is`, which still holds for an instance deserialized from the
   * intent.
   */
  sealed class Campaign : java.io.Serializable {
    object None : Campaign()
    object OneMonthTrial : Campaign()
    object NewYear2020Feed : Campaign()
    object NewYear2020Push : Campaign()
    object NewYear2020Popup : Campaign()

    fun is1Month() = this is OneMonthTrial
    /**
     * True only when the stored campaign flag is set and the trial support does not report a
     * no-trial plan; the result does not depend on which Campaign it is called on.
     */
    fun isCampaignAvailable(trialPlanSupport: TrialPlanSupport) =
      PremiumPref.premiumCampaignAvailable && !trialPlanSupport.isNoTrialPlan()

    /**
     * For example, OneMonthTrial returns true without reading preferences, while None returns true
     * only when isCampaignAvailable does.
     */
    fun shouldShow1MonthPlan(trialPlanSupport: TrialPlanSupport): Boolean {
      return is1Month() || isCampaignAvailable(trialPlanSupport)
    }

    /**
     * Reads a stored count, so every Campaign object returns the same value.
     */
    fun campaignExtensionsCount(): Int {
      return PremiumPref.campaignExtensionsCount
    }
  }

  /**
   * Records the concrete subclass's name at construction, so a JSON string can later be turned
   * back into that exact type by reflection.
   */
  open class MetaData(type: Class<out MetaData>) {
    val className = type.name

    private fun forName(): Class<out MetaData> {
      return Class.forName(className) as Class<out MetaData>
    }

    /**
     * Produces an object of the receiver's own concrete type; for example, calling it on a
     * PlayVideoOrAudio parses into a PlayVideoOrAudio. Only className is used, not the receiver's
     * field values.
     */
    fun toClass(json: String): MetaData {
      return GsonParcels.unwrap(json, forName()) as MetaData
    }

    /**
     * Passes its own class to MetaData so className names this type. The audio and video factories
     * both store this type under VIA_AUDIO, and only isVideo tells the two apart.
     */
    data class PlayVideoOrAudio(
        val isVideo: Boolean,
        val questionId: Long,
        val answerId: Long,
        val mediaId: Long): MetaData(PlayVideoOrAudio::class.java)
  }
}
