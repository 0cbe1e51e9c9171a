/*
 * Turns a view click into one action picked by the kind fixed at construction, casting target to
 * the type that branch expects. A kind paired with the wrong target therefore throws
 * ClassCastException on click. Actions range from player settings and dialog dismissals to screen
 * navigation, analytics events and view-model calls. The second listener handles kinds 1 and 16
 * the same way. No state is kept beyond the two constructor fields.
 */
package typeoption

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.activitylist.ActivityListFragment
import app.util2.ActivityListPresenter
import app.symero.countryselector.CountrySelectorItem
import com.bratetra.alrovio.ui.symero.selector.country.SymeRoCountrySelectorActivity

import app.analytics.PostQuestionWithCoinLogs
import coinpost.ActivityResult2
import coinpost.PostWithCoinDialog
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.media3.ui.PlayerControlView
import app.ui.animation.a0_2
import app.ui.animation.k_2
import app.ui.animation.q_2
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.button.MaterialButtonGroup
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.ActivityEntity
import com.bratetra.alrovio.data.entity.AddressCountry
import com.bratetra.alrovio.data.entity.AddressEntity
import com.bratetra.alrovio.data.entity.MyResidenceEntity
import com.bratetra.alrovio.ui.billing.BillingActivity
import com.bratetra.alrovio.ui.common.webview.WebViewActivity
import com.bratetra.alrovio.ui.imagedetail.ImageDetailActivity
import com.bratetra.alrovio.ui.languageselector.LevelSelectorActivity
import com.bratetra.alrovio.ui.questiondetail.QuestionDetailTranslationOrTransliterationView
import tracking.Analytics
import device.DeviceUuid
import app.events2.ImageEditStartEvent
import freetrial.FreeTrialDialog
import app.dialog.LevelDescriptionDialog
import notice.NoticeDialog
import app.ui.dialog.NotHelpfulDetailOptionsDialog
import nothelpful.NotHelpfulOptionsDialog
import app.audio.OauthType
import app.residence.ResidenceSettingsFragment
import app.signup.SignUpTermsFragment
import signuplog.SignUpEditLanguageEvent
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * The cases of [ClickDispatcher] that only library code reaches (R8 merged them into the app's
 * click dispatcher): ExoPlayer's player control view and its settings popups (kinds 2 to 6),
 * Facebook's web dialog, device-auth dialog and tooltip (10 to 12) and Material's button-group
 * overflow menu (23); and the cases whose kind no own file passes (7, 13, 14, 17, 20 to 22, 24,
 * 26 to 28 and the else branch: those screens set their click listeners through other dispatchers),
 * and kind 0, passed only by TypeOptionItem, which stays out (twin of app.mapping.AskQuestionGuideItem).
 * Moved here as they stood; this file stays out of the build.
 */
class ClickDispatcherLibraryParts(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any kind not listed falls to the else branch, which casts target to
        // ResidenceSettingsFragment, so an unlisted kind only works with that fragment as target.
        when (kind) {
            0 -> {
                val item = target as TypeOptionItem
                val host = item.host

                // Without a host, the click does nothing.
                if (host != null) {
                    (host as TypeOptionHost).onPremiumClicked(item.type)
                }
            }

            7 -> {
                val old = target as PostWithCoinDialog

                // The result is set before the dialog is dismissed, so it is in place when
                // dismissal runs. The coin count sent to analytics falls back to 0 when userCoin
                // holds no value; the two branches differ only in their labels.
                old.result = if (old.hasEnoughCoins()) ActivityResult2.POST else ActivityResult2.CHARGE
                if (old.hasEnoughCoins()) {
                    val coinCount = (old.viewModel.userCoin.value)?.totalCoins ?: 0L
                    Analytics.send(
                        PostQuestionWithCoinLogs(
                            PostQuestionWithCoinLogs.Params(
                                coinCount,
                                8,
                                "post_question",
                                "purchase",
                            )
                        )
                    )
                } else {
                    val coinCount = (old.viewModel.userCoin.value)?.totalCoins ?: 0L
                    Analytics.send(
                        PostQuestionWithCoinLogs(
                            PostQuestionWithCoinLogs.Params(
                                coinCount,
                                8,
                                "coin_charge",
                                "coin_charge",
                            )
                        )
                    )
                }

                // Unlike dismiss(), this also goes through after the host's state has been saved.
                old.dismissAllowingStateLoss()
            }

            2 -> {
                val view = target as PlayerControlView
                view.o(!view.E0)
            }

            3 -> {
                val vm = target as k_2
                val playerView = vm.t
                val player = playerView.D0
                // Kinds 3 and 5 act only when a player is attached and l0(29) returns true.
                // Otherwise the click is ignored and the popup stays open.
                if (player != null && player.l0(29)) {
                    val parameters = playerView.D0.E0()
                    playerView.D0.w(parameters.a().d(1).l(1, false).b())
                    (playerView.z.s as Array<String>)[1] =
                        playerView.resources.getString(R.string.exo_track_selection_auto)
                    playerView.E.dismiss()
                }
            }

            4 -> {
                val item = target as q_2
                val playerView = item.K
                val position = item.b()
                val anchor = playerView.T
                // Positions 0 and 1 open A or C against anchor T, which must be non-null or !!
                // throws. Any other position just closes popup E.
                if (position == 0) {
                    playerView.e(playerView.A, anchor!!)
                } else if (position == 1) {
                    playerView.e(playerView.C, anchor!!)
                } else {
                    playerView.E.dismiss()
                }
            }

            5 -> {

                val vm = target as k_2
                val playerView = vm.t
                val player = playerView.D0
                if (player != null && player.l0(29)) {
                    val parameters = playerView.D0.E0()
                    playerView.D0.w(parameters.a().d(3).g().i().k().b())
                    playerView.E.dismiss()
                }
            }

            6 -> {

                val callbacks = target as a0_2
                // g() runs for every click. After it, only the show and hide overflow ids start an
                // animator, and v must be non-null because of the !!.
                callbacks.g()

                when {
                    v!!.id == R.id.exo_overflow_show -> {
                        callbacks.r.start()
                    }

                    v.id == R.id.exo_overflow_hide -> {
                        callbacks.s.start()
                    }
                }
            }

            10 -> {
                // Kinds 10 to 12 pass the target and the clicked view on to static methods of
                // those classes.
                WebDialog.c(target as WebDialog, v)
            }

            11 -> {
                DeviceAuthDialog.u0(target as DeviceAuthDialog, v)
            }

            12 -> {
                ToolTipPopup.b(target as ToolTipPopup, v)
            }

            23 -> {
                val group = target as MaterialButtonGroup
                // m() runs before the popup check, whether or not the popup is already showing.
                group.m()

                // Shows the overflow popup unless it is already showing.
                val popup = group.A.q as q.s_2
                if (!popup.b()) {
                    if (popup.f == null) {
                        throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                    }
                    popup.d(0, 0, false, false)
                }
            }
            13 -> {
                val fragmentActivity = target as WebViewActivity
                fragmentActivity.closeRequested = true
                fragmentActivity.finish()
            }

            14 -> {
                val data = target as ActivityEntity

                // A profile opens only when both actionUserId and the payload user are present.
                // Otherwise a short toast shows the unsubscribed-user message and the click ends.
                if (data.actionUserId == null || data.payload.user == null) {

                    Toast.makeText(
                        v!!.context,
                        v.context.getString(R.string.common_unsubscribed_user_message),
                        Toast.LENGTH_SHORT,
                    ).show()
                    return
                }

                v!!.context.startActivity(
                    Analytics.profileIntent(
                        data.actionUserId?.toLong() ?: 0L,
                    )
                )
            }

            17 -> {
                val activity = target as ImageDetailActivity

                // The event carrying the image URL is posted on the default EventBus before the
                // activity finishes.
                EventBus.getDefault().post(
                    ImageEditStartEvent(
                        activity.imageUrl
                    )
                )
                activity.finish()
            }

            20 -> {
                val fragment = target as FreeTrialDialog

                // The hosting activity is finished only when it is a BillingActivity. The dialog
                // is dismissed in every case, and it must exist or !! throws.
                when (fragment.activity) {

                    is BillingActivity -> {
                        fragment.activity?.finish()
                    }
                }

                fragment.dialog!!.dismiss()
            }

            21 -> {
                val activity = target as LevelSelectorActivity
                // Shown on the activity's fragment manager under the tag "LevelDescriptionDialog".
                LevelDescriptionDialog().show(
                    activity.supportFragmentManager,
                    "LevelDescriptionDialog"
                )
            }

            22 -> {
                QuestionDetailTranslationOrTransliterationView.toggle(
                    target as QuestionDetailTranslationOrTransliterationView
                )
            }

            24 -> {
                (target as NoticeDialog).dismiss()
            }

            26 -> {
                (target as NotHelpfulOptionsDialog).dismiss()
            }

            27 -> {
                (target as NotHelpfulDetailOptionsDialog).dismiss()
            }

            28 -> {
                val fragment = target as SignUpTermsFragment
                // The registration analytics event is sent before signUp, with the login type
                // mapped from the user's oauthFrom and the country and language of the default
                // locale.
                val oAuthType = OauthType.fromValue(
                    fragment.signUpUser.oauthFrom
                )
                val uuid = DeviceUuid.get(fragment.requireContext())
                Analytics.send(
                    SignUpEditLanguageEvent(
                        "click_registration_button",
                        oAuthType.loginType.value,
                        Locale.getDefault().country,
                        Locale.getDefault().language,
                        uuid,
                    )
                )
                val viewModel = fragment.viewModel
                val signUpUser = fragment.signUpUser
                // The agreement checkbox state is passed to signUp as isAllow.
                val isAllow = fragment.binding.agreementCheckBox.isChecked
                viewModel.signUp(
                    signUpUser,
                    isAllow
                )
            }

            else -> {
                val fragment = target as ResidenceSettingsFragment
                // Focus is cleared before the fields are read.
                fragment.binding.rootLayout.clearFocus()
                val isAddressContainOverseas = fragment.binding.japanAddressCheckBox.isChecked
                val street =
                    fragment.binding.streetEditText.text
                // With no selected view, the state name is an empty string.
                val stateName = (fragment.binding.stateSpinner.selectedView as TextView?)?.text ?: ""
                val zipcode = fragment.binding.zipcodeEditText.text
                val building = fragment.binding.buildingEditText.text
                val tel = fragment.binding.telEditText.text
                // When the checkbox is checked, a JAPAN address is built from the trimmed field
                // texts. When it is unchecked, an OTHERS address is built with no fields.
                val address = if (isAddressContainOverseas) {
                    AddressEntity(
                        AddressCountry.JAPAN,
                        street.trim().toString(),
                        stateName.trim().toString(),
                        zipcode.trim().toString(),
                        building.trim().toString(),
                        tel.trim().toString()
                    )
                } else {
                    AddressEntity(
                        AddressCountry.OTHERS
                    )
                }
                val viewModel = fragment.viewModel
                viewModel.update(
                    MyResidenceEntity(address)
                )
            }
        }
    }
}

// Moved from ClickDispatcher, as they stood: kind 1 (passed only by the stays-out
// app/activitylist/ActivityListFragment) and kind 16 (passed only by the stays-out
// app/symero/countryselector/CountrySelectorItem).
class ClickDispatcherActivityAndCountryParts(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                val fragment = target as ActivityListFragment
                // Loads through the fragment's presenter for the fragment's activity type.
                ActivityListPresenter.load(fragment.presenter, fragment.activityType)
            }

            16 -> {
                val country = (target as CountrySelectorItem).country
                val listener = (target as CountrySelectorItem).listener
                val activity =
                    listener.instance as SymeRoCountrySelectorActivity

                val intent = Intent().apply {
                    putExtras(Bundle().apply {
                        putInt(
                            "countryId",
                            country.id
                        )

                        putBoolean(
                            "is_unregistered_country",
                            !activity.registeredItems.any { it.country.id == country.id },
                        )
                    })
                }

                // The result carries the country id and the flag back to the caller, and then the
                // selector closes.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }

        }
    }
}
