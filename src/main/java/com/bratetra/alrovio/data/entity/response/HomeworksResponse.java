/*
 * Response payload that holds exactly one Homework reference.
 */
package com.bratetra.alrovio.data.entity.response;

public class HomeworksResponse {

    public Homework homework;

}
