/*
 * Declares the getter and setter pairs through which the User model's fields, lists and linked
 * Session and CountryRealm are read and written.
 */
package io.realm;

import com.bratetra.alrovio.data.realm.CountryRealm;
import com.bratetra.alrovio.data.realm.Session;
import java.util.Date;

/**
 * Stand-in for the accessor interface that Realm's annotation processor generates for the model
 * User (not available here: Realm needs its bytecode transformer and native library). It lists
 * the model's realmGet$/realmSet$ pairs, which the model implements over its own fields.
 */
public interface com_bratetra_alrovio_data_realm_UserRealmProxyInterface {
    long realmGet$id();
    void realmSet$id(long id);
    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$email();
    void realmSet$email(String email);
    String realmGet$imageUrl();
    void realmSet$imageUrl(String imageUrl);
    /**
     * Lists are raw RealmList here, where Realm's generated interface names each element type, so
     * the compiler checks no element types.
     */
    RealmList realmGet$nativeLanguages();
    void realmSet$nativeLanguages(RealmList nativeLanguages);
    RealmList realmGet$studyLanguages();
    void realmSet$studyLanguages(RealmList studyLanguages);
    boolean realmGet$premium();
    void realmSet$premium(boolean premium);
    String realmGet$premiumPlatform();
    void realmSet$premiumPlatform(String premiumPlatform);
    boolean realmGet$templateTrial();
    void realmSet$templateTrial(boolean templateTrial);
    long realmGet$numberOfAnswers();
    void realmSet$numberOfAnswers(long numberOfAnswers);
    long realmGet$numberOfQuestions();
    void realmSet$numberOfQuestions(long numberOfQuestions);
    int realmGet$paidStudent();
    void realmSet$paidStudent(int paidStudent);
    RealmList realmGet$userInterestedCountries();
    void realmSet$userInterestedCountries(RealmList userInterestedCountries);
    CountryRealm realmGet$wellknownCountry();
    void realmSet$wellknownCountry(CountryRealm wellknownCountry);
    long realmGet$numberOfBookmarks();
    void realmSet$numberOfBookmarks(long numberOfBookmarks);
    long realmGet$numberOfLikes();
    void realmSet$numberOfLikes(long numberOfLikes);
    String realmGet$timezone();
    void realmSet$timezone(String timezone);
    String realmGet$timezoneOffset();
    void realmSet$timezoneOffset(String timezoneOffset);
    long realmGet$numberOfFeaturedAnswers();
    void realmSet$numberOfFeaturedAnswers(long numberOfFeaturedAnswers);
    boolean realmGet$restrictTemplateTarget();
    void realmSet$restrictTemplateTarget(boolean restrictTemplateTarget);
    Date realmGet$restrictTemplateTrialPeriod();
    void realmSet$restrictTemplateTrialPeriod(Date restrictTemplateTrialPeriod);
    long realmGet$numberOfQuickResponses();
    void realmSet$numberOfQuickResponses(long numberOfQuickResponses);
    long realmGet$quickPointLevel();
    void realmSet$quickPointLevel(long quickPointLevel);
    long realmGet$quickPoint();
    void realmSet$quickPoint(long quickPoint);
    long realmGet$quickPointThresholdPoint();
    void realmSet$quickPointThresholdPoint(long quickPointThresholdPoint);
    double realmGet$quickPointTopPercentage();
    void realmSet$quickPointTopPercentage(double quickPointTopPercentage);
    long realmGet$nextQuickPointLevelThresholdPoint();
    void realmSet$nextQuickPointLevelThresholdPoint(long next);
    boolean realmGet$teacher();
    void realmSet$teacher(boolean flag);
    String realmGet$trekCourseCode();
    void realmSet$trekCourseCode(String code);
    String realmGet$trekPlatform();
    void realmSet$trekPlatform(String trekPlatform);
    int realmGet$canAnswerIxbeVoQuestionsRequiredPoints();
    void realmSet$canAnswerIxbeVoQuestionsRequiredPoints(int requiredPoints);
    boolean realmGet$canAnswerIxbeVoQuestions();
    void realmSet$canAnswerIxbeVoQuestions(boolean flag);
    Session realmGet$session();
    void realmSet$session(Session session);
    void realmSet$numberOfHomework(long numberOfHomework);
    long realmGet$numberOfHomework();
}
