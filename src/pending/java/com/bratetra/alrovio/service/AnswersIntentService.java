/*
 * Runs answer posting, liking and featured-answer selection off the main thread. Static helpers
 * pack ids, text and file paths into an Intent with an action string, and onHandleIntent
 * dispatches on that action. Posting sets up a progress notification, uploads any image and audio
 * first, then posts the answer with the returned media ids through callbacks nested one inside
 * another. Results go out as EventBus events and errors as a broadcast carrying a message. The API
 * client and notification sender created in onCreate are shared by every request this instance
 * handles.
 */
package com.bratetra.alrovio.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.bratetra.alrovio.Event.FASelectedEvent;
import com.bratetra.alrovio.Event.LikeEvent;
import com.bratetra.alrovio.Event.PostAnswerEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.entity.param.AnswerParams;
import com.bratetra.alrovio.data.entity.response.Answer;
import com.bratetra.alrovio.data.entity.response.AudioResponse;
import com.bratetra.alrovio.data.entity.response.ImageResponse;
import com.bratetra.alrovio.data.realm.Session;
import com.bratetra.alrovio.util.IOUtil;
import com.bratetra.alrovio.util.NotificationSender;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 * <p/>
 */
public class AnswersIntentService extends IntentService {

    private static final String TAG = AnswersIntentService.class.getSimpleName();
    /**
     * The intent currently being handled; the postAnswer overload without an intent reads its
     * extras, so it must be set before any post starts.
     */
    private Intent mIntent;
    /**
     * Set up before each post, then dismissed when an upload or the post fails, or fired and
     * dismissed when the post succeeds.
     */
    private NotificationSender mSender;
    private ApiClient mApiClient;

    public AnswersIntentService() {
        super("AnswersIntentService");
    }

    /**
     * Picks the action from type: 0 sends only the image path, 1 only the audio path, 2 both, and
     * any other value neither. For example, type 2 yields post_with_both with both paths. userId,
     * questionId, content and quick are added in every case.
     */
    public static void startPostAnswer(Context context, long userId, long questionId, String comment,long quick, long type,
                                       String imageFilePath, String audioFilePath) {
        final Intent i = new Intent(context, AnswersIntentService.class);
        if (type == 0L) {
            i.setAction("post_with_image");
            i.putExtra("imageFilePath", imageFilePath);
        } else if (type == 1L) {
            i.setAction("post_with_audio");
            i.putExtra("audioFilePath", audioFilePath);
        } else if (type == 2L) {
            i.setAction("post_with_both");
            i.putExtra("imageFilePath", imageFilePath);
            i.putExtra("audioFilePath", audioFilePath);
        }else {
            i.setAction("post_with_nothing");
        }
        i.putExtra("userId", userId);
        i.putExtra("questionId", questionId);
        i.putExtra("content", comment);
        i.putExtra("quick", quick);
        context.startService(i);
    }
    /**
     * Queues a like for one answer; the outcome comes back as a LikeEvent.
     */
    public static void startActionLike(Context context, long questionId, long answerId) {
        Intent intent = new Intent(context, AnswersIntentService.class);
        intent.setAction("like");
        intent.putExtra("questionId", questionId);
        intent.putExtra("answerId", answerId);
        context.startService(intent);
    }

    /**
     * Uses the action fa, which onHandleIntent routes to selectCylaVan.
     */
    public static void startActionSelectCylaVan(Context context, long questionId, long answerId) {
        Intent intent = new Intent(context, AnswersIntentService.class);
        intent.setAction("fa");
        intent.putExtra("questionId", questionId);
        intent.putExtra("answerId", answerId);
        context.startService(intent);
    }

    /**
     * Runs once per service instance, so the sender and API client are shared by every intent
     * handled before the service stops.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        mSender = new NotificationSender();
        mApiClient = Session.getApi();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            mIntent = intent;
            final String action = intent.getAction();
            // The static helpers always set an action; a null action would throw here because a
            // String switch calls hashCode. Unknown actions fall through and do nothing.
            switch (action) {
                case "post_with_image":
                    // The notification is set up before the upload so that later callbacks have
                    // one to fire or dismiss.
                    mSender.setUpNotification(getBaseContext());
                    postAnswerWithImage();
                    break;
                case "post_with_audio":
                    mSender.setUpNotification(getBaseContext());
                    postAnswerWithAudio();
                    break;
                case "post_with_both":
                    mSender.setUpNotification(getBaseContext());
                    postAnswerWithBothImageAndAudio();
                    break;
                case "post_with_nothing":
                    mSender.setUpNotification(getBaseContext());
                    postAnswer(null, null, null);
                    break;
                case "like":
                    // -1 marks a missing extra; postLike and selectCylaVan send it to the
                    // API unchecked.
                    final long idQLike = intent.getLongExtra("questionId", -1);
                    final long idALike = intent.getLongExtra("answerId", -1);
                    postLike(idQLike, idALike);
                    break;
                case "fa":
                    final long idQFA = intent.getLongExtra("questionId", -1);
                    final long idAFA = intent.getLongExtra("answerId", -1);
                    selectCylaVan(idQFA, idAFA);
                    break;
            }
        }
    }

    /**
     * Reads from mIntent, so this overload is only right while the intent being posted is still
     * the current one.
     */
    private void postAnswer(Long imageId, Long audioId, String publish) {
        postAnswer(mIntent, imageId, audioId, publish);
    }

    /**
     * Rejects a missing questionId with a toast and sends no request. Otherwise it builds
     * AnswerParams and posts them, firing the notification and posting PostAnswerEvent(true) on
     * success.
     */
    private void postAnswer(Intent intent, Long imageId, Long audioId, String publish) {
        final long questionId = intent.getLongExtra("questionId", -1);
        final String content = intent.getStringExtra("content");
        final long quick = intent.getLongExtra("quick", -1);
        if (questionId == -1) {
            sendToastMsg( getString(R.string.error_answer_fail_to_post_message));
        } else {
            AnswerParams params = AnswerParams.create(content, quick, publish, imageId, audioId);
            mApiClient.postAnswer(params, questionId, new Callback<Answer>() {
                @Override
                public void success(Answer answer, Response response) {
                    mSender.fire();
                    mSender.dismissNotification();
                    EventBus.getDefault().post(new PostAnswerEvent(true));
                }

                @Override
                public void failure(RetrofitError error) {
                    // A timeout is fully handled inside stopServiceIfTimeOut; only other failures
                    // reach the toast and dismissal here.
                    if (!stopServiceIfTimeOut(error)){
                        sendToastMsg( getString(R.string.error_common_message));
                        mSender.dismissNotification();
                    }
                }
            });
        }
    }

    private void postAnswerWithImage() {
        // Captured so the callback reads the extras of the intent that started this upload, even
        // if mIntent is later replaced.
        final Intent intent = mIntent;
        // Uploads the image under userId (-1 if absent) and posts the answer only after the server
        // returns the image id; an upload failure ends the chain with a toast.
        mApiClient.uploadImage(IOUtil.getImage(mIntent.getStringExtra("imageFilePath")), mIntent.getLongExtra("userId",-1), new Callback<ImageResponse>() {
            @Override
            public void success(ImageResponse imageResponse, Response response) {
                postAnswer(intent, imageResponse.image.id, null, null);
            }

            @Override
            public void failure(RetrofitError error) {
                sendToastMsg( getString(R.string.error_image_fail_to_upload_message));
                mSender.dismissNotification();
            }
        });
    }

    private void postAnswerWithAudio() {
        final Intent intent = mIntent;
        // Same flow as the image path, but the returned audio id fills the audio slot of the
        // answer.
        mApiClient.uploadAudio(IOUtil.getAudio(mIntent.getStringExtra("audioFilePath")), mIntent.getLongExtra("userId",-1), new Callback<AudioResponse>() {
            @Override
            public void success(AudioResponse audioResponse, Response response) {
                postAnswer(intent, null, audioResponse.audio.id, null);
            }

            @Override
            public void failure(RetrofitError error) {
                sendToastMsg( getString(R.string.error_audio_fail_to_upload_message));
                mSender.dismissNotification();
            }
        });
    }

    private void postAnswerWithBothImageAndAudio() {
        final Intent intent = mIntent;
        // Uploads run in sequence: audio starts only after the image succeeds, and the answer is
        // posted only once both ids are known. A failure at either step stops the chain with its
        // own toast.
        mApiClient.uploadImage(IOUtil.getImage(mIntent.getStringExtra("imageFilePath")),  mIntent.getLongExtra("userId",-1), new Callback<ImageResponse>() {
            @Override
            public void success(final ImageResponse imageResponse, Response response) {
                mApiClient.uploadAudio(IOUtil.getAudio(intent.getStringExtra("audioFilePath")),  intent.getLongExtra("userId",-1), new Callback<AudioResponse>() {
                    @Override
                    public void success(AudioResponse audioResponse, Response response) {
                        postAnswer(intent, imageResponse.image.id, audioResponse.audio.id, null);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        sendToastMsg( getString(R.string.error_audio_fail_to_upload_message));
                        mSender.dismissNotification();
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                sendToastMsg( getString(R.string.error_image_fail_to_upload_message));
                mSender.dismissNotification();
            }
        });


    }

    private void selectCylaVan(final long questionId, long answerId) {
        // Sends an empty string body; success posts FASelectedEvent carrying questionId.
        mApiClient.patchFeature(questionId, answerId,"",new Callback<retrofit.client.Response>() {
            @Override
            public void success(retrofit.client.Response s, retrofit.client.Response response) {
                EventBus.getDefault().post(new FASelectedEvent(questionId));
            }

            @Override
            public void failure(RetrofitError error) {
                // A timeout is treated as a successful selection.
                try {
                    // A RetrofitError without a cause, or a cause without a message, throws
                    // NullPointerException here, which falls to the catch and the generic toast.
                    if (error.getCause().getMessage().equals("timeout")) {
                        EventBus.getDefault().post(new FASelectedEvent(questionId));
                    } else {
                        sendToastMsg( getString(R.string.error_common_message));
                    }
                }catch (NullPointerException e){
                    e.printStackTrace();
                    sendToastMsg( getString(R.string.error_common_message));
                }
            }
        });
    }
    private void postLike(long questionId, long answerId) {
        // Also sends an empty string body. On failure, LikeEvent(false) goes out before the toast
        // so that subscribers learn the like did not take.
        mApiClient.postLike(questionId, answerId, "", new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {
                EventBus.getDefault().post(new LikeEvent(true));
            }

            @Override
            public void failure(RetrofitError error) {
                EventBus.getDefault().post(new LikeEvent(false));
                sendToastMsg( getString(R.string.error_answer_fail_to_like_message));
            }
        });

    }

    /**
     * Broadcasts an intent with action showMsg and the text under extra msg; whichever receiver
     * listens for that action displays it.
     */
    private void sendToastMsg(String msg){
        final Intent intent = new Intent();
        intent.putExtra("msg", msg);
        intent.setAction("showMsg");
        getBaseContext().sendBroadcast(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true only when the failure's cause message is exactly timeout. In that case it
     * reports the answer as posted through PostAnswerEvent(true), shows the generic error,
     * dismisses the notification and stops the service. Any other message, or any exception while
     * reading the cause, returns false so that the caller handles the failure itself.
     */
    private boolean stopServiceIfTimeOut(RetrofitError e) {
        boolean isStop = true;
        try {
            if (e.getCause().getMessage().equals("timeout")) {
                EventBus.getDefault().post(new PostAnswerEvent(true));
                sendToastMsg( getString(R.string.error_common_message));
                mSender.dismissNotification();
                stopSelf();
            } else {
                isStop = false;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            isStop = false;
        }
        return isStop;
    }

}
