/*
 * Holds a user's profile, premium flags, activity counters and point figures as a mutable data
 * class, and derives display data from them. Language and country id lists are resolved through
 * LanguageRegistry and CountryInfoManager on every property read, so nothing is cached and results
 * follow the registries' current contents. getHashId maps the type string plus id to a stable
 * bucket from 0 to 99. The remaining helpers answer yes/no questions about premium access,
 * emptiness, streamer status and whether the user is in the top share of a native language.
 */
package com.bratetra.alrovio.data.preference

import com.bratetra.alrovio.data.LanguageInfo
import com.bratetra.alrovio.data.entity.RankMeterEntity
import java.security.MessageDigest
import app.country.LanguageRegistry
import com.bratetra.alrovio.ui.CountryInfo
import com.bratetra.alrovio.ui.CountryInfoManager

/**
 * ユーザ情報オブジェクト
 */
data class UserPrefEntity(
        /** ユーザーID */
        var id: Long = 0,
        /** ユーザー名 */
        var name: String? = null,
        /** ユーザーを識別するアイコンのURL */
        var imageUrl: String? = null,
        /** 有料会員かどうかを表す */
        var isPremium: Boolean = false,
        /** プロ会員かどうかを表す */
        var isPremiumPro: Boolean = false,
        var premiumTrial: Boolean = false,
        /** プレミアムの発行元を表すプラットフォーム */
        var premiumPlatform: String? = null,
        /** 母国語一覧 */
        var nativeLanguages: List<LanguagePrefEntity> = mutableListOf(),
        /** 学習言語一覧 */
        var studyLanguages: List<LanguagePrefEntity> = mutableListOf(),
        /** ユーザーの興味の対象になっている国のリスト */
        var userInterestedCountries: List<CountryPrefEntity> = mutableListOf(),
        var wellknownCountry: CountryPrefEntity = CountryPrefEntity(),
        /** 投稿した質問の数 */
        var numberOfQuestions: Long = 0,
        /** 回答した数 */
        var numberOfAnswers: Long = 0,
        /** いいねの数 */
        var numberOfLikes: Long = 0,
        /** ブックマークの数 */
        var numberOfBookmarks: Long = 0,
        var numberOfFeaturedAnswers: Long = 0,
        var numberOfQuickResponses: Long = 0,
        var numberOfHomework: Long = 0,
        var session: SessionPrefEntity = SessionPrefEntity(),

        var quickPoint: Long = 0,
        var quickPointLevel: Long = 0,
        var quickPointThresholdPoint: Long = 0,
        var nextQuickPointLevelThresholdPoint: Long = 0,
        var quickPointTopPercentage: Double = 0.0,
        var timezone: String? = null,
        var email: String? = null,
        var canAnswerIxbeVoQuestions: Boolean = false,
        var canAnswerIxbeVoQuestionsRequiredPoints: Int = 0,
        var canHaveManyStudyLanguages: Boolean = false,
        var countryInfoFromCurrency: List<CountryInfo> = emptyList(),
        var isPremiumRegistered: Boolean = false,
        var followingCount: Int = 0,
        var followersCount: Int = 0,
        var rankMeter: RankMeterEntity? = null,
        var requiredPremiumTrial: Boolean = false,
        /** ギフトのコインをサーバーから取得するかどうか（未設定は保存済みのコインを使う） */
        var enableGiftCoin: Boolean? = null,
        /** 受講中のTrekコースのコード（受講していなければnull） */
        var trekCourseCode: String? = null,
) {
    /**
     * プレミアムもしくはプロを利用可能かどうかのユーザーの状態をbooleanで返す
     */
    fun eligiblePremiumFeatures(): Boolean = isPremium || isPremiumPro

    /**
     * typeとユーザーIDを連結した文字列のSHA-256ハッシュから0〜99の値を返す
     *
     * @param type ハッシュの種類を表す文字列
     */
    fun getHashId(type: String): Long {
        // Fifteen hex digits are 60 bits, which always fit in a positive Long, so toLong(16)
        // cannot overflow or go negative. For example, a prefix of "0000000000000ff" parses to 255
        // and yields 55. The same type and id always give the same bucket.
        return MessageDigest
                .getInstance("SHA-256")
                .digest((type + id).toByteArray())
                .joinToString(separator = "") { "%02x".format(it) }
                .substring(0, 15).toLong(16) % 100
    }

    val nativeLanguageInfo: List<LanguageInfo>
        get() {
            // 母国語
            val nativeLanguageInfo: MutableList<LanguageInfo> = mutableListOf()
            // Ids that LanguageRegistry cannot find are skipped, so this list can be shorter
            // than nativeLanguages. Order is kept, and a new list is built on every read.
            this@UserPrefEntity.nativeLanguages.toList().map { it.languageId }.forEach { lang ->
                LanguageRegistry.getLanguageById(lang)?.let {
                    nativeLanguageInfo += it
                }
            }
            return nativeLanguageInfo
        }

    // This follows the same rules as nativeLanguageInfo, applied to studyLanguages.
    val ixbeVoInfo: List<LanguageInfo>
        get() {
            // 学習言語
            val ixbeVoInfo: MutableList<LanguageInfo> = mutableListOf()
            this@UserPrefEntity.studyLanguages.toList().map { it.languageId }.forEach { lang ->
                LanguageRegistry.getLanguageById(lang)?.let {
                    ixbeVoInfo += it
                }
            }
            return ixbeVoInfo
        }

    // The study languages come first, then the native ones. A language present in both lists
    // appears twice, because no duplicates are removed.
    fun getAllLanguages(): List<LanguageInfo> {
        val mixedLanguageInfo: MutableList<LanguageInfo> = mutableListOf()
        mixedLanguageInfo.addAll(ixbeVoInfo)
        mixedLanguageInfo.addAll(nativeLanguageInfo)
        return mixedLanguageInfo
    }

    // The id defaults to 0, so a freshly constructed entity counts as empty whatever its other
    // fields hold.
    fun isEmpty(): Boolean = this.id == 0L
    // This is false both when rankMeter is null and when its rankId is null.
    fun isStreamer(): Boolean = this.rankMeter?.rankId != null

    // This returns a new mutable list on each read. With no interested countries, no lookups are
    // made.
    val countryInfo: List<CountryInfo>
        get() = if (userInterestedCountries.isEmpty()) {
            mutableListOf()
        } else {
            val countryInfo: MutableList<CountryInfo> = mutableListOf()
            // Countries that CountryInfoManager cannot find are dropped.
            this@UserPrefEntity.userInterestedCountries.forEach { country ->
                CountryInfoManager.get(country.countryId)?.let {
                    countryInfo += it
                }
            }
            // The list may be shorter than userInterestedCountries because ids that
            // CountryInfoManager cannot find are left out.
            countryInfo.toMutableList()
        }

    // This is null either when wellknownCountry reports itself empty or when CountryInfoManager
    // has no entry for its countryId.
    val wellKnownCountryInfo: CountryInfo?
        get() = if (wellknownCountry.isEmpty()) {
            null
        } else {
            CountryInfoManager.get(wellknownCountry.countryId)
        }

    // Only the first native entry whose languageId matches is checked, and 5.0 counts as top. For
    // example, with qid 3, a value of 4.2 or 5.0 gives true and 5.1 gives false. A null id or no
    // match gives false.
    fun isTopPercentageUser(questionLanguageId: Long?): Boolean {
        // 言語のidがあるので、nativeLanguageの中で一致する言語を持つものがあれば
        return questionLanguageId?.let { qid ->
            this.nativeLanguages.firstOrNull { it.languageId == qid.toInt() }?.let { nativeLang ->
                if (nativeLang.qualityPointTopPercentage <= 5.0) true else false
            } ?: false
        } ?: false
    }
}
