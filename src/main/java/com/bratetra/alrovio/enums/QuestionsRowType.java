/*
 * Maps each kind of question row to an integer id; ids 3 to 5 are the premium entries matching ids
 * 0 to 2.
 */
package com.bratetra.alrovio.enums;

public enum QuestionsRowType {

    NORMAL_QUESTION(0),
    IMAGE_QUESTION(1),
    AUDIO_QUESTION(2),
    NORMAL_QUESTION_PREMIUM(3),
    IMAGE_QUESTION_PREMIUM(4),
    AUDIO_QUESTION_PREMIUM(5);

    public final int id;

    QuestionsRowType(int id) {
        this.id = id;
    }

    /**
     * Scans values() one by one; any id outside 0 to 5 returns null, so callers must check for
     * null.
     */
    public static QuestionsRowType from(int id) {
        for (QuestionsRowType questionsEntityRowType : values()) {
            if (questionsEntityRowType.id == id) {
                return questionsEntityRowType;
            }
        }
        return null;
    }
}
