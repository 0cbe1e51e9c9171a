/*
 * Holds a token together with platform, version and uuid strings. The context constructor sets
 * platform to "android" and takes version and uuid from VersionHelper and UuidProvider.
 */
package com.bratetra.alrovio.data.entity.param;

import android.content.Context;

import com.bratetra.alrovio.util.UuidProvider;
import com.bratetra.alrovio.util.VersionHelper;

public class NotificationAttribute
{
  public String platform;
  public String token;
  public String uuid;
  public String version;
  
  /**
   * Leaves all fields null. The parceler read uses this constructor and fills the fields
   * afterwards.
   */
  public NotificationAttribute() {}
  
  public NotificationAttribute(String token, Context context)
  {
    this.platform = "android";
    this.version = VersionHelper.getVersionName(context);
    this.uuid = UuidProvider.INSTANCE.get(context);
    this.token = token;
  }
}
