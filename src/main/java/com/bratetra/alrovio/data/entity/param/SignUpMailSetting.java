/*
 * Holds a single flag for sign-up mail settings, parcelled as 1 or 0.
 */
package com.bratetra.alrovio.data.entity.param;

public class SignUpMailSetting {
  public boolean info;
}
