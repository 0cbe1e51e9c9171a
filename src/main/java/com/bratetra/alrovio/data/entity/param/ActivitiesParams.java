/*
 * Request parameters holding a page number as a boxed Long, so it may be null.
 */
package com.bratetra.alrovio.data.entity.param;

public class ActivitiesParams
{
  public Long page;
}
