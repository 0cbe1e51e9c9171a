/*
 * Models a user profile stored in Realm: identity, native and study languages, premium and trial
 * flags, activity counters, point-level figures, teacher and course data, and one linked Session.
 * Each public accessor only forwards to its realmGet$/realmSet$ counterpart, and on a plain
 * instance that pair reads or writes the matching public field. There is no other logic, so calls
 * need no particular order. Values are kept exactly as passed in, with no range, null or
 * consistency checks between related fields. Other Realm types come in through the Language and
 * CountryRealm lists, the wellknownCountry link and the session link.
 */
package com.bratetra.alrovio.data.realm;

import io.realm.RealmList;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmObject;
import io.realm.com_bratetra_alrovio_data_realm_UserRealmProxyInterface;

import java.util.Date;

/**
 * Callers should use the accessors rather than the public fields. On a managed proxy, direct field
 * access does not dispatch to the overridden realmGet$/realmSet$ methods.
 */
public class User extends RealmObject implements com_bratetra_alrovio_data_realm_UserRealmProxyInterface {

    /**
     * The id is a plain long that any setter call can overwrite. Nothing here keeps it unique.
     */
    public long id;
    public String name;
    public String email;
    public String imageUrl;
    /**
     * The three RealmList fields are declared with an element type, but their realmGet$/realmSet$ pairs
     * use raw RealmList. The typed getters therefore rely on unchecked conversion, and the compiler will
     * not reject a RealmList of another element type passed to the raw setter.
     */
    public RealmList<Language> nativeLanguages;
    public RealmList<Language> studyLanguages;
    /**
     * The premium flag and premiumPlatform are stored separately. A user can be non-premium with a
     * platform string set, or premium with a null platform.
     */
    public boolean premium;
    public String premiumPlatform;
    /**
     * templateTrial, restrictTemplateTarget and restrictTemplateTrialPeriod are three independent
     * values. No method derives one from another or checks the date against the flags.
     */
    public boolean templateTrial;
    /**
     * paidStudent is an int, while the activity counters below are long. Widening or narrowing it
     * means changing the field, its accessors and its realm pair together.
     */
    public int paidStudent;
    public RealmList<CountryRealm> userInterestedCountries;
    public CountryRealm wellknownCountry;
    public String timezone;
    public String timezoneOffset;
    /**
     * Each counter is a long with no lower bound. A negative or decreasing value is stored as
     * given, because no setter checks or accumulates.
     */
    public long numberOfFeaturedAnswers;
    public boolean restrictTemplateTarget;
    public Date restrictTemplateTrialPeriod;
    public long numberOfQuickResponses;
    public long numberOfQuestions;
    public long numberOfAnswers;
    public long numberOfBookmarks;
    public long numberOfLikes;
    public long numberOfHomework;
    /**
     * These point figures are all set separately. Nothing checks that quickPoint falls between
     * quickPointThresholdPoint and nextQuickPointLevelThresholdPoint, or that the level matches
     * them.
     */
    public long quickPoint;
    public long quickPointLevel;
    public long quickPointThresholdPoint;
    /**
     * A double, so it keeps whatever fractional value the caller passes. There is no rounding or
     * clamping to any range.
     */
    public double quickPointTopPercentage;
    public long nextQuickPointLevelThresholdPoint;
    public boolean teacher;
    public String trekCourseCode;
    public String trekPlatform;
    /**
     * The required-points int and the canAnswerIxbeVoQuestions flag are not derived from each
     * other or from quickPoint. Updating one leaves the other unchanged.
     */
    public int canAnswerIxbeVoQuestionsRequiredPoints;
    public boolean canAnswerIxbeVoQuestions;
    /**
     * A link to a single Session object, stored by reference. It is null on a new plain instance
     * until setSession is called.
     */
    public Session session;

    /**
     * On a plain new User() the proxy branch is skipped, so every object field starts as null,
     * every number as zero and every boolean as false.
     */
    public User() {
        // Managed proxies set up their realm state on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through it changes
     * this user's list, and on a fresh plain instance the result is null.
     */
    public RealmList<Language> getNativeLanguages() {
        return realmGet$nativeLanguages();
    }

    /**
     * Replaces the whole list reference rather than merging elements. Passing null clears the
     * field.
     */
    public void setNativeLanguages(RealmList<Language> nativeLanguages) {
        realmSet$nativeLanguages(nativeLanguages);
    }

    public RealmList<Language> getStudyLanguages() {
        return realmGet$studyLanguages();
    }

    public void setStudyLanguages(RealmList<Language> studyLanguages) {
        realmSet$studyLanguages(studyLanguages);
    }

    /**
     * The boolean getters use mixed prefixes (isPremium, getTemplateTrial,
     * getRestrictTemplateTarget, isTeacher, isCanAnswerIxbeVoQuestions). Call sites must use the
     * exact names shown.
     */
    public boolean isPremium() {
        return realmGet$premium();
    }

    public void setPremium(boolean premium) {
        realmSet$premium(premium);
    }

    public String getPremiumPlatform() {
        return realmGet$premiumPlatform();
    }

    public void setPremiumPlatform(String platform) {
        realmSet$premiumPlatform(platform);
    }

    public boolean getTemplateTrial() {
        return realmGet$templateTrial();
    }

    public void setTemplateTrial(boolean flag) {
        realmSet$templateTrial(flag);
    }

    public long getNumberOfAnswers() {
        return realmGet$numberOfAnswers();
    }

    public void setNumberOfAnswers(long numberOfAnswers) {
        realmSet$numberOfAnswers(numberOfAnswers);
    }

    public long getNumberOfQuestions() {
        return realmGet$numberOfQuestions();
    }

    public void setNumberOfQuestions(long numberOfQuestions) {
        realmSet$numberOfQuestions(numberOfQuestions);
    }

    public int getPaidStudent() {
        return realmGet$paidStudent();
    }

    public void setPaidStudent(int paidStudent) {
        realmSet$paidStudent(paidStudent);
    }

    /**
     * Like the language getters, this returns the stored list reference, so it is null until the
     * setter has given it a list.
     */
    public RealmList<CountryRealm> getUserInterestedCountries() {
        return realmGet$userInterestedCountries();
    }

    public void setUserInterestedCountries(RealmList<CountryRealm> userInterestedCountries) {
        realmSet$userInterestedCountries(userInterestedCountries);
    }

    /**
     * Returns the linked CountryRealm, or null when none has been set.
     */
    public CountryRealm getWellknownCountry() {
        return realmGet$wellknownCountry();
    }

    public void setWellknownCountry(CountryRealm wellknownCountry) {
        realmSet$wellknownCountry(wellknownCountry);
    }

    public long getNumberOfBookmarks() {
        return realmGet$numberOfBookmarks();
    }

    public void setNumberOfBookmarks(long numberOfBookmarks) {
        realmSet$numberOfBookmarks(numberOfBookmarks);
    }

    public long getNumberOfLikes() {
        return realmGet$numberOfLikes();
    }

    public void setNumberOfLikes(long numberOfLikes) {
        realmSet$numberOfLikes(numberOfLikes);
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public void setTimezone(String timezone) {
        realmSet$timezone(timezone);
    }

    public String getTimezoneOffset() {
        return realmGet$timezoneOffset();
    }

    public void setTimezoneOffset(String timezoneOffset) {
        realmSet$timezoneOffset(timezoneOffset);
    }

    public long getNumberOfFeaturedAnswers() {
        return realmGet$numberOfFeaturedAnswers();
    }

    public void setNumberOfFeaturedAnswers(long numberOfFeaturedAnswers) {
        realmSet$numberOfFeaturedAnswers(numberOfFeaturedAnswers);
    }

    public boolean getRestrictTemplateTarget() {
        return realmGet$restrictTemplateTarget();
    }

    public void setRestrictTemplateTarget(boolean restrictTemplateTarget) {
        realmSet$restrictTemplateTarget(restrictTemplateTarget);
    }

    public Date getRestrictTemplateTrialPeriod() {
        return realmGet$restrictTemplateTrialPeriod();
    }

    /**
     * The given Date object is stored as is. On a plain instance, changing that Date afterwards
     * also changes what this getter returns.
     */
    public void setRestrictTemplateTrialPeriod(Date restrictTemplateTrialPeriod) {
        realmSet$restrictTemplateTrialPeriod(restrictTemplateTrialPeriod);
    }

    public long getNumberOfQuickResponses() {
        return realmGet$numberOfQuickResponses();
    }

    public void setNumberOfQuickResponses(long numberOfQuickResponses) {
        realmSet$numberOfQuickResponses(numberOfQuickResponses);
    }

    public long getQuickPointLevel() {
        return realmGet$quickPointLevel();
    }

    public void setQuickPointLevel(long quickPointLevel) {
        realmSet$quickPointLevel(quickPointLevel);
    }

    public long getQuickPoint() {
        return realmGet$quickPoint();
    }

    public void setQuickPoint(long quickPoint) {
        realmSet$quickPoint(quickPoint);
    }

    public long getQuickPointThresholdPoint() {
        return realmGet$quickPointThresholdPoint();
    }

    public void setQuickPointThresholdPoint(long quickPointThresholdPoint) {
        realmSet$quickPointThresholdPoint(quickPointThresholdPoint);
    }

    public double getQuickPointTopPercentage() {
        return realmGet$quickPointTopPercentage();
    }

    public void setQuickPointTopPercentage(double quickPointTopPercentage) {
        realmSet$quickPointTopPercentage(quickPointTopPercentage);
    }

    public long getNextQuickPointLevelThresholdPoint() {
        return realmGet$nextQuickPointLevelThresholdPoint();
    }

    /**
     * The final parameter only prevents reassignment inside this method. The long is forwarded
     * unchanged.
     */
    public void setNextQuickPointLevelThresholdPoint(final long next) {
        realmSet$nextQuickPointLevelThresholdPoint(next);
    }

    public boolean isTeacher() { return realmGet$teacher(); }

    public void setTeacher(final boolean flag) {
        realmSet$teacher(flag);
    }

    public String getTrekCourseCode() {
        return realmGet$trekCourseCode();
    }

    public void setTrekCourseCode(final String code) {
        realmSet$trekCourseCode(code);
    }

    public String getTrekPlatform() {
        return realmGet$trekPlatform();
    }

    public void setTrekPlatform(final String trekPlatform) {
        realmSet$trekPlatform(trekPlatform);
    }

    public int getCanAnswerIxbeVoQuestionsRequiredPoints() {
        return realmGet$canAnswerIxbeVoQuestionsRequiredPoints();
    }

    public void setCanAnswerIxbeVoQuestionsRequiredPoints(final int requiredPoints) {
        realmSet$canAnswerIxbeVoQuestionsRequiredPoints(requiredPoints);
    }

    public boolean isCanAnswerIxbeVoQuestions() {
        return realmGet$canAnswerIxbeVoQuestions();
    }

    public void setCanAnswerIxbeVoQuestions(final boolean flag) {
        realmSet$canAnswerIxbeVoQuestions(flag);
    }

    /**
     * This is the session linked to this User record. It is a separate object from the one
     * Session.getActiveSession builds from UserPref, and nothing here keeps the two in step.
     */
    public Session getSession() {
        return realmGet$session();
    }

    /**
     * Stores the given Session reference, or null, with no check that its userId matches this
     * user's id.
     */
    public void setSession(final Session session) {
        realmSet$session(session);
    }

    public long getNumberOfHomework() {
        return realmGet$numberOfHomework();
    }

    public void setNumberOfHomework(long numberOfHomework) {
        realmSet$numberOfHomework(numberOfHomework);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    /**
     * Writes the id field directly. Like every setter pair here, it has no validation, so zero or
     * negative ids are accepted.
     */
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Raw RealmList here, while the public getter narrows it to RealmList<Language>.
     */
    @Override
    public RealmList realmGet$nativeLanguages() {
        return nativeLanguages;
    }

    /**
     * This setter also takes a raw RealmList, so a list of any element type is assigned without a
     * cast.
     */
    public void realmSet$nativeLanguages(RealmList nativeLanguages) {
        this.nativeLanguages = nativeLanguages;
    }

    @Override
    public RealmList realmGet$studyLanguages() {
        return studyLanguages;
    }

    /**
     * Replaces the studyLanguages reference with the argument, and null clears it. Because the
     * parameter is raw, the element type is not checked at this point.
     */
    public void realmSet$studyLanguages(RealmList studyLanguages) {
        this.studyLanguages = studyLanguages;
    }

    @Override
    public boolean realmGet$premium() {
        return premium;
    }

    @Override
    public void realmSet$premium(boolean premium) {
        this.premium = premium;
    }

    @Override
    public String realmGet$premiumPlatform() {
        return premiumPlatform;
    }

    @Override
    public void realmSet$premiumPlatform(String premiumPlatform) {
        this.premiumPlatform = premiumPlatform;
    }

    @Override
    public boolean realmGet$templateTrial() {
        return templateTrial;
    }

    @Override
    public void realmSet$templateTrial(boolean templateTrial) {
        this.templateTrial = templateTrial;
    }

    @Override
    public long realmGet$numberOfAnswers() {
        return numberOfAnswers;
    }

    @Override
    public void realmSet$numberOfAnswers(long numberOfAnswers) {
        this.numberOfAnswers = numberOfAnswers;
    }

    @Override
    public long realmGet$numberOfQuestions() {
        return numberOfQuestions;
    }

    @Override
    public void realmSet$numberOfQuestions(long numberOfQuestions) {
        this.numberOfQuestions = numberOfQuestions;
    }

    @Override
    public int realmGet$paidStudent() {
        return paidStudent;
    }

    @Override
    public void realmSet$paidStudent(int paidStudent) {
        this.paidStudent = paidStudent;
    }

    /**
     * Raw RealmList, narrowed to RealmList<CountryRealm> by getUserInterestedCountries.
     */
    @Override
    public RealmList realmGet$userInterestedCountries() {
        return userInterestedCountries;
    }

    /**
     * Takes a raw RealmList, so the RealmList<CountryRealm> element type of the field is not
     * enforced here.
     */
    public void realmSet$userInterestedCountries(RealmList userInterestedCountries) {
        this.userInterestedCountries = userInterestedCountries;
    }

    @Override
    public CountryRealm realmGet$wellknownCountry() {
        return wellknownCountry;
    }

    @Override
    public void realmSet$wellknownCountry(CountryRealm wellknownCountry) {
        this.wellknownCountry = wellknownCountry;
    }

    @Override
    public long realmGet$numberOfBookmarks() {
        return numberOfBookmarks;
    }

    @Override
    public void realmSet$numberOfBookmarks(long numberOfBookmarks) {
        this.numberOfBookmarks = numberOfBookmarks;
    }

    @Override
    public long realmGet$numberOfLikes() {
        return numberOfLikes;
    }

    @Override
    public void realmSet$numberOfLikes(long numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public String realmGet$timezoneOffset() {
        return timezoneOffset;
    }

    @Override
    public void realmSet$timezoneOffset(String timezoneOffset) {
        this.timezoneOffset = timezoneOffset;
    }

    @Override
    public long realmGet$numberOfFeaturedAnswers() {
        return numberOfFeaturedAnswers;
    }

    @Override
    public void realmSet$numberOfFeaturedAnswers(long numberOfFeaturedAnswers) {
        this.numberOfFeaturedAnswers = numberOfFeaturedAnswers;
    }

    @Override
    public boolean realmGet$restrictTemplateTarget() {
        return restrictTemplateTarget;
    }

    @Override
    public void realmSet$restrictTemplateTarget(boolean restrictTemplateTarget) {
        this.restrictTemplateTarget = restrictTemplateTarget;
    }

    @Override
    public Date realmGet$restrictTemplateTrialPeriod() {
        return restrictTemplateTrialPeriod;
    }

    @Override
    public void realmSet$restrictTemplateTrialPeriod(Date restrictTemplateTrialPeriod) {
        this.restrictTemplateTrialPeriod = restrictTemplateTrialPeriod;
    }

    @Override
    public long realmGet$numberOfQuickResponses() {
        return numberOfQuickResponses;
    }

    @Override
    public void realmSet$numberOfQuickResponses(long numberOfQuickResponses) {
        this.numberOfQuickResponses = numberOfQuickResponses;
    }

    @Override
    public long realmGet$quickPointLevel() {
        return quickPointLevel;
    }

    @Override
    public void realmSet$quickPointLevel(long quickPointLevel) {
        this.quickPointLevel = quickPointLevel;
    }

    @Override
    public long realmGet$quickPoint() {
        return quickPoint;
    }

    @Override
    public void realmSet$quickPoint(long quickPoint) {
        this.quickPoint = quickPoint;
    }

    @Override
    public long realmGet$quickPointThresholdPoint() {
        return quickPointThresholdPoint;
    }

    @Override
    public void realmSet$quickPointThresholdPoint(long quickPointThresholdPoint) {
        this.quickPointThresholdPoint = quickPointThresholdPoint;
    }

    @Override
    public double realmGet$quickPointTopPercentage() {
        return quickPointTopPercentage;
    }

    @Override
    public void realmSet$quickPointTopPercentage(double quickPointTopPercentage) {
        this.quickPointTopPercentage = quickPointTopPercentage;
    }

    @Override
    public long realmGet$nextQuickPointLevelThresholdPoint() {
        return nextQuickPointLevelThresholdPoint;
    }

    @Override
    public void realmSet$nextQuickPointLevelThresholdPoint(long next) {
        this.nextQuickPointLevelThresholdPoint = next;
    }

    @Override
    public boolean realmGet$teacher() { return teacher; }

    @Override
    public void realmSet$teacher(boolean flag) {
        this.teacher = flag;
    }

    @Override
    public String realmGet$trekCourseCode() {
        return trekCourseCode;
    }

    @Override
    public void realmSet$trekCourseCode(String code) {
        this.trekCourseCode = code;
    }

    @Override
    public String realmGet$trekPlatform() {
        return trekPlatform;
    }

    @Override
    public void realmSet$trekPlatform(String trekPlatform) {
        this.trekPlatform = trekPlatform;
    }

    @Override
    public int realmGet$canAnswerIxbeVoQuestionsRequiredPoints() {
        return canAnswerIxbeVoQuestionsRequiredPoints;
    }

    @Override
    public void realmSet$canAnswerIxbeVoQuestionsRequiredPoints(final int requiredPoints) {
        this.canAnswerIxbeVoQuestionsRequiredPoints = requiredPoints;
    }

    @Override
    public boolean realmGet$canAnswerIxbeVoQuestions() {
        return canAnswerIxbeVoQuestions;
    }

    @Override
    public void realmSet$canAnswerIxbeVoQuestions(final boolean flag) {
        this.canAnswerIxbeVoQuestions = flag;
    }

    @Override
    public Session realmGet$session() {
        return session;
    }

    @Override
    public void realmSet$session(final Session session) {
        // Only this field changes. The Session's own values are left as they are, and any earlier
        // linked Session is simply dropped from this field.
        this.session = session;
    }

    @Override
    public void realmSet$numberOfHomework(long numberOfHomework) {
        // This pair lists the setter before the getter, unlike the others. The order has no
        // effect, and both still just write and read numberOfHomework.
        this.numberOfHomework = numberOfHomework;
    }

    @Override
    public long realmGet$numberOfHomework() {
        return numberOfHomework;
    }
}
