/*
 * Homework record with nullable ids, text fields, answers and a user. answers starts out empty,
 * but is null after reading a parcel that was written with null.
 */
package com.bratetra.alrovio.data.entity.response;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class Homework {

    public Long subscribed;
    public String timeago;
    public String supplement;
    public List<Answer> answers = new ArrayList<>();
    public String language;
    public String audio_url;
    public Long id;
    public String type;
    public AnsweredUser user;
    public String content;


}
