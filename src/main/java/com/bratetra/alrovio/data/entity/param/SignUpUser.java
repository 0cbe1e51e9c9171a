/*
 * User data for a sign-up request. Gson sends the nested profile, mail setting, language lists and
 * notifications under *_attributes keys. Two setters build the native and study language lists
 * from view tags: each language view's tag gives a language id, and the level view at the same
 * index gives that language's level.
 */
package com.bratetra.alrovio.data.entity.param;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SignUpUser {
  public String name;
  public String email;
  public String password;
  public String passwordConfirmation;
  public String facebookToken;
  public String twitterToken;
  public String twitterTokenSecret;
  public String oauthFrom;
  public String termsOfUse;
  public String platform;
  @SerializedName("profile_attributes") public SignUpProfile profile;
  @SerializedName("mail_setting_attributes") public SignUpMailSetting mailSetting;
  @SerializedName("native_languages_attributes") public List<Language> nativeLanguages;
  @SerializedName("study_languages_attributes") public List<Language> studyLanguages;
  @SerializedName("notifications_attributes") public List<NotificationAttribute> notificationAttributes;

  /**
   * Builds nativeLanguages from two parallel view lists, parsing each tag's string form as a long.
   * Language views give the ids, and the level view at the same index gives learningLevelId.
   * nativeLevelViews needs at least as many entries as nativeLanguageViews, and a non-numeric tag
   * throws NumberFormatException. Example: tags "3" and "7" with level tags "1" and "2" give
   * languages 3 and 7 at levels 1 and 2, both marked native.
   */
  public void setNativeLanguagesFromUserSelection(ArrayList<View> nativeLanguageViews,
      ArrayList<View> nativeLevelViews) {
    // The list is replaced each call, so earlier selections are discarded rather than appended to.
    nativeLanguages = new ArrayList<Language>();
    for (View v : nativeLanguageViews) {
      nativeLanguages.add(new Language(Long.parseLong(v.getTag().toString())));
    }
    for (int i = 0; i < nativeLanguages.size(); i++) {
      nativeLanguages.get(i).learningLevelId = Long.parseLong(nativeLevelViews.get(i).getTag().toString());
      nativeLanguages.get(i).isNative = true;
    }
  }

  /**
   * Same as the native version, but marks each entry as non-native. studyLevelViews is indexed in
   * parallel and needs at least as many entries as ixbeVoViews.
   */
  public void setStudyLanguagesFromUserSelection(ArrayList<View> ixbeVoViews, ArrayList<View> studyLevelViews) {
    studyLanguages = new ArrayList<Language>();
    for (View v : ixbeVoViews) {
      studyLanguages.add(new Language(Long.parseLong(v.getTag().toString())));
    }
    for (int i = 0; i < studyLanguages.size(); i++) {
      studyLanguages.get(i).learningLevelId = Long.parseLong(studyLevelViews.get(i).getTag().toString());
      studyLanguages.get(i).isNative = false;
    }
  }
}
