/*
 * Sign-up profile with a timezone and an interface id. The id takes the value of
 * INTERFACE_ID_VIA_API when the object is constructed, initially 1. Gson maps both fields to
 * snake_case JSON keys.
 */
package com.bratetra.alrovio.data.entity.param;

import com.google.gson.annotations.SerializedName;

public class SignUpProfile {
  public static int INTERFACE_ID_VIA_API = 1;

  @SerializedName("timezone") public String timezone;
  @SerializedName("interface_id") public long interfaceId = INTERFACE_ID_VIA_API;
}
