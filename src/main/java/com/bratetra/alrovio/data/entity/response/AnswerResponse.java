/*
 * Holds a single Answer in its only field, named answer.
 */
package com.bratetra.alrovio.data.entity.response;

public class AnswerResponse {

    public Answer answer;

}
