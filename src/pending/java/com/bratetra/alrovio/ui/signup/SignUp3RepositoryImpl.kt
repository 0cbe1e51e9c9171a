/*
 * Keeps a sign-up draft in SignUpInfoPref and assembles the sign-up request from it. Each method
 * passes i_2.d a callback with LATEST backpressure; the three save methods read the stored info,
 * change some fields, write it back with putInfo and emit it, while getSignUpParam only reads.
 * Each callback emits one value, then completes.
 */
package com.bratetra.alrovio.ui.signup

import com.bratetra.alrovio.data.entity.LanguageParamEntity
import com.bratetra.alrovio.data.entity.NotificationAttributeEntity
import com.bratetra.alrovio.data.entity.SignUpMailSettingEntity
import com.bratetra.alrovio.data.entity.SignUpProfileEntity
import com.bratetra.alrovio.data.entity.SignUpUserEntity
import com.bratetra.alrovio.data.preference.SignUpInfoEntity
import com.bratetra.alrovio.data.preference.SignUpInfoPref
import com.bratetra.alrovio.util.PreferencesManager

import km.e_2

import rx.i_2

class SignUp3RepositoryImpl : SignUp3Repository {
    // DataStore
    override fun saveFbToken(token: String): i_2<SignUpInfoEntity> {
        return i_2.d({ subscriber ->
            val info = SignUpInfoPref.info
            info.facebookToken = token
            // Clearing the Twitter fields leaves the draft with only one of the two providers'
            // tokens; saveTwToken does the reverse, and neither touches the Google token.
            info.twitterSecret = null
            info.twitterToken = null
            // getSignUpParam copies this tag unchanged into the request's oauthFrom.
            info.oauthFrom = "facebook"
            SignUpInfoPref.putInfo(info)

            subscriber.onNext(info)
            subscriber.onCompleted()
        }, e_2.BackpressureMode.LATEST)
    }

    override fun saveTwToken(token: String, secret: String): i_2<SignUpInfoEntity> {
        return i_2.d({ subscriber ->
            val info = SignUpInfoPref.info
            info.facebookToken = null
            info.twitterSecret = secret
            info.twitterToken = token
            info.oauthFrom = "twitter"
            SignUpInfoPref.putInfo(info)

            subscriber.onNext(info)
            subscriber.onCompleted()
        }, e_2.BackpressureMode.LATEST)
    }

    override fun saveBasicInfo(name: String?, email: String?, password: String?): i_2<SignUpInfoEntity> {
        return i_2.d({ subscriber ->
            val info = SignUpInfoPref.info
            // Every field is overwritten, so a null argument, the interface default, erases a
            // value stored earlier.
            info.name = name
            info.email = email
            info.password = password
            // Confirmation always mirrors the password here.
            info.passwordConfirmation = password
            SignUpInfoPref.putInfo(info)

            subscriber.onNext(info)
            subscriber.onCompleted()
        }, e_2.BackpressureMode.LATEST)
    }

    override fun getSignUpParam(): i_2<SignUpUserEntity> {
        return i_2.d({ subscriber ->
            val info = SignUpInfoPref.info

            // Mail opt-in is always sent as true, whatever the draft holds.
            val mailSetting = SignUpMailSettingEntity(receiveEmailMessages = true)
            val registId = PreferencesManager.getRegistrationId()
            // Built every time; the token check further down decides whether it is attached.
            val notification = NotificationAttributeEntity(registId, "android", "", "")
            val profile = SignUpProfileEntity()
            profile.interfaceId = 1

            // Each draft language becomes a LanguageParamEntity flagged true for native and false
            // for study: id 3 at level 5 in nativeLanguages gives (3, 5, true). An empty draft
            // list gives an empty list.
            val nativeLang = arrayListOf<LanguageParamEntity>()
            for (lang in info.nativeLanguages) {
                val languageId: Long = lang.languageId
                val learningLevel: Long = lang.learningLevel
                nativeLang.add(LanguageParamEntity(languageId, learningLevel, true))
            }

            val studyLang = arrayListOf<LanguageParamEntity>()
            for (lang in info.studyLanguages) {
                val languageId: Long = lang.languageId
                val learningLevel: Long = lang.learningLevel
                studyLang.add(LanguageParamEntity(languageId, learningLevel, false))
            }

            val user = SignUpUserEntity()
            user.name = info.name
            user.email = info.email
            user.password = info.password
            // Taken from password rather than a stored confirmation, so the pair always matches.
            user.passwordConfirmation = info.password
            user.facebookToken = info.facebookToken
            user.twitterToken = info.twitterToken
            user.twitterTokenSecret = info.twitterSecret
            user.oauthFrom = info.oauthFrom
            user.googleOauth2Token = info.googleOauth2Token

            // default value
            user.termsOfUse = "1"
            user.platform = "android"
            user.mailSetting = mailSetting
            // If the device token is empty, send no notification object.
            if (notification.token == "") {
                user.notificationAttributes = null
            } else {
                // Otherwise the list holds just this one entry.
                user.notificationAttributes = mutableListOf(notification)
            }
            user.profile = profile
            // New lists are assigned first, so the ?.addAll calls always run and both fields end
            // up non-null, and empty when the draft has no languages.
            user.nativeLanguages = ArrayList()
            user.studyLanguages = ArrayList()
            user.nativeLanguages?.addAll(nativeLang)
            user.studyLanguages?.addAll(studyLang)

            subscriber.onNext(user)
            subscriber.onCompleted()
        }, e_2.BackpressureMode.LATEST)
    }
}
