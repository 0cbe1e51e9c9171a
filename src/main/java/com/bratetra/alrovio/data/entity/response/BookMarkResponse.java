/*
 * Mirrors a bookmark JSON payload for Gson: the outer class carries the bookmark's own fields,
 * BookMarkAble the bookmarked item, and User the user attached to that item. @SerializedName maps
 * snake_case keys to these Java names, and unannotated fields bind by their own names.
 */
package com.bratetra.alrovio.data.entity.response;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class BookMarkResponse {

    public long id;
    public String timeago;

    @SerializedName("bookmarkable_id")
    public long bookmarkId;

    @SerializedName("bookmarkable_type")
    public String type;

    @SerializedName("first_bookmark")
    public boolean isFirstBookmark;

    @SerializedName("bookmarkable")
    public BookMarkAble bookMarkAble;

    public static class BookMarkAble {
        public long id;
        public String content;
        public User user;
    }

    public static class User {
        public long id;
        public String name;

        @SerializedName("image_url")
        public String imageUrl;
    }
}
