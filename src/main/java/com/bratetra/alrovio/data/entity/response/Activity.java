/*
 * Plain mutable record of one activity entry; every field is a public reference that may be null.
 */
package com.bratetra.alrovio.data.entity.response;

public class Activity {

    public String action_user_id;
    public String action_user_image_url;
    public String action_user_name;
    public Long id;
    public Payload payload;
    public String timeago;
    public String updated_at;
    public String created_at;
    public String url;
    public Long read_flag;
    public Long unread_count;

    public Activity() {
    }

    /**
     * Returns a new, empty Activity on each call.
     */
    public static Activity getInstance() {
        return new Activity();
    }


}
