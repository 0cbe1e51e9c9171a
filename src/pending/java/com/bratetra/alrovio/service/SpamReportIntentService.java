/*
 * startSpamReportAction queues a report of an id and a type string. On the worker thread
 * onHandleIntent sends it through the API client created in onCreate and shows a success or error
 * toast from the callback. Unlike the question upload, onHandleIntent returns as soon as the
 * request is handed to the client and does not wait for the callback.
 */
package com.bratetra.alrovio.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.entity.param.ReportParams;
import com.bratetra.alrovio.data.realm.Session;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SpamReportIntentService extends IntentService {

    private static final String ID = "id";
    private static final String TYPE = "type";

    private ApiClient apiClient;

    public SpamReportIntentService() {
        super("SpamReportIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched once per service instance and shared by every queued report.
        apiClient = Session.getApi();
    }

    public static void startSpamReportAction(Context context, long id, String type) {
        final Intent intent = new Intent(context, SpamReportIntentService.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped without sending anything.
        if (intent == null) return;

        // A missing id extra reads as 0, and a missing type reads as null.
        report(intent.getLongExtra(ID, 0), intent.getStringExtra(TYPE));
    }

    private void report(long id, String type) {
        // The id is sent as its decimal string, so 42 becomes "42".
        apiClient.report(ReportParams.create(String.valueOf(id), type), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                // Shows a toast only if an application context is available when the callback
                // runs.
                if (getApplicationContext() != null) {
                    Toast.makeText(getApplicationContext(), R.string.report_success_message, Toast.LENGTH_SHORT)
                         .show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (getApplicationContext() != null) {
                    Toast.makeText(getApplicationContext(), R.string.error_unknown_message, Toast.LENGTH_SHORT)
                         .show();
                }
            }
        });
    }
}
