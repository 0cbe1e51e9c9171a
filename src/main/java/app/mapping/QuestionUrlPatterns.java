/*
 * Holds two patterns for question links; each captures the numeric question id as group 1.
 */
package app.mapping;

import kotlin.text.Regex;

public abstract class QuestionUrlPatterns {

    public static final Regex questionRegex = new Regex("https://qa.example/questions/(\\d+)");

    /**
     * Also accepts extra path text before /questions, and the lazy .*? may span several segments.
     */
    public static final Regex questionWithUserRegex = new Regex("https://qa.example/.*?/questions/(\\d+)");
}
