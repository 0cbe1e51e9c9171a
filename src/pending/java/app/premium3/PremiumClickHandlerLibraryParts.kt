/*
 * Handles clicks on rows of a question detail screen, taking the row's binding and item from two
 * untyped constructor fields and casting them by kind. The previous-answers case swaps the load
 * button for a progress bar and starts the load through the item's callback. The translation and
 * transliteration cases map the row's status through a switch map. Depending on that value they
 * ignore the click, toggle between original and converted text, or mark the row in progress and
 * request the conversion. A second listener animates the search view and starts the search.
 */
package app.premium3

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.appcompat.widget.SearchView
import app.ad.AdType
import app.analytics.PlayVideoAnswerLogs
import app.analytics.PremiumCampaignLogs
import app.answer2.AnswerDetailState
import app.callbacks2.DispatchMode
import app.codec.CampaignPresenter
import app.mapping.AnswerItem
import app.navigation.ActivityNavigator
import app.pronounce.QuestionEditFragment
import app.purchase.LanguageListAdapter
import app.support2.AppProvider
import app.util5.AppUtils
import billing.LandingBanner
import billing.PlanFeatures
import billing.PlayVideoOrAudioParams
import billing.PremiumParams
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.QuestionEntity
import com.bratetra.alrovio.data.preference.UserPref
import com.bratetra.alrovio.ui.profile.ProfileActivity
import com.bratetra.alrovio.ui.videoplay.VideoPlayActivity
import logging.Logger3
import search.ContextHolder

import app.mapping.PrevAnswerLoadItem
import app.mapping.ProgressSwitchMap
import app.mapping.TranslationItem
import app.mapping.TransliterationItem
import app.mapping.TranslatorSwitchMap
import executors.ViewUtils
import app.binding.PrevLoadBinding
import app.binding.TranslationBinding
import app.binding.TransliterationBinding
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import app.country.TranslationStatus

// Parts of PremiumClickHandler that no own file passes (R8 merge): kinds 2 (previous-answers row), 3 and 4 (translation and transliteration rows), moved as they stood. Stays out of the build.
class PremiumClickHandlerLibraryParts(
        val owner: Any,
        val argument: Any,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val prevLoad = owner as PrevLoadBinding
                val item = argument as PrevAnswerLoadItem
                // The button is disabled and hidden before the load starts, so it cannot be tapped
                // again while the progress bar shows.
                ViewUtils.disable(prevLoad.prevLoadButton)
                ViewUtils.hide(prevLoad.prevLoadButton)
                ViewUtils.show(prevLoad.progressBar)
                item.onPrevAnswerLoad.invoke(item.questionId)
            }
            3 -> {
                val item = owner as TranslationItem
                val binding = argument as TranslationBinding
                val status = item.status
                // The switch map turns the status enum's ordinal into a case number: 1 to 3 ignore
                // the click and 4 toggles the text. A null status gives a null key, which falls to
                // the else branch and starts a request.
                when (status?.let { TranslatorSwitchMap.switchMap[it.ordinal] }) {
                    1, 2, 3 -> {
                    }
                    4 -> {
                        val isTranslated = item.isTranslated
                        if (isTranslated) {
                            item.showOriginal(binding)
                        } else {
                            item.showTranslation(binding)
                        }
                    }
                    else -> {
                        // The status is set to IN_PROGRESS before the request is sent. Then the
                        // row's root view, cast to the translation view type, has its listener
                        // shown, which is skipped when that listener is null.
                        item.translationStatus = TranslationStatus.IN_PROGRESS
                        item.requestTranslation(binding)
                        (item.layoutBinding.root as QuestionDetailTranslationOrTransliterationView).listener?.show()
                    }
                }
            }
            4 -> {
                val item = owner as TransliterationItem
                val binding = argument as TransliterationBinding
                val status = item.status
                // Same lookup as the translation row but through ProgressSwitchMap. The else
                // branch ends by hiding the view's listener instead of showing it.
                when (status?.let { ProgressSwitchMap.switchMap[it.ordinal] }) {
                    1, 2, 3 -> {
                    }
                    4 -> {
                        val v = item.isTransliterated
                        if (v) {
                            item.showOriginal(binding)
                        } else {
                            item.showTransliteration(binding)
                        }
                    }
                    else -> {
                        item.transliterationStatus = TranslationStatus.IN_PROGRESS
                        item.requestTransliteration(binding)
                        (item.layoutBinding.root as QuestionDetailTranslationOrTransliterationView).listener?.hide()
                    }
                }
            }
        }
    }
}

// Part of PremiumClickHandler (R8 merge) that no built own file reaches: kind 7 (the `else`), the
// bookmark search view's click, passed only by app/bookmark/SearchMenuProviderLibraryParts; moved as
// it stood. Stays out of the build.
class PremiumClickHandlerSearchParts(
        val owner: Any,
        val argument: Any,
        val kind: Int
) : View.OnClickListener {
    /**
     * Every kind takes the else branch, so the kind value is ignored. The owner must be a
     * SearchView and the argument a ContextHolder, or the casts throw.
     */
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                val searchView = owner as SearchView
                val fragment = argument as ContextHolder
                Logger3.instance.log("onClick(Search)")
                // The animation is loaded with the holder's activity as its context and set on the
                // search view before the search is started.
                searchView.setAnimation(AnimationUtils.loadAnimation(fragment.activity, R.anim.slide_in_right_fast))
                ContextHolder.startSearch(fragment)
            }
        }
    }
}
