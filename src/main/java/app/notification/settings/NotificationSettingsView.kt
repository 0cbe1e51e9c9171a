/*
 * Holds the notification settings screen's text rows, its loaded push and mail settings and two
 * text colors, and paints the rows to match the settings. bindViews gives each row a click handler
 * with its own code, hands the push settings to PushSettingsConsumer, colors the mail rows itself,
 * then hides the root view. The four NotificationSettingsAction2 objects built at construction
 * read pushSettings and mailSettings only when subscribed to or called. Both must therefore be
 * assigned before bindViews runs or before those observables are subscribed to.
 */
package app.notification.settings

import android.widget.TextView
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import io.reactivex.rxjava3.core.Observable
import androidx.core.content.ContextCompat
import common.AppContextHolder
import executors.ViewUtils
import logging.ErrorReporter
import android.support.v4.media.session.GeneralUtils
import f3.PushSettingsConsumer
import app.binding.ComponentBinding

class NotificationSettingsView(
    val parent: NotificationSettingsFragment,
    binding: ComponentBinding,
) {
    /**
     * Rows stay null until assigned elsewhere; every use goes through ?., so an unassigned row is
     * skipped in both click binding and coloring.
     */
    var cylaVanView: TextView? = null
    var emailRow: TextView? = null
    var createdQuestionToFollowerView: TextView? = null
    var choiceActivityView: TextView? = null
    var soundRow: TextView? = null
    var noticeRow: TextView? = null
    var deleteRow: TextView? = null
    var blockRow: TextView? = null
    var reportRow: TextView? = null
    var chatRow: TextView? = null
    var privacyRow: TextView? = null
    var giftActivityView: TextView? = null
    var answerActivityView: TextView? = null
    var pointHistoryView: TextView? = null
    var themeRow: TextView? = null
    var mentionActivityView: TextView? = null
    var languageRow: TextView? = null
    var othersAnswerView: TextView? = null
    var accountRow: TextView? = null
    var vibrationRow: TextView? = null
    var pushRow: TextView? = null
    var questionersAnswerView: TextView? = null
    var followRow: TextView? = null
    var infoView: TextView? = null
    var likeActivityView: TextView? = null
    var questionRow: TextView? = null

    /**
     * Assigned after each load arrives; reading either one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pushSettings: PushNotificationSettingsEntity
    lateinit var mailSettings: MailNotificationSettingsEntity

    /** Whether both settings have arrived (each request answers on its own). */
    fun hasBothSettings() = ::pushSettings.isInitialized && ::mailSettings.isInitialized

    /**
     * Hides the parent binding's root view; any exception on the way is logged and the method
     * returns normally.
     */
    fun hideLoading() {
        try {
            ViewUtils.hide(
                parent.binding.rootView
            )
        } catch (e2: java.lang.Exception) {
            ErrorReporter.instance.e(e2)
            return
        }
        return
    }

    fun bindViews() {
        // The 26 rows receive the codes 0 to 25, each code once, so a handler's code identifies
        // exactly one row; changing a code means checking FooterFetchLambda, which receives it.
        questionRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                20
            )
        )
        chatRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                5
            )
        )
        answerActivityView?.setOnClickListener(
            FooterFetchLambda(
                this,
                12
            )
        )
        followRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                13
            )
        )
        mentionActivityView?.setOnClickListener(
            FooterFetchLambda(
                this,
                14
            )
        )
        noticeRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                15
            )
        )
        questionersAnswerView?.setOnClickListener(
            FooterFetchLambda(
                this,
                16
            )
        )
        reportRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                17
            )
        )
        othersAnswerView?.setOnClickListener(
            FooterFetchLambda(
                this,
                18
            )
        )
        deleteRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                19
            )
        )
        likeActivityView?.setOnClickListener(
            FooterFetchLambda(
                this,
                21
            )
        )
        blockRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                22
            )
        )
        cylaVanView?.setOnClickListener(
            FooterFetchLambda(
                this,
                23
            )
        )
        languageRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                24
            )
        )
        themeRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                25
            )
        )
        infoView?.setOnClickListener(
            FooterFetchLambda(
                this,
                0
            )
        )
        privacyRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                1
            )
        )
        pointHistoryView?.setOnClickListener(
            FooterFetchLambda(
                this,
                2
            )
        )
        accountRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                3
            )
        )
        choiceActivityView?.setOnClickListener(
            FooterFetchLambda(
                this,
                4
            )
        )
        emailRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                6
            )
        )
        pushRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                7
            )
        )
        soundRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                8
            )
        )
        giftActivityView?.setOnClickListener(
            FooterFetchLambda(
                this,
                9
            )
        )
        vibrationRow?.setOnClickListener(
            FooterFetchLambda(
                this,
                10
            )
        )
        createdQuestionToFollowerView?.setOnClickListener(
            FooterFetchLambda(
                this,
                11
            )
        )
        // Reads the lateinit push settings; if they are not yet assigned this throws, so no rows
        // are colored past this point and hideLoading is never reached.
        val pushNotificationSettings = pushSettings
        // Enabled and disabled text colors, -1 when no value is emitted
        val primaryObservable = GeneralUtils.toObservable(primaryColor)
        val secondaryObservable = GeneralUtils.toObservable(secondaryColor)
        // Cast through Number so any boxed numeric type the helper returns becomes an Int; a
        // non-numeric value would throw ClassCastException.
        val intValue =
            ((GeneralUtils.blockingSingleOrDefault(
                primaryObservable,
                -1
            )) as Number).toInt()
        // Same derivation for the disabled color, taken from secondaryColor.
        val intValue2 =
            ((GeneralUtils.blockingSingleOrDefault(
                secondaryObservable,
                -1
            )) as Number).toInt()
        // The push entity and both colors go to PushSettingsConsumer, which is subscribed to an
        // observable over that same entity; the mail rows below are colored here instead.
        GeneralUtils.toObservable(pushNotificationSettings).subscribe(
            PushSettingsConsumer(
                this,
                intValue,
                intValue2,
                pushNotificationSettings
            )
        )
        // The local shadows the lateinit property; it throws here if the mail settings have not
        // arrived, leaving the root view unhidden.
        val mailSettings = this.mailSettings
        val primaryMailObservable = GeneralUtils.toObservable(primaryColor)
        val secondaryMailObservable = GeneralUtils.toObservable(secondaryColor)
        // The colors are derived again from fresh observables exactly as for push, so intValue3
        // and intValue4 match intValue and intValue2 whenever the helper returns the same result
        // for the same color.
        val intValue3 =
            ((GeneralUtils.blockingSingleOrDefault(
                primaryMailObservable,
                -1
            )) as Number).toInt()
        val intValue4 =
            ((GeneralUtils.blockingSingleOrDefault(
                secondaryMailObservable,
                -1
            )) as Number).toInt()

        // Each of the eleven mail flags picks one row's color: true gives the enabled color and
        // false the disabled one. For example, answerActivity false paints answerActivityView with
        // intValue4, the value from R.color.black400 when the helper emits it.
        if (mailSettings.answerActivity) {
            answerActivityView?.setTextColor(intValue3)
        } else {
            answerActivityView?.setTextColor(intValue4)
        }
        if (mailSettings.choiceActivity) {
            choiceActivityView?.setTextColor(intValue3)
        } else {
            choiceActivityView?.setTextColor(intValue4)
        }
        if (mailSettings.mentionActivity) {
            mentionActivityView?.setTextColor(intValue3)
        } else {
            mentionActivityView?.setTextColor(intValue4)
        }
        if (mailSettings.questionersAnswerActivity) {
            questionersAnswerView?.setTextColor(intValue3)
        } else {
            questionersAnswerView?.setTextColor(intValue4)
        }
        if (mailSettings.othersAnswerActivity) {
            othersAnswerView?.setTextColor(intValue3)
        } else {
            othersAnswerView?.setTextColor(intValue4)
        }
        if (mailSettings.likeActivity) {
            likeActivityView?.setTextColor(intValue3)
        } else {
            likeActivityView?.setTextColor(intValue4)
        }
        if (mailSettings.cylaVanActivity) {
            cylaVanView?.setTextColor(intValue3)
        } else {
            cylaVanView?.setTextColor(intValue4)
        }
        if (mailSettings.info) {
            infoView?.setTextColor(intValue3)
        } else {
            infoView?.setTextColor(intValue4)
        }
        if (mailSettings.pointHistoryActivity) {
            pointHistoryView?.setTextColor(intValue3)
        } else {
            pointHistoryView?.setTextColor(intValue4)
        }
        if (mailSettings.giftActivity) {
            giftActivityView?.setTextColor(intValue3)
        } else {
            giftActivityView?.setTextColor(intValue4)
        }
        if (mailSettings.createdQuestionToFollower) {
            createdQuestionToFollowerView?.setTextColor(intValue3)
        } else {
            createdQuestionToFollowerView?.setTextColor(intValue4)
        }
        // Reached only when both settings were readable; the root view is hidden after every mail
        // row is colored.
        hideLoading()
        return
    }

    /**
     * Shows the parent binding's root view, logging and swallowing any exception just as
     * hideLoading does.
     */
    fun showLoading() {
        try {
            ViewUtils.show(
                parent.binding.rootView
            )
        } catch (e2: java.lang.Exception) {
            ErrorReporter.instance.e(e2)
            return
        }
        return
    }

    val appController: AppController = AppContextHolder.getInstance()
    /**
     * Both colors are resolved once, at construction, from the app context; bindViews uses
     * primaryColor for enabled settings and secondaryColor for disabled ones.
     */
    val primaryColor: Int = ContextCompat.getColor(
        AppContextHolder.getInstance(),
        R.color.primary
    )
    val secondaryColor: Int = ContextCompat.getColor(
        AppContextHolder.getInstance(),
        R.color.black400
    )

    /**
     * Id 1 routes accepted values to parent.updatePushSettings; the argument must be a
     * PushNotificationSettingsEntity.
     */
    val pushSettingsConsumer: NotificationSettingsAction2 =
        NotificationSettingsAction2(
            this,
            1
        )
    /**
     * Observable.create runs the id-2 subscribe for each subscriber, so every subscription emits
     * whatever mailSettings holds at that moment, then completes.
     */
    val mailSettingsSingle = Observable.create(
        NotificationSettingsAction2(
            this,
            2
        )
    )
    /**
     * Id 3 falls to the mail branch of accept, sending a MailSettingResponseEntity to
     * parent.updateMailSettings.
     */
    val mailSettingsConsumer: NotificationSettingsAction2 =
        NotificationSettingsAction2(
            this,
            3
        )

    /**
     * Id 0 is the only id that emits push settings; like mailSettingsSingle, it reads the property
     * at subscription time, not when this field is built.
     */
    val pushSettingsSingle = Observable.create(
        NotificationSettingsAction2(
            this,
            0
        )
    )
}
