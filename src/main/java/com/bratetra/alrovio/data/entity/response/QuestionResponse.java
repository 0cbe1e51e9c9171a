/*
 * Holds a single Question in its public question field.
 */
package com.bratetra.alrovio.data.entity.response;

public class QuestionResponse {
    public Question question;
}
