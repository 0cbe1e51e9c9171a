/*
 * Wires the notification settings views to click listeners and colors their text from the loaded
 * push and mail settings. The owning fragment supplies the binding whose loading container is
 * hidden or shown. bindSettings needs pushSettings and mailSettings assigned first. It then
 * attaches a numbered SettingsClickListener to every view, hands the push entity and two resolved
 * colors to PushActivityTextColorSubscriber, colors eleven views from the mail entity, and finally
 * hides the loading container.
 */
package app.notification.settings

import android.support.v4.media.session.GeneralUtils
import android.widget.TextView
import app.util6.AppUtils
import com.bratetra.alrovio.AppController
import com.bratetra.alrovio.R
import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import databinding.FragmentNotificationSettingsBinding
import executors.hide
import executors.show
import io.reactivex.rxjava3.core.Single
import logging.Logger
import subscribers.PushActivityTextColorSubscriber

class NotificationSettingsScreen(
    val parent: NotificationSettingFragment,
    binding: FragmentNotificationSettingsBinding
) {
    /**
     * Holds the AppController from AppUtils; the two color fields below call AppUtils again
     * instead of reading this field.
     */
    val resources: AppController = AppUtils.getAppController()
    /**
     * The primary and gray colors are resolved once at construction and shared by both the push
     * and the mail coloring in bindSettings.
     */
    val primaryColor = AppUtils.getAppController().getColor(R.color.primary)
    val blackColor = AppUtils.getAppController().getColor(R.color.black400)
    /**
     * Each NotificationSettingsSubscriber gets this screen and a distinct index from 0 to 3. The
     * two wrapped in Single.create run their subscribe logic anew for each subscriber of that
     * Single, not at construction.
     */
    val primaryColorSingle = Single.create(NotificationSettingsSubscriber(this, 0))

    /**
     * Must be assigned before bindSettings, which reads it; otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pushSettings : PushNotificationSettingsEntity
    val answerListener = NotificationSettingsSubscriber(this, 1)
    val blackColorSingle = Single.create(NotificationSettingsSubscriber(this, 2))
    /**
     * Has the same precondition as pushSettings; bindSettings reads it to color the eleven
     * mail-driven views.
     */
    lateinit var mailSettings: MailNotificationSettingsEntity
    val infoListener = NotificationSettingsSubscriber(this, 3)

    /**
     * Every view field is nullable and bindSettings uses safe calls, so a view left null gets no
     * listener and no color, without any error.
     */
    var answerView: TextView? = null
    var newAnswerView: TextView? = null
    var likeView: TextView? = null
    var followerView: TextView? = null
    var mentionView: TextView? = null
    var followView: TextView? = null
    var commentView: TextView? = null
    var replyView: TextView? = null
    var createdQuestionView: TextView? = null
    var shareView: TextView? = null
    var questionersAnswerView: TextView? = null
    var editView: TextView? = null
    var deleteView: TextView? = null
    var othersAnswerView: TextView? = null
    var cylaVanView: TextView? = null
    var bookmarkView: TextView? = null
    var pointHistoryView: TextView? = null
    var badgeView: TextView? = null
    var choiceView: TextView? = null
    var rankView: TextView? = null
    var giftView: TextView? = null
    var infoView: TextView? = null
    var notifyView: TextView? = null
    var loadingView: TextView? = null
    var pollView: TextView? = null
    var messageView: TextView? = null

    fun bindSettings() {
        // The number passed to each listener selects which setting it toggles.
        newAnswerView?.setOnClickListener(
            SettingsClickListener(
                this,
                20
            )
        )
        commentView?.setOnClickListener(
            SettingsClickListener(
                this,
                5
            )
        )
        answerView?.setOnClickListener(
            SettingsClickListener(
                this,
                12
            )
        )
        followView?.setOnClickListener(
            SettingsClickListener(
                this,
                13
            )
        )
        mentionView?.setOnClickListener(
            SettingsClickListener(
                this,
                14
            )
        )
        replyView?.setOnClickListener(
            SettingsClickListener(
                this,
                15
            )
        )
        questionersAnswerView?.setOnClickListener(
            SettingsClickListener(
                this,
                16
            )
        )
        editView?.setOnClickListener(
            SettingsClickListener(
                this,
                17
            )
        )
        othersAnswerView?.setOnClickListener(
            SettingsClickListener(
                this,
                18
            )
        )
        shareView?.setOnClickListener(
            SettingsClickListener(
                this,
                19
            )
        )
        likeView?.setOnClickListener(
            SettingsClickListener(
                this,
                21
            )
        )
        deleteView?.setOnClickListener(
            SettingsClickListener(
                this,
                22
            )
        )
        cylaVanView?.setOnClickListener(
            SettingsClickListener(
                this,
                23
            )
        )
        followerView?.setOnClickListener(
            SettingsClickListener(
                this,
                24
            )
        )
        bookmarkView?.setOnClickListener(
            SettingsClickListener(
                this,
                25
            )
        )
        infoView?.setOnClickListener(
            SettingsClickListener(
                this,
                0
            )
        )
        loadingView?.setOnClickListener(
            SettingsClickListener(
                this,
                1
            )
        )
        pointHistoryView?.setOnClickListener(
            SettingsClickListener(
                this,
                2
            )
        )
        notifyView?.setOnClickListener(
            SettingsClickListener(
                this,
                3
            )
        )
        choiceView?.setOnClickListener(
            SettingsClickListener(
                this,
                4
            )
        )
        rankView?.setOnClickListener(
            SettingsClickListener(
                this,
                6
            )
        )
        messageView?.setOnClickListener(
            SettingsClickListener(
                this,
                7
            )
        )
        pollView?.setOnClickListener(
            SettingsClickListener(
                this,
                8
            )
        )
        giftView?.setOnClickListener(
            SettingsClickListener(
                this,
                9
            )
        )
        badgeView?.setOnClickListener(
            SettingsClickListener(
                this,
                10
            )
        )
        createdQuestionView?.setOnClickListener(
            SettingsClickListener(
                this,
                11
            )
        )

        val push = pushSettings
        // Each color is wrapped in an observable and read back with blockingSingleOrDefault, with
        // -1 as the fallback argument, then cast to Number and turned into an Int; a non-numeric
        // result would throw ClassCastException at the cast.
        val pushPrimaryObservable = GeneralUtils.toObservable(primaryColor)
        val pushBlackObservable = GeneralUtils.toObservable(blackColor)
        val pushPrimaryColor = (GeneralUtils.blockingSingleOrDefault(pushPrimaryObservable, -1) as Number).toInt()
        val pushBlackColor = (GeneralUtils.blockingSingleOrDefault(pushBlackObservable, -1) as Number).toInt()
        // The push entity is emitted to PushActivityTextColorSubscriber, which receives both
        // resolved colors and the entity, so push-driven coloring happens in that subscriber
        // rather than in this method.
        GeneralUtils.toObservable(push).subscribe(PushActivityTextColorSubscriber(this, pushPrimaryColor, pushBlackColor, push))

        // The mail path derives its own pair of colors the same way instead of reusing
        // pushPrimaryColor and pushBlackColor.
        val mail = mailSettings
        val mailPrimaryObservable = GeneralUtils.toObservable(primaryColor)
        val mailBlackObservable = GeneralUtils.toObservable(blackColor)
        val mailPrimaryColor = (GeneralUtils.blockingSingleOrDefault(mailPrimaryObservable, -1) as Number).toInt()
        val mailBlackColor = (GeneralUtils.blockingSingleOrDefault(mailBlackObservable, -1) as Number).toInt()
        // Enabled mail settings use the primary color, disabled ones the gray color.
        if (mail.answerActivity) {
            answerView?.setTextColor(mailPrimaryColor)
        } else {
            answerView?.setTextColor(mailBlackColor)
        }
        if (mail.choiceActivity) {
            choiceView?.setTextColor(mailPrimaryColor)
        } else {
            choiceView?.setTextColor(mailBlackColor)
        }
        if (mail.mentionActivity) {
            mentionView?.setTextColor(mailPrimaryColor)
        } else {
            mentionView?.setTextColor(mailBlackColor)
        }
        if (mail.questionersAnswerActivity) {
            questionersAnswerView?.setTextColor(mailPrimaryColor)
        } else {
            questionersAnswerView?.setTextColor(mailBlackColor)
        }
        if (mail.othersAnswerActivity) {
            othersAnswerView?.setTextColor(mailPrimaryColor)
        } else {
            othersAnswerView?.setTextColor(mailBlackColor)
        }
        if (mail.likeActivity) {
            likeView?.setTextColor(mailPrimaryColor)
        } else {
            likeView?.setTextColor(mailBlackColor)
        }
        if (mail.cylaVanActivity) {
            cylaVanView?.setTextColor(mailPrimaryColor)
        } else {
            cylaVanView?.setTextColor(mailBlackColor)
        }
        if (mail.info) {
            infoView?.setTextColor(mailPrimaryColor)
        } else {
            infoView?.setTextColor(mailBlackColor)
        }
        if (mail.pointHistoryActivity) {
            pointHistoryView?.setTextColor(mailPrimaryColor)
        } else {
            pointHistoryView?.setTextColor(mailBlackColor)
        }
        if (mail.giftActivity) {
            giftView?.setTextColor(mailPrimaryColor)
        } else {
            giftView?.setTextColor(mailBlackColor)
        }
        // createdQuestionToFollower drives createdQuestionView; views such as newAnswerView,
        // commentView or bookmarkView get no mail color in this method.
        if (mail.createdQuestionToFollower) {
            createdQuestionView?.setTextColor(mailPrimaryColor)
        } else {
            createdQuestionView?.setTextColor(mailBlackColor)
        }
        // The loading container is hidden only after all listeners and colors are applied; an
        // exception earlier in bindSettings, such as an unset lateinit, leaves it showing.
        hideLoading()
    }

    fun hideLoading() {
        // Any Exception from reaching the fragment's binding or hiding the container is logged
        // instead of thrown to the caller.
        try {
            parent.binding.loadingContainer.hide()
        } catch (exception: Exception) {
            Logger.e(exception)
        }
    }

    fun showLoading() {
        // This uses the same guard as hideLoading: any Exception while showing the container is
        // logged and swallowed.
        try {
            parent.binding.loadingContainer.show()
        } catch (exception: Exception) {
            Logger.e(exception)
        }
    }
}
