package com.bratetra.alrovio.data.entity.response;

import d.k.e.a.c_2;

/**
 * Each annotated field takes the JSON key named in its annotation rather than the field name.
 */
@Deprecated
public class BookMarkResponse {

    public long id;
    public String timeago;

    @c_2("bookmarkable_id")
    public long bookmarkId;

    @c_2("bookmarkable_type")
    public String type;

    @c_2("first_bookmark")
    public boolean isFirstBookmark;

    /**
     * Holds the bookmarked item itself; its own user carries an image URL read from "image_url".
     */
    @c_2("bookmarkable")
    public BookMarkAble bookMarkAble;

    public static class BookMarkAble {
        public long id;
        public String content;
        public User user;
    }

    public static class User {
        public long id;
        public String name;

        @c_2("image_url")
        public String imageUrl;
    }
}
