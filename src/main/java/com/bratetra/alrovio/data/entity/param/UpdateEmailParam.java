/*
 * Wraps a new User that has only its email set; create builds the user and the wrapper in one
 * call.
 */
package com.bratetra.alrovio.data.entity.param;

import com.bratetra.alrovio.data.entity.response.User;

public class UpdateEmailParam {

  User user;

  public static UpdateEmailParam create(String email) {
    User user = new User();
    user.email = email;

    UpdateEmailParam param = new UpdateEmailParam();
    param.user = user;

    return param;
  }
}
