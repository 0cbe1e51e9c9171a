package com.bratetra.alrovio.data.entity.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of activities with its paging info; the list starts empty, never null, when built
 * here.
 */
public class ActivitiesResponse {

    public Pagination pagination;
    public List<Activity> activities = new ArrayList<>();

}
