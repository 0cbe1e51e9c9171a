/*
 * Two fixed question URL patterns, each capturing the numeric question id in group 1.
 */
package app.questiondetail2;

import kotlin.text.Regex;

public abstract class QuestionPatterns {
    public static final Regex QUESTION_URL;
    public static final Regex PREFIXED_QUESTION_URL;

    static {
        QUESTION_URL = new Regex("https://qa-site.example/questions/(\\d+)");
        // The lazy .*? lets any path come before /questions/.
        PREFIXED_QUESTION_URL = new Regex("https://qa-site.example/.*?/questions/(\\d+)");
    }
}
