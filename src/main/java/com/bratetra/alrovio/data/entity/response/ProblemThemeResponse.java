/*
 * Holds one ProblemTheme, read and written by ProblemThemeResponse$$Parcelable.
 */
package com.bratetra.alrovio.data.entity.response;

public class ProblemThemeResponse {
    public ProblemTheme problem_theme;
}
