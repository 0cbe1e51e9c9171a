/*
 * Runs the notification settings screen. onCreate builds a view-model factory, onCreateView
 * inflates the layout and hands its text views to a NotificationSettingsView, and onViewCreated
 * starts observing push and mail settings. Loading is shown before each fetch or update, and the
 * result handlers and numbered NotificationSettingsAction callbacks hide it again. A successful
 * update calls saveSettings, which refetches both settings, shows a toast and logs an analytics
 * event. viewModelFactory must be assigned before viewModel is first read, because the lazy
 * delegate pulls the factory through NotificationSettingsAction(this, 0).
 */
package app.notification.settings

import app.analytics.SettingsLogs
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import injection.ComponentHolder
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import com.bratetra.alrovio.di.component.ApplicationComponent
import app.binding.ComponentBinding
import tracking.Analytics
import com.bratetra.alrovio.kotlin.showToast
import app.di.providers.ModuleProvider
import logging.ErrorReporter
import com.bratetra.alrovio.di.component.newApiClient
import javax.inject.Provider
import repository.AccountRepository
import app.di.providers.ServiceModule
import viewmodel.ViewModelFactory

class NotificationSettingsFragment : Fragment() {
    lateinit var notificationSettingView: NotificationSettingsView
    lateinit var binding: ComponentBinding

    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The unchecked cast holds because branch 0 of NotificationSettingsAction returns
     * viewModelFactory. The factory is fetched only on the first access to viewModel, which is
     * after onCreate has assigned it.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: NotificationSettingsViewModel by viewModels(
            factoryProducer = NotificationSettingsAction(this, 0) as () -> ViewModelProvider.Factory)

    /**
     * Shows loading and registers handler 0 for push and handler 1 for mail before refreshing.
     * Each call creates new Observer instances.
     */
    fun bindViewModel() {
        notificationSettingView.showLoading()
        // Observer wraps the handler as a function. Handler index 0 casts the value to push
        // settings, and any other index casts it to mail settings.
        viewModel.pushSettings.observe(viewLifecycleOwner, Observer(NotificationSettingsResultHandler(this, 0)))

        viewModel.mailSettings.observe(viewLifecycleOwner, Observer(NotificationSettingsResultHandler(this, 1)))

        // Both fetches start after the observers are attached. The view binds its rows only once
        // both results have arrived, in whichever order.
        viewModel.refreshPush()
        viewModel.refreshMail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext throws IllegalStateException when the fragment has no context, so
        // creation stops there in that case.
        requireContext()
        val component: ApplicationComponent = ComponentHolder.component()
        // The Provider creates a NotificationSettingsViewModel backed by an AccountRepository over
        // the component's API client whenever the factory asks for one.
        viewModelFactory = ViewModelFactory(Provider { NotificationSettingsViewModel(AccountRepository(component.newApiClient)) })
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_setting, container, false)
        notificationSettingView = NotificationSettingsView(this, binding)
        // Each section's included layout supplies one or two text views. These become the rows the
        // settings view fills later.
        with(notificationSettingView) {
            questionRow = binding.sectionA.contentBinding.textView
            chatRow = binding.sectionB.item.secondText
            answerActivityView = binding.sectionB.item.firstText
            followRow = binding.sectionH.content.secondText
            mentionActivityView = binding.sectionH.content.firstText
            noticeRow = binding.sectionK.contentItem.secondText
            questionersAnswerView = binding.sectionK.contentItem.firstText
            reportRow = binding.sectionI.embeddedView.secondText
            othersAnswerView = binding.sectionI.embeddedView.firstText
            deleteRow = binding.sectionG.contentView.secondText
            likeActivityView = binding.sectionG.contentView.firstText
            blockRow = binding.sectionC.innerBinding.secondText
            cylaVanView = binding.sectionC.innerBinding.firstText
            languageRow = binding.sectionM.item.textView
            themeRow = binding.sectionF.contentSection.secondText
            infoView = binding.sectionF.contentSection.firstText
            privacyRow = binding.sectionL.contentBinding.secondText
            pointHistoryView = binding.sectionL.contentBinding.firstText
            accountRow = binding.sectionO.viewModel.secondText
            choiceActivityView = binding.sectionO.viewModel.firstText
            emailRow = binding.sectionN.innerBinding.textView
            pushRow = binding.sectionJ.includedLayout.textView
            soundRow = binding.sectionE.item.secondText
            giftActivityView = binding.sectionE.item.firstText
            vibrationRow = binding.sectionD.viewModel.secondText
            createdQuestionToFollowerView = binding.sectionD.viewModel.firstText
        }

        // Set font family
        val context = requireContext()
        // This icon font is applied to every non-null row collected below.
        val f = Typeface.createFromAsset(context.assets, "icomoon.ttf")
        val rows = ArrayList<TextView?>()
        with(notificationSettingView) {
            rows.add(questionRow)
            rows.add(chatRow)
            rows.add(answerActivityView)
            rows.add(followRow)
            rows.add(mentionActivityView)
            rows.add(noticeRow)
            rows.add(questionersAnswerView)
            rows.add(reportRow)
            rows.add(othersAnswerView)
            rows.add(deleteRow)
            rows.add(likeActivityView)
            rows.add(blockRow)
            rows.add(cylaVanView)
            rows.add(languageRow)
            rows.add(themeRow)
            rows.add(infoView)
            rows.add(privacyRow)
            rows.add(pointHistoryView)
            rows.add(choiceActivityView)
            rows.add(accountRow)
            rows.add(emailRow)
            rows.add(pushRow)
            rows.add(soundRow)
            rows.add(giftActivityView)
            rows.add(vibrationRow)
            rows.add(createdQuestionToFollowerView)
        }
        // Every non-null row gets the icon font. Rows with id ic_sp or ic_mail get their icon
        // string, and every other row has its text replaced, overwriting whatever the layout set.
        for (r in rows) {
            if (r != null) {
                r.typeface = f
                r.text = when (r.id) {
                    R.id.ic_sp -> context.getString(R.string.ic_sp)
                    R.id.ic_mail -> context.getString(R.string.ic_mail)
                    else -> ""
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exceptions from binding are reported instead of thrown, so the screen stays up without
        // data.
        try {
            bindViewModel()
        } catch (e: Exception) {
            ErrorReporter.e(e)
        }
    }

    /**
     * Actions 1 and 2 are passed as the two callbacks. Index 1 saves and hides loading, and index
     * 2 hides loading and toasts a network error.
     */
    fun updateMailSettings(params: MailSettingResponseEntity) {
        notificationSettingView.showLoading()
        viewModel.updateMailNotification(
                params,
                NotificationSettingsAction(this, 1),
                NotificationSettingsAction(this, 2))
    }

    /**
     * Follows the same flow as the mail update with indices 3 and 4. Index 4 falls to the else
     * branch of NotificationSettingsAction, which behaves like index 2.
     */
    fun updatePushSettings(params: PushSettingResponseEntity) {
        notificationSettingView.showLoading()
        viewModel.updatePushNotification(
                params,
                NotificationSettingsAction(this, 3),
                NotificationSettingsAction(this, 4))
    }

    /**
     * Reloads both settings through bindViewModel, then confirms with a toast and logs an
     * update_notification_settings event. The toast and event are sent even when binding threw and
     * was reported.
     */
    fun saveSettings() {
        try {
            bindViewModel()
        } catch (e: Exception) {
            ErrorReporter.e(e)
        }
        showToast(getString(R.string.common_messsage_updated))

        Analytics.send(SettingsLogs(
                SettingsLogs.Params("update_notification_settings", null)))
    }
}
