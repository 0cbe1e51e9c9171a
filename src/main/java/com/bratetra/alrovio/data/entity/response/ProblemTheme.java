/*
 * Plain holder for a problem theme's numeric fields, its content text and its list of problems.
 */
package com.bratetra.alrovio.data.entity.response;

import java.util.ArrayList;
import java.util.List;

public class ProblemTheme {
    public Long prev_year;
    public Long month;
    public Long year;
    public Long prev_month;
    public Long id;
    public String content;
    public List<Problem> problems = new ArrayList<>();
}
