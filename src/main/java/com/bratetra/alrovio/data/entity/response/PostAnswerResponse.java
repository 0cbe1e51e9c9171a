/*
 * Holds a single Answer, exposed through a getter and a setter.
 */
package com.bratetra.alrovio.data.entity.response;

public class PostAnswerResponse {

    Answer answer;

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }
}
