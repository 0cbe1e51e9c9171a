/*
 * Request wrapper whose only content is the user being signed up.
 */
package com.bratetra.alrovio.data.entity.param;

public class SignUpParams {
  public SignUpUser user;
}
