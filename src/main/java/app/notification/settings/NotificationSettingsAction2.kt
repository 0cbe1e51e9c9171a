/*
 * Connects the settings view to RxJava, with its id choosing the direction and the kind of
 * settings. As an ObservableOnSubscribe it emits the owner's current push or mail settings once,
 * then completes. As a Consumer it wraps edited settings and hands them to the owner's parent
 * fragment.
 */
package app.notification.settings

import com.bratetra.alrovio.data.entity.MailNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.MailSettingResponseEntity
import com.bratetra.alrovio.data.entity.PushNotificationSettingsEntity
import com.bratetra.alrovio.data.entity.PushSettingResponseEntity
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import logging.ErrorReporter
import io.reactivex.rxjava3.functions.Consumer

class NotificationSettingsAction2(
    val owner: NotificationSettingsView,
    val id: Int
) : ObservableOnSubscribe<Any>, Consumer<Any> {

    /**
     * Id 1 goes to push and any other id goes to mail. A mismatched argument fails its cast
     * outside the try, which logs only a NullPointerException.
     */
    override fun accept(settings: Any) {
        when (id) {
            1 -> {
                val entity = PushSettingResponseEntity(
                    settings as PushNotificationSettingsEntity
                )
                try {
                    owner.parent.updatePushSettings(entity)
                } catch (e2: NullPointerException) {
                    ErrorReporter.instance.e(e2)
                }
            }
            else -> {
                val entity = MailSettingResponseEntity(
                    settings as MailNotificationSettingsEntity
                )
                try {
                    owner.parent.updateMailSettings(entity)
                } catch (e2: NullPointerException) {
                    ErrorReporter.instance.e(e2)
                }
            }
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Id 0 emits push and any other id emits mail; the owner's lateinit settings must already
        // be assigned when a subscriber arrives.
        when (id) {
            0 -> emitter.onNext(owner.pushSettings)
            else -> emitter.onNext(owner.mailSettings)
        }
        emitter.onComplete()
    }
}
