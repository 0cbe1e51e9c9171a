package com.bratetra.alrovio.data.entity.response;

import java.util.List;

/**
 * One page of a user's questions, answers, likes or quick answers; the list is null if the JSON
 * has none.
 */
public class QuestionsResponse {

    public List<Question> questions;
    public Pagination pagination;

}
