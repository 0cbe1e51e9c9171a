/*
 * Computes one report value from worker.b.b, chosen by kind. Kind 0 calls c with key report_id and
 * 0L. Kinds 1 and 2 call d with the reason type and reason detail keys. Any other kind reads
 * report_type.
 */
package abusereport;

import com.bratetra.alrovio.data.worker.abusereportqa.QAAbuseReportWorker;

import kotlin.jvm.functions.Function0;

/**
 * Reads one of the report fields from the worker's input data.
 */
public final class ReportFieldInitializer implements Function0 {
    public final int kind;
    public final QAAbuseReportWorker worker;

    public ReportFieldInitializer(QAAbuseReportWorker qAAbuseReportWorker, int i) {
        this.kind = i;
        this.worker = qAAbuseReportWorker;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.worker.b.b.c("report_id", 0L);
            case 1: {
                // For the string kinds, a null from d becomes an empty string, so these cases
                // always return a String.
                String d = this.worker.b.b.d("report_reason_type");
                return d == null ? "" : d;
            }
            case 2: {
                String d2 = this.worker.b.b.d("report_reason_detail");
                return d2 == null ? "" : d2;
            }
            default: {
                String d3 = this.worker.b.b.d("report_type");
                return d3 == null ? "" : d3;
            }
        }
    }
}
