/*
 * Wraps a new User that carries only a password and its confirmation; create builds the user and
 * the wrapper together, with all other User fields left unset.
 */
package com.bratetra.alrovio.data.entity.param;

import com.bratetra.alrovio.data.entity.response.User;

public class UpdatePasswordParam {

  public User user;

  public static UpdatePasswordParam create(String password, String password_confirmation) {

    UpdatePasswordParam param = new UpdatePasswordParam();

    User user = new User();
    user.password = password;
    user.password_confirmation = password_confirmation;

    param.user = user;

    return param;
  }
}
