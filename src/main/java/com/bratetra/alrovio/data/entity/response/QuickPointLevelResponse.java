/*
 * Holds one QuickPointLevel behind a getter and setter. The field is package-private so the
 * Parcelable wrapper can reach it.
 */
package com.bratetra.alrovio.data.entity.response;

public class QuickPointLevelResponse {
    QuickPointLevel quickPointLevel;

    public QuickPointLevel getQuickPointLevel() {
        return quickPointLevel;
    }

    public void setQuickPointLevel(QuickPointLevel quickPointLevel) {
        this.quickPointLevel = quickPointLevel;
    }
}
