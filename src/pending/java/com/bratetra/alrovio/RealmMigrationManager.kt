/*
 * Upgrades a Realm database from an older schema version to version 22 by applying numbered steps
 * in order, all inside one RealmMigration callback. migrate keeps a local copy of the old version
 * and runs each step whose number matches it, raising the copy by one after each, so a file at
 * version 3 passes through step 3, then 4, 5 and onward in a single call. The early steps create
 * classes and fields inline, while steps 17 to 22 call private helpers that read and edit the same
 * RealmSchema. Step 17 also rewrites stored rows so that primary keys can be added to classes that
 * were created without one.
 */
package com.bratetra.alrovio

import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.FieldAttribute
import io.realm.RealmList
import io.realm.RealmMigration
import io.realm.RealmSchema
import timber.log.Timber
import java.util.Date

/**
 * Realm calls migrate with the stored and the requested schema versions; all schema changes go
 * through the DynamicRealm's schema, not generated model classes.
 */
class RealmMigrationManager : RealmMigration {
    companion object {
        val TAG: String = RealmMigrationManager::class.java.simpleName
        /**
         * Highest version this migration reaches: the last branch in migrate handles 22, so adding
         * a step means adding a branch and raising this value together.
         */
        const val SCHEMA_VERSION: Long = 22
    }


    /**
     * Each branch is a plain if, not else-if, and raises oldVersion at its end, so the branches
     * form a chain: a file at version 9 runs steps 9, 10, 11 and so on up to 22 in one call. Steps
     * must stay in ascending order, and each one must leave oldVersion exactly one higher than it
     * found it.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Local copy shadows the parameter so the chain can advance it; newVersion is never
        // changed.
        var oldVersion = oldVersion
        val schema = realm.schema
        Timber.d("start migration old=" + oldVersion + ", new=" + newVersion)


        //first version
        if (oldVersion == 0L) {
            Timber.d("old=$oldVersion")

            // Language is created without a primary key; step 17 later adds one on id after making
            // the ids of unreferenced rows unique.
            schema.create("Language")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("languageId", Int::class.javaPrimitiveType)
                    .addField("learningLevelId", Int::class.javaPrimitiveType)
                    .addField("nativeLanguage", Boolean::class.javaPrimitiveType)

            // User is the only class in this step with a primary key, and both of its language
            // lists point to the same Language class.
            schema.create("User")
                    .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String::class.java)
                    .addField("imageUrl", String::class.java)
                    .addField("premium", Boolean::class.javaPrimitiveType)
                    .addField("teacher", Boolean::class.javaPrimitiveType)
                    .addField("paidStudent", Int::class.javaPrimitiveType)
                    .addRealmListField("nativeLanguages", schema.get("Language"))
                    .addRealmListField("studyLanguages", schema.get("Language"))
                    .addField("numberOfQuestions", Long::class.javaPrimitiveType)
                    .addField("numberOfAnswers", Long::class.javaPrimitiveType)
                    .addField("numberOfLikes", Long::class.javaPrimitiveType)
                    .addField("numberOfBookmarks", Long::class.javaPrimitiveType)
                    .addField("numberOfFeaturedAnswers", Long::class.javaPrimitiveType)
                    .addField("numberOfQuickResponses", Long::class.javaPrimitiveType)

            oldVersion++
        }


        if (oldVersion == 1L) {
            Timber.d("old=$oldVersion")

            // Links each User to one object of the Session class, taken from the schema as it
            // stands; this method never creates Session itself.
            schema.get("User")
                    .addRealmObjectField("session", schema.get("Session"))
            oldVersion++
        }


        if (oldVersion == 2L) {
            Timber.d("old=$oldVersion")

            // CountryRealm starts without a primary key; step 17 later adds one on countryId.
            schema.create("CountryRealm")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("countryId", Long::class.javaPrimitiveType)

            schema.get("User")
                    .addRealmListField("userInterestedCountries", schema.get("CountryRealm"))
            oldVersion++
        }


        if (oldVersion == 3L) {
            Timber.d("old=$oldVersion")

            // The profile edit classes chain as ProfileEditRealm to ProfileEditUserRealm to lists
            // of ProfileEditLanguageRealm and ProfileEditInterestedCountry, so each class that is
            // linked to is created before the class that links to it.
            schema.create("ProfileEditLanguageRealm")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("languageId", Long::class.javaPrimitiveType)
                    .addField("level", Long::class.javaPrimitiveType)
                    .addField("isNative", Boolean::class.javaPrimitiveType)
                    .addField("destroy", Long::class.javaPrimitiveType)
                    .addField("isAddedByUser", Boolean::class.javaPrimitiveType)

            schema.create("ProfileEditInterestedCountry")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("countryId", Long::class.javaPrimitiveType)
                    .addField("destroy", Long::class.javaPrimitiveType)
                    .addField("isAddedByUser", Boolean::class.javaPrimitiveType)

            schema.create("ProfileEditUserRealm")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("name", String::class.java)
                    .addRealmListField("nativeLanguages", schema.get("ProfileEditLanguageRealm"))
                    .addRealmListField("studyLanguages", schema.get("ProfileEditLanguageRealm"))
                    .addRealmListField("interestedCountries", schema.get("ProfileEditInterestedCountry"))

            schema.create("ProfileEditRealm")
                    .addField("selfIntroduction", String::class.java)
                    .addField("countryId", String::class.java)
                    .addRealmObjectField("user", schema.get("ProfileEditUserRealm"))

            schema.create("KeywordRealm")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("name", String::class.java)
                    .addField("destroy", Long::class.javaPrimitiveType)
                    .addField("isAdded", Boolean::class.javaPrimitiveType)

            // The question draft keeps its keywords as a list of the KeywordRealm class created
            // just above.
            schema.create("QuestionEditRealm")
                    .addField("content", String::class.java)
                    .addField("supplement", String::class.java)
                    .addField("languageId", Long::class.javaPrimitiveType)
                    .addField("countryId", Long::class.javaPrimitiveType)
                    .addField("imageUrl", String::class.java)
                    .addField("audioUrl", String::class.java)
                    .addField("prior", String::class.java)
                    .addRealmListField("keywordRealmList", schema.get("KeywordRealm"))
            oldVersion++
        }


        if (oldVersion == 4L) {
            Timber.d("old=$oldVersion")

            // Adds ids beside the url fields from step 3; step 5 removes all four of these fields
            // again.
            schema.get("QuestionEditRealm")
                    .addField("imageId", Long::class.javaPrimitiveType)
                    .addField("audioId", Long::class.javaPrimitiveType)
            oldVersion++
        }


        if (oldVersion == 5L) {
            Timber.d("old=$oldVersion")

            // Image and audio move from flat columns to linked objects. The four flat fields are
            // dropped first, and no transform copies their values, so they are not carried over
            // into ImageRealm or AudioRealm.
            schema.get("QuestionEditRealm")
                    .removeField("imageId")
                    .removeField("imageUrl")
                    .removeField("audioId")
                    .removeField("audioUrl")

            schema
                    .create("ImageRealm")
                    .addField("imageId", Long::class.javaPrimitiveType)
                    .addField("imageUrl", String::class.java)
                    .addField("deleteFlag", Long::class.javaPrimitiveType)

            schema
                    .create("AudioRealm")
                    .addField("audioId", Long::class.javaPrimitiveType)
                    .addField("audioUrl", String::class.java)
                    .addField("deleteFlag", Long::class.javaPrimitiveType)

            schema.get("QuestionEditRealm")
                    .addRealmObjectField("imageRealm", schema.get("ImageRealm"))
                    .addRealmObjectField("audioRealm", schema.get("AudioRealm"))
            oldVersion++
        }


        if (oldVersion == 6L) {
            Timber.d("old=$oldVersion")

            // Reuses CountryRealm from step 2 for a single country link; update17 later merges
            // this object into userInterestedCountries.
            schema.get("User")
                    .addRealmObjectField("wellknownCountry", schema.get("CountryRealm"))
            oldVersion++
        }


        if (oldVersion == 7L) {
            Timber.d("old=$oldVersion")

            // The five helper classes in this step are created first because RealmSignUp, at the
            // end, links to each of them.
            schema.create("RealmProfileAttributes")
                    .addField("interfaceId", String::class.java)

            schema.create("RealmNativeLanguage")
                    .addField("languageId", Long::class.javaPrimitiveType)
                    .addField("learningLevel", Long::class.javaPrimitiveType)
                    .addField("native", Boolean::class.javaPrimitiveType)

            // Same three fields as RealmNativeLanguage; step 14 renames native to isNative in both
            // classes.
            schema.create("RealmIxbeVo")
                    .addField("languageId", Long::class.javaPrimitiveType)
                    .addField("learningLevel", Long::class.javaPrimitiveType)
                    .addField("native", Boolean::class.javaPrimitiveType)

            schema.create("RealmMailSettingAttributes")
                    .addField("info", Boolean::class.javaPrimitiveType)

            schema.create("RealmNotificationAttributes")
                    .addField("token", String::class.java)
                    .addField("platform", String::class.java)

            schema.create("RealmSignUp")
                    .addField("platform", String::class.java)
                    .addField("email", String::class.java)
                    .addField("name", String::class.java)
                    .addField("description", String::class.java)
                    .addField("password", String::class.java)
                    .addField("passwordConfirmation", String::class.java)
                    .addField("oauthFrom", String::class.java)
                    .addField("facebookToken", String::class.java)
                    .addField("twitterToken", String::class.java)
                    .addField("twitterSecret", String::class.java)
                    .addField("lang8Token", String::class.java)
                    .addField("terms", String::class.java)
                    .addRealmObjectField("profileAttr", schema.get("RealmProfileAttributes"))
                    .addRealmListField("nativeLanguages", schema.get("RealmNativeLanguage"))
                    .addRealmListField("ixbeVo", schema.get("RealmIxbeVo"))
                    .addRealmObjectField("mailSettingAttr", schema.get("RealmMailSettingAttributes"))
                    .addRealmListField("notificationAttr", schema.get("RealmNotificationAttributes"))

            oldVersion++
        }


        if (oldVersion == 8L) {
            Timber.d("old=$oldVersion")

            schema.create("RealmKeyword")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("name", String::class.java)
                    .addField("count", Long::class.javaPrimitiveType)
                    .addField("choiced", Boolean::class.javaPrimitiveType)

            // RealmOtherUser reuses the Language class for both of its lists, the same class that
            // User links to.
            schema.create("RealmOtherUser")
                    .addField("id", Long::class.javaPrimitiveType)
                    .addField("name", String::class.java)
                    .addField("imageUrl", String::class.java)
                    .addField("countryId", Long::class.javaPrimitiveType)
                    .addRealmListField("nativeLanguages", schema.get("Language"))
                    .addRealmListField("studyLanguages", schema.get("Language"))

            // RealmQuestion has a primary key on id, so every stored question must carry a
            // distinct id.
            schema.create("RealmQuestion")
                    .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                    .addField("languageId", Long::class.javaPrimitiveType)
                    .addField("countryId", Long::class.javaPrimitiveType)
                    .addField("type", String::class.java)
                    .addField("content", String::class.java)
                    .addField("prior", Boolean::class.javaPrimitiveType)
                    .addField("subscribed", Long::class.javaPrimitiveType)
                    .addField("supplement", String::class.java)
                    .addField("cylaVanId", Long::class.javaPrimitiveType)
                    .addField("bookmarkId", Long::class.javaPrimitiveType)
                    .addField("viewsCount", Long::class.javaPrimitiveType)
                    .addField("createdAt", String::class.java)
                    .addField("updatedAt", String::class.java)
                    .addField("answersCount", Long::class.javaPrimitiveType)

                    .addField("imageId", Long::class.javaPrimitiveType)
                    .addField("imageUrl", String::class.java)
                    .addField("audioId", Long::class.javaPrimitiveType)
                    .addField("audioUrl", String::class.java)
                    .addField("originalImageUrl", String::class.java)

                    .addField("close", Boolean::class.javaPrimitiveType)
                    .addField("url", String::class.java)
                    .addField("timeAgo", String::class.java)
                    .addRealmListField("keywords", schema.get("RealmKeyword"))
                    .addRealmObjectField("user", schema.get("RealmOtherUser"))

            oldVersion++
        }


        if (oldVersion == 9L) {
            Timber.d("old=$oldVersion")

            // From this step on, most changes check contains or hasField first, so a step that
            // finds its class or field already there leaves it as it is.
            if (!schema.contains("RealmSuggestion")) {
                schema.create("RealmSuggestion")
                        .addField("id", Long::class.javaPrimitiveType)
                        .addField("suggestion", String::class.java)
                        .addField("type", String::class.java)
                        .addField("updateDateTime", Date::class.java)
            }

            oldVersion++
        }


        if (oldVersion == 10L) {
            Timber.d("old=$oldVersion")

            if (!schema.get("User").hasField("premiumPlatform")) {
                schema.get("User").addField("premiumPlatform", String::class.java)
            }

            oldVersion++
        }

        if (oldVersion == 11L) {
            if (!schema.get("User").hasField("quickPoint")) {
                schema.get("User").addField("quickPoint", Long::class.javaPrimitiveType)
            }

            if (!schema.get("User").hasField("quickPointLevel")) {
                schema.get("User").addField("quickPointLevel", Long::class.javaPrimitiveType)
            }

            if (!schema.get("User").hasField("quickPointThresholdPoint")) {
                schema.get("User").addField("quickPointThresholdPoint", Long::class.javaPrimitiveType)
            }

            if (!schema.get("User").hasField("nextQuickPointLevelThresholdPoint")) {
                schema.get("User").addField("nextQuickPointLevelThresholdPoint", Long::class.javaPrimitiveType)
            }
            oldVersion++
        }

        if (oldVersion == 12L) {
            if (!schema.get("User").hasField("quickPointTopPercentage")) {
                schema.get("User").addField("quickPointTopPercentage", Double::class.javaPrimitiveType)
            }
            oldVersion++
        }

        if (oldVersion == 13L) {
            // email is checked again in step 16, so the field is present after step 16 whichever
            // path the file took.
            if (!schema.get("User").hasField("email")) {
                schema.get("User").addField("email", String::class.java)
            }
            oldVersion++
        }

        if (oldVersion == 14L) {
            // Renaming keeps the stored values; the check skips a class whose native field was
            // already renamed.
            if (schema.get("RealmIxbeVo").hasField("native")) {
                schema.get("RealmIxbeVo").renameField("native", "isNative")
            }
            if (schema.get("RealmNativeLanguage").hasField("native")) {
                schema.get("RealmNativeLanguage").renameField("native", "isNative")
            }
            oldVersion++
        }

        if (oldVersion == 15L) {
            // Unlike the steps around it, these three adds have no hasField check, so this step
            // relies on User lacking all three fields when it runs.
            schema.get("User").addField("restrictTemplateTarget", Boolean::class.java)
            schema.get("User").addField("restrictTemplateTrialPeriod", Date::class.java)
            schema.get("User").addField("templateTrial", Boolean::class.java)
            oldVersion++
        }

        if (oldVersion == 16L) {
            if (!schema.get("User").hasField("trekCourseCode")) {
                schema.get("User").addField("trekCourseCode", String::class.java)
            }

            if (!schema.get("User").hasField("trekPlatform")) {
                schema.get("User").addField("trekPlatform", String::class.java)
            }

            if (!schema.get("User").hasField("email")) {
                schema.get("User").addField("email", String::class.java)
            }

            // timezone is added to both RealmProfileAttributes and User, each checked on its own.
            if (!schema.get("RealmProfileAttributes").hasField("timezone")) {
                schema.get("RealmProfileAttributes").addField("timezone", String::class.java)
            }

            if (!schema.get("User").hasField("timezone")) {
                schema.get("User").addField("timezone", String::class.java)
            }

            if (!schema.get("User").hasField("timezoneOffset")) {
                schema.get("User").addField("timezoneOffset", String::class.java)
            }

            if (!schema.get("User").hasField("numberOfHomework")) {
                schema.get("User").addField("numberOfHomework", Long::class.java)
            }

            oldVersion++
        }
        // Step 17 is the only step that rewrites data rows rather than just the schema; see
        // update17.
        if (oldVersion == 17L) {
            update17(schema)
            oldVersion++
        }
        // From here on a branch also runs when newVersion equals its number, so a call with
        // newVersion 22 runs update22 even when oldVersion has not reached 22. The helpers check
        // hasField, contains or a null schema before each change, so running one on a schema that
        // already has its fields adds nothing.
        if (oldVersion == 18L || newVersion == 18L) {
            update18(schema)
            oldVersion++
        }
        if (oldVersion == 19L || newVersion == 19L) {
            update19(schema)
            oldVersion++
        }
        if (oldVersion == 20L || newVersion == 20L) {
            update20(schema)
            oldVersion++
        }
        if (oldVersion == 21L || newVersion == 21L) {
            update21(schema)
            oldVersion++
        }
        // Last step, so nothing follows and oldVersion is not raised after it.
        if (oldVersion == 22L || newVersion == 22L) {
            update22(schema)
        }
    }

    /**
     * Prepares Language, CountryRealm and Session for primary keys. It reads one user's linked
     * objects, merges that user's well-known country into the interested countries list, then
     * gives each Language, CountryRealm and Session row the user does not reference a distinct key
     * value counting up from Long.MIN_VALUE, and finally adds the primary key. Rows the user
     * references keep their current values.
     */
    private fun update17(schema: RealmSchema) {
        var userSession: DynamicRealmObject? = null
        var userNativeLanguages: RealmList<DynamicRealmObject>? = null
        var userStudyLanguages: RealmList<DynamicRealmObject>? = null
        var userInterestedCountries: RealmList<DynamicRealmObject>? = null
        var userWellknownCountry: DynamicRealmObject? = null
        val userSchema = schema.get("User")
        // The closure overwrites these variables on each User row, so afterwards they hold the
        // links of the last row visited. With no User rows they all stay null, nothing is merged,
        // and every row in the three classes below is renumbered.
        userSchema.transform { obj ->
            userSession = obj.getObject("session")
            userNativeLanguages = obj.getList("nativeLanguages")
            userStudyLanguages = obj.getList("studyLanguages")
            userInterestedCountries = obj.getList("userInterestedCountries")
            userWellknownCountry = obj.getObject("wellknownCountry")
        }

        userInterestedCountries?.let {
            val userInterestedCountriesFiltered: ArrayList<DynamicRealmObject> = arrayListOf()
            userInterestedCountries?.forEach {
                // Keeps interested countries whose countryId equals the well-known one; with no
                // well-known country the left side is null and nothing matches.
                if (userWellknownCountry?.getLong("countryId") == it.getLong("countryId")) {
                    userInterestedCountriesFiltered.add(it)
                }
            }
            // Example: interested countryIds 5 and 81 with well-known 81 select the entry with 81;
            // it is swapped for the well-known object itself, so the list then holds that exact
            // row.
            val userContry = userInterestedCountriesFiltered.firstOrNull()
            userContry?.let {
                userWellknownCountry?.let { wellknownCountry ->
                    userInterestedCountries?.let {
                        it.remove(userContry)
                        it.add(wellknownCountry)
                        // Writes the edited list onto every User row, not only the row it was read
                        // from.
                        schema.get("User").transform { obj ->
                            obj.setList("userInterestedCountries", it)
                        }
                    }
                }
            }
        }
        val newLanguageSchema = schema.get("Language")
        newLanguageSchema?.let {
            val availableLanguages: ArrayList<DynamicRealmObject> = arrayListOf()
            // This list holds the Language rows the collected user references; contains compares
            // entries through DynamicRealmObject equals.
            userNativeLanguages?.forEach { nl ->
                availableLanguages.add(nl)
            }
            userStudyLanguages?.forEach { sl ->
                availableLanguages.add(sl)
            }
            // Unused rows get unique negative ids so the primary key can be added
            var count = Long.MIN_VALUE

            // Example: with Language rows A, B and C and only B referenced, A gets id and
            // languageId Long.MIN_VALUE and C gets Long.MIN_VALUE + 1, so no two unreferenced rows
            // share an id. The rows that are kept must already have distinct ids for addPrimaryKey
            // to succeed.
            newLanguageSchema.transform { obj ->
                val contains = availableLanguages.contains(obj)
                if (!contains) {
                    try {
                        obj.setLong("id", count)
                        obj.setLong("languageId", count)
                        count++
                    } catch (e: Exception) {
                        // A failure is printed, not rethrown, and the loop goes on with the next
                        // row.
                        e.printStackTrace()
                    }
                }
            }
            // The hasPrimaryKey check stops a repeated run from adding the key twice.
            if (!newLanguageSchema.hasPrimaryKey()) {
                newLanguageSchema.addPrimaryKey("id")
            }
        }
        val countrySchema = schema.get("CountryRealm")
        countrySchema?.let {
            val availableCountry: ArrayList<DynamicRealmObject> = arrayListOf()
            userInterestedCountries?.forEach { ic ->
                availableCountry.add(ic)
            }
            userWellknownCountry?.let { wc ->
                availableCountry.add(wc)
            }
            // Separate counter for countries, again starting at Long.MIN_VALUE; only countryId is
            // rewritten, and the row's id field is left as it is.
            var count = Long.MIN_VALUE

            countrySchema.transform { obj ->
                val contains = availableCountry.contains(obj)
                if (!contains) {
                    try {
                        obj.setLong("countryId", count)
                        count++
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // The key goes on countryId, not id, so countryId has to be unique across all
            // CountryRealm rows once the loop is done.
            if (!countrySchema.hasPrimaryKey()) {
                countrySchema.addPrimaryKey("countryId")
            }
        }
        val sessionSchema = schema.get("Session")
        sessionSchema?.let {
            // The two id fields are dropped before renumbering, each only if it is present.
            if (sessionSchema.hasField("nativeLanguageIds")) {
                sessionSchema.removeField("nativeLanguageIds")
            }
            if (sessionSchema.hasField("ixbeVoIds")) {
                sessionSchema.removeField("ixbeVoIds")
            }

            var count = Long.MIN_VALUE
            // Each Session row other than the one the last User links to gets a distinct userId
            // from Long.MIN_VALUE upward, so that userId can become the primary key.
            sessionSchema.transform { obj ->
                if (obj != userSession) {
                    try {
                        obj.setLong("userId", count)
                        count++
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            if (!sessionSchema.hasPrimaryKey()) {
                sessionSchema.addPrimaryKey("userId")
            }
        }
    }

    /**
     * Creates the notification history class, with id as its primary key, only if the class is
     * absent.
     */
    private fun update18(schema: RealmSchema) {
        if (!schema.contains("RealmCylaVanNotificationHistory")) {
            schema.create("RealmCylaVanNotificationHistory")
                    .addField("id", Long::class.javaPrimitiveType, FieldAttribute.PRIMARY_KEY)
                    .addField("questionId", Long::class.javaPrimitiveType)
        }
    }

    /**
     * Per-language quality fields: nothing is added if Language is missing, and each field is
     * added only if it is not already there.
     */
    private fun update19(schema: RealmSchema) {
        val languageSchema = schema.get("Language")
        languageSchema?.let {
            if (!languageSchema.hasField("qualityPoint")) {
                languageSchema.addField("qualityPoint", Int::class.javaPrimitiveType)
            }
            if (!languageSchema.hasField("qualityPointTopPercentage")) {
                languageSchema.addField("qualityPointTopPercentage", Double::class.javaPrimitiveType)
            }
        }
    }


    /**
     * relatedLanguageIds is stored as a single String field, not as a list.
     */
    private fun update20(schema: RealmSchema) {
        val languageSchema = schema.get("Language")
        languageSchema?.let {
            if (!languageSchema.hasField("relatedLanguageIds")) {
                languageSchema.addField("relatedLanguageIds", String::class.java)
            }
        }
    }

    /**
     * Adds the token field only when RealmSignUp exists and does not have it yet.
     */
    private fun update21(schema: RealmSchema) {
        val realmSignUp = schema.get("RealmSignUp")
        realmSignUp?.let {
            if (!realmSignUp.hasField("googleOauth2Token")) {
                realmSignUp.addField("googleOauth2Token", String::class.java)
            }
        }
    }

    /**
     * Adds the two answer permission fields to User, each only when User exists and lacks it, so a
     * repeated run leaves User as it is.
     */
    private fun update22(schema: RealmSchema) {
        val userSchema = schema.get("User")
        userSchema?.let {
            if (!userSchema.hasField("canAnswerIxbeVoQuestions")) {
                userSchema.addField("canAnswerIxbeVoQuestions", Boolean::class.javaPrimitiveType)
            }
            if (!userSchema.hasField("canAnswerIxbeVoQuestionsRequiredPoints")) {
                userSchema.addField("canAnswerIxbeVoQuestionsRequiredPoints", Int::class.javaPrimitiveType)
            }
        }
    }

}
