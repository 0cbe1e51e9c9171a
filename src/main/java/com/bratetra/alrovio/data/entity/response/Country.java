package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * One of a user's interested countries: the entry id, the country it points at, and _destroy = 1
 * when the entry is to be removed. Null ids are kept apart from 0.
 */
public class Country {

    public Long id;
    @SerializedName("country_id")
    public Long countryId;
    public long _destroy;

}
