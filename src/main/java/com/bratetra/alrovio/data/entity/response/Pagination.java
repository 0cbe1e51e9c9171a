/*
 * Holds paging counts and a previous id, with JSON prev_id mapped to prevId.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    public Long per_page;
    public Long total_objects;
    @SerializedName("prev_id") public Long prevId;
    public Long total_pages;
}
