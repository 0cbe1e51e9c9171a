/*
 * Holds the id and type of an item being reported; create fills both fields from the given strings
 * in one call.
 */
package com.bratetra.alrovio.data.entity.param;

public class ReportParams {
  public String reportable_id;
  public String reportable_type;

  public static ReportParams create(String reportable_id, String reportable_type) {
    ReportParams params = new ReportParams();
    params.reportable_id = reportable_id;
    params.reportable_type = reportable_type;
    return params;
  }
}
