package com.bratetra.alrovio.data.realm.signUp

import io.realm.RealmList
import io.realm.RealmObject

open class RealmSignUp : RealmObject() {
        var platform: String = "android"
        var email: String? = ""
        var name: String? = ""
        var description: String = ""
        var password: String? = ""
        var passwordConfirmation: String? = ""
        /**
         * Tokens default to null, unlike the empty-string fields above.
         */
        var lang8Token: String? = null
        var oauthFrom: String = ""
        var facebookToken: String? = null
        var twitterToken: String? = null
        var twitterSecret: String? = null
        var googleOauth2Token: String? = null
        /**
         * Terms defaults to the string "1", not a Boolean.
         */
        var terms: String = "1"
        /**
         * Nested objects and lists start non-null, so callers fill them without null checks.
         */
        var profileAttr: RealmProfileAttributes = RealmProfileAttributes()
        var nativeLanguages: RealmList<RealmNativeLanguage> = RealmList()
        var ixbeVo: RealmList<RealmIxbeVo> = RealmList()
        var mailSettingAttr: RealmMailSettingAttributes = RealmMailSettingAttributes()
        var notificationAttr: RealmList<RealmNotificationAttributes> = RealmList()
}
