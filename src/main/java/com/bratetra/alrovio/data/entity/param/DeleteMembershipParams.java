/*
 * Delete-membership request parameters whose plan defaults to "premium" and platform to "android".
 */
package com.bratetra.alrovio.data.entity.param;

public class DeleteMembershipParams
{
  public String plan = "premium";
  public String platform = "android";
}
