/*
 * Holds one Activity in a public field and has no logic of its own.
 */
package com.bratetra.alrovio.data.entity.response.tumblr;

import com.bratetra.alrovio.data.entity.response.Activity;

public class ActivityResponse {
    public Activity activity;
}
