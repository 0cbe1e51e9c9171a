/*
 * Sets the sign-up user's profile timezone from the received timezone list in up to three passes.
 * The first pass matches the device zone ID. Next comes the first entry whose offset equals the
 * device's raw offset, then the entry with the smallest offset difference. Each later pass runs
 * only while the timezone is still null or empty, and a profile is created when the first value is
 * assigned.
 */
package com.bratetra.alrovio.ui.signup

import cn.AppLog
import com.bratetra.alrovio.data.entity.SignUpProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.entity.TimezonesEntity
import rx.functions.Action1
import java.util.TimeZone

/**
 *  端末のタイムゾーンに該当するものをプロフィールにセットします
 */
class SignUpLanguageEditTrekFragmentOnActivityCreatedClosure1x1(val signUpUser: SignUpUserEntity) : Action1<TimezonesEntity> {

    override fun call(response: TimezonesEntity) {
        val deviceTimezone = TimeZone.getDefault()
        // rawOffset is in milliseconds and ignores daylight saving, so this is seconds, e.g. 32400
        // for UTC+9, compared directly with each entry's index-2 value.
        val deviceOffset = deviceTimezone.rawOffset / 1000
        AppLog.tree.d("TimeZone id=${deviceTimezone.id}, offset=$deviceOffset")
        // 端末のタイムゾーンIDと一致するものがあればそれ
        for (timezone in response.timezones) {
            if (deviceTimezone.id == timezone[1]) {
                AppLog.tree.d("IDが一致")
                if (signUpUser.profile == null) signUpUser.profile = SignUpProfileEntity()
                signUpUser.profile?.timezone = timezone[1]
                break
            }
        }
        if (signUpUser.profile?.timezone.isNullOrEmpty()) {
            for (timezone in response.timezones) {
                // toInt throws if an entry's offset string is not an integer.
                val timezoneOffset = timezone[2].toInt()
                if (deviceOffset == timezoneOffset) {
                    AppLog.tree.d("offsetが一致")
                    if (signUpUser.profile == null) signUpUser.profile = SignUpProfileEntity()
                    signUpUser.profile?.timezone = timezone[1]
                    break
                }
            }
        }
        if (signUpUser.profile?.timezone.isNullOrEmpty()) {
            // Starting at Int.MAX_VALUE lets the first entry set the best so far, and strict <
            // keeps the earlier entry on ties; e.g. 19800 against 18000 then 21600 picks 18000.
            var offsetDiff = Int.MAX_VALUE
            for (timezone in response.timezones) {
                val timezoneOffset = timezone[2].toInt()
                val diff = Math.abs(deviceOffset - timezoneOffset)
                if (diff < offsetDiff) {
                    if (signUpUser.profile == null) signUpUser.profile = SignUpProfileEntity()
                    signUpUser.profile?.timezone = timezone[1]
                    offsetDiff = diff
                }
            }
            AppLog.tree.d("offsetが近い")
        }
        AppLog.tree.d("signUpUser.profile.timezone=${signUpUser.profile?.timezone}")
    }
}
