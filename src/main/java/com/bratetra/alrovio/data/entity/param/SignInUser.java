/*
 * User data for a sign-in request. The public constructor sets platform to "android" and takes
 * version and uuid from the given Context, leaving the credential and token fields null.
 */
package com.bratetra.alrovio.data.entity.param;

import android.content.Context;

import com.bratetra.alrovio.util.UuidProvider;
import com.bratetra.alrovio.util.VersionHelper;

public class SignInUser {
  public String platform;
  public String version;
  public String uuid;
  public String login;
  public String password;
  public String twitterToken;
  public String twitterTokenSecret;
  public String facebookToken;
  public String remember_me;
  public String device_token;
  public String lang8_token;

  /**
   * This package-private empty constructor lets SignInUser$$Parcelable.read create an instance
   * without a Context.
   */
  SignInUser() {
  }

  public SignInUser(Context context) {
    this.platform = "android";
    this.version = VersionHelper.getVersionName(context);
    this.uuid = UuidProvider.INSTANCE.get(context);
  }
}
