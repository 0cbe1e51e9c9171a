package com.bratetra.alrovio.ui;

public class CountryInfo {
    public int id;
    public String name;
    /**
     * Boxed so it can be null; the parcel format writes -1 for null and 1 plus the value
     * otherwise.
     */
    public Integer resourceId;
    public Integer phoneticResId;
    public String locale;
    /** The name of the country's bundled flag drawable; null when the app bundles none. */
    public String iconName;

    public CountryInfo() {
    }

    public CountryInfo(int id, String name, int resourceId, int phoneticResId) {
        this.id = id;
        this.name = name;
        this.resourceId = resourceId;
        this.phoneticResId = phoneticResId;
    }
}
