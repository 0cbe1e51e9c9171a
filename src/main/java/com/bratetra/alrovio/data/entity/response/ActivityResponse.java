/*
 * Deprecated wrapper whose only content is one public activity field.
 */
package com.bratetra.alrovio.data.entity.response;

@Deprecated
public class ActivityResponse {

    public Activity activity;
}
