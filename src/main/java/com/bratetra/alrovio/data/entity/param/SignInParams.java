/*
 * Request wrapper whose only content is the user who is signing in.
 */
package com.bratetra.alrovio.data.entity.param;

public class SignInParams {
  public SignInUser user;
}
