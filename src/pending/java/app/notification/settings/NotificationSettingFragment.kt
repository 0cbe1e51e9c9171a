/*
 * Shows the user's push and mail notification settings and saves changes through
 * NotificationSettingViewModel. onCreate must run first because it assigns the factory that the
 * lazily created viewModel reads. onCreateView inflates the binding, hands the toggle-row views to
 * a NotificationSettingsScreen and gives them an icon font. onViewCreated starts loadSettings,
 * which stores each settings result on the screen and binds once both are present.
 * showMailSettings and showPushSettings save one kind of settings, then reload through
 * saveSettings on success or show a network-error toast on error.
 */
package app.notification.settings

import app.analytics.AnalyticsEvent2
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import billing.ToastHelper
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import app.common.MultiTypeHandler
import app.core.ServiceProviderFactory
import databinding.FragmentNotificationSettingBinding
import injection.ComponentHolder
import logging.Logger3
import observer.ObserverHolder
import app.playback.TaskHolder
import app.util5.AppUtils
import viewmodel.ViewModelFactory

class NotificationSettingFragment : Fragment() {
    lateinit var binding: FragmentNotificationSettingBinding
    lateinit var notificationSettingView: NotificationSettingsScreen
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The factory lambda is read on first access of viewModel, so viewModelFactory must be
     * assigned in onCreate before anything touches viewModel, or the lateinit read throws.
     */
    val viewModel: NotificationSettingViewModel by viewModels { viewModelFactory }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment is not attached to a context.
        requireContext()
        val handler = MultiTypeHandler(ObserverHolder(25), TaskHolder(ServiceProviderFactory(ComponentHolder.applicationComponent(), 15)))
        viewModelFactory = ViewModelFactory(handler)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment returns binding.root and the framework
        // attaches it to container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_setting, container, false)

        // Each row binding exposes a toggleRow pair; the screen gets first, second or both per
        // row, and newAnswerRow, followerRow, rankRow and messageRow supply only second.
        notificationSettingView = NotificationSettingsScreen(this, binding).apply {
            newAnswerView = binding.newAnswerRow.toggleRow.second
            commentView = binding.commentRow.toggleRow.first
            answerView = binding.commentRow.toggleRow.second
            followView = binding.followRow.toggleRow.first
            mentionView = binding.followRow.toggleRow.second
            replyView = binding.replyRow.toggleRow.first
            questionersAnswerView = binding.replyRow.toggleRow.second
            editView = binding.editRow.toggleRow.first
            othersAnswerView = binding.editRow.toggleRow.second
            shareView = binding.shareRow.toggleRow.first
            likeView = binding.shareRow.toggleRow.second
            deleteView = binding.deleteRow.toggleRow.first
            cylaVanView = binding.deleteRow.toggleRow.second
            followerView = binding.followerRow.toggleRow.second
            bookmarkView = binding.bookmarkRow.toggleRow.first
            infoView = binding.bookmarkRow.toggleRow.second
            loadingView = binding.loadingRow.toggleRow.first
            pointHistoryView = binding.loadingRow.toggleRow.second
            notifyView = binding.notifyRow.toggleRow.first
            choiceView = binding.notifyRow.toggleRow.second
            rankView = binding.rankRow.toggleRow.second
            messageView = binding.messageRow.toggleRow.second
            pollView = binding.pollRow.toggleRow.first
            giftView = binding.pollRow.toggleRow.second
            badgeView = binding.badgeRow.toggleRow.first
            createdQuestionView = binding.badgeRow.toggleRow.second
        }

        // Every entry gets the same font and text rule below, so order does not matter; null
        // entries are skipped by the safe call.
        val iconViews = listOf(
            notificationSettingView.newAnswerView,
            notificationSettingView.commentView,
            notificationSettingView.answerView,
            notificationSettingView.followView,
            notificationSettingView.mentionView,
            notificationSettingView.replyView,
            notificationSettingView.questionersAnswerView,
            notificationSettingView.editView,
            notificationSettingView.othersAnswerView,
            notificationSettingView.shareView,
            notificationSettingView.likeView,
            notificationSettingView.deleteView,
            notificationSettingView.cylaVanView,
            notificationSettingView.followerView,
            notificationSettingView.bookmarkView,
            notificationSettingView.infoView,
            notificationSettingView.loadingView,
            notificationSettingView.pointHistoryView,
            notificationSettingView.choiceView,
            notificationSettingView.notifyView,
            notificationSettingView.rankView,
            notificationSettingView.messageView,
            notificationSettingView.pollView,
            notificationSettingView.giftView,
            notificationSettingView.badgeView,
            notificationSettingView.createdQuestionView
        )

        val screenContext = notificationSettingView.context
        val iconFont = Typeface.createFromAsset(screenContext.assets, "icomoon.ttf")
        iconViews.forEach {
            it?.apply {
                typeface = iconFont
                // Text depends only on the view id: ic_mail and ic_sp get their glyph strings from
                // resources, and a view with any other id has its text set to empty.
                text = when (id) {
                    R.id.ic_mail -> screenContext.getString(R.string.ic_mail)
                    R.id.ic_sp -> screenContext.getString(R.string.ic_sp)
                    else -> ""
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An exception from loadSettings is logged instead of propagating out of onViewCreated.
        try {
            loadSettings()
        } catch (e: Exception) {
            Logger3.logger.e(e)
        }
    }

    fun loadSettings() {
        // Each observer below hides the loading view when its own value arrives, so the first of
        // the two responses hides it even while the other is pending.
        notificationSettingView.showLoading()
        // Every call of loadSettings, including the one from saveSettings, registers another
        // observer on each LiveData, tied to the view lifecycle.
        viewModel.pushSettingsState.observe(viewLifecycleOwner, Observer {
            notificationSettingView.pushSettings = it
            notificationSettingView.hideLoading()
            // Whichever value arrives second triggers bindSettings: if mail arrives first, push is
            // still null and nothing binds; when push arrives both are set and the screen binds. A
            // null emission clears the field and skips binding.
            if (notificationSettingView.pushSettings != null && notificationSettingView.mailSettings != null) {
                notificationSettingView.bindSettings()
            }
        })

        viewModel.mailSettingsState.observe(viewLifecycleOwner, Observer {
            notificationSettingView.mailSettings = it
            notificationSettingView.hideLoading()
            if (notificationSettingView.pushSettings != null && notificationSettingView.mailSettings != null) {
                notificationSettingView.bindSettings()
            }
        })

        // The binding check above does not depend on which of these two requests returns first.
        viewModel.loadMailSettings()

        viewModel.loadPushSettings()
    }

    /**
     * Saves the given mail settings through the view model rather than displaying them;
     * NotificationSettingsSubscriber calls it with the entity it builds.
     */
    fun showMailSettings(params: MailSettingResponseEntity) {
        notificationSettingView.showLoading()
        // saveSettings runs loadSettings, which calls showLoading again, so the hideLoading that
        // follows hides that loading view right after the reload requests are sent.
        val onSuccess: () -> Unit = {
            saveSettings()
            notificationSettingView.hideLoading()
        }
        val onError: () -> Unit = {
            notificationSettingView.hideLoading()
            ToastHelper.showToast(this@NotificationSettingFragment, getString(R.string.networkerror_alertView_message))
        }
        viewModel.saveMailSettings(params, onSuccess, onError)
    }

    /**
     * Same flow as showMailSettings, but saves push settings through savePushSettings.
     */
    fun showPushSettings(params: PushSettingResponseEntity) {
        notificationSettingView.showLoading()
        val onSuccess: () -> Unit = {
            saveSettings()
            notificationSettingView.hideLoading()
        }
        val onError: () -> Unit = {
            notificationSettingView.hideLoading()
            ToastHelper.showToast(
                this@NotificationSettingFragment,
                getString(R.string.networkerror_alertView_message)
            )
        }
        viewModel.savePushSettings(params, onSuccess, onError)
    }

    /**
     * Runs after a successful save: it reloads both settings, shows the updated toast and posts an
     * analytics event. The toast and event happen even when loadSettings throws, because that
     * exception is caught and logged.
     */
    fun saveSettings() {
        try {
            loadSettings()
        } catch (e: Exception) {
            Logger3.logger.e(e)
        }
        ToastHelper.showToast(this@NotificationSettingFragment, getString(R.string.common_messsage_updated))

        AppUtils.postEvent(
            AnalyticsEvent2(
                AnalyticsEvent2.Params(
                    "update_notification_settings",
                    null
                )
            )
        )
    }
}
