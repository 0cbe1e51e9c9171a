/*
 * startQuestionUpload packs the question text, media paths and ids into extras and starts the
 * service. onHandleIntent picks one of four post paths from the upload-type code, then blocks on a
 * per-intent latch. Every path ends by counting that latch down exactly once: after the final post
 * succeeds or fails, after any upload fails, or at once for an unknown type. On success it posts a
 * QuestionPostedEvent, records the question count, fires and dismisses the notification and shows
 * a message. Every failure broadcasts an error text and dismisses the notification.
 */
package com.bratetra.alrovio.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.bratetra.alrovio.AppController;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.data.api.ApiClient;
import com.bratetra.alrovio.data.entity.param.QuestionParams;
import com.bratetra.alrovio.data.entity.response.AudioResponse;
import com.bratetra.alrovio.data.entity.response.ImageResponse;
import com.bratetra.alrovio.data.entity.response.QuestionResponse;
import com.bratetra.alrovio.data.realm.Session;
import com.bratetra.alrovio.util.NotificationSender;
import com.bratetra.alrovio.util.enums.QuestionType;
import com.bratetra.alrovio.util.enums.UploadType;
import com.bratetra.alrovio.util.event.QuestionPostedEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.greenrobot.eventbus.EventBus;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * Uploads attached media first, then posts the question with the returned ids. Retrofit callbacks
 * run on another thread while onHandleIntent waits for them, so the fields below carry state into them.
 */
public class QuestionUploadIntentService extends IntentService {
    private static final String TAG = "QuestionUploadIntentService";
    private static final String USER_PARAMS = "user";
    private static final String QUESTION_PARAMS = "questionParams";
    private static final String AUDIO_PARAMS = "audioParams";
    private static final String IMAGE_PARAMS = "imageParams";
    /**
     * One extra holds either a language id or a country id under the key "language_id".
     */
    private static final String LANGUAGE_ID_OR_COUNTRY_ID = "language_id";
    private static final String QUESTION_TYPE = "questionType";
    /**
     * TYPE holds the upload-type code, which the caller passes as imageParams.
     */
    private static final String TYPE = "type";
    private static final String SUPPLEMENT = "supplement";
    private static final String IS_FIRST_QUESTION = "isFirstQuestion";
    private static final String PRIOR = "priorFlag";

    private ApiClient apiClient;
    private Long userId;
    /**
     * Kept because postContent reads the extras later from callbacks; onHandleIntent waits for them,
     * so a second queued intent cannot overwrite it before earlier callbacks run.
     */
    private Intent intent;
    /**
     * Created fresh with a count of one for each intent, and counted down once when that intent's
     * chain of callbacks ends.
     */
    private CountDownLatch pending;
    /**
     * Written by the image upload callback so that the nested audio callback in postWithBoth can
     * pass it to postContent; it is set to null when that upload fails.
     */
    private Long imageId;
    private Long audioId;
    private NotificationSender notificationSender;

    public QuestionUploadIntentService() {
        super(TAG);
    }

    public static void startQuestionUpload(
            Context context,
            long userParams,
            long imageParams,
            QuestionType questionType,
            long languageIdOrCountryId,
            ArrayList<String> questionParams,
            String audioParams,
            String imgParams,
            String label,
            long priorFlag,
            boolean isFirstQuestion) {
        final Intent intent = new Intent(context, QuestionUploadIntentService.class);
        intent.putExtra(USER_PARAMS, userParams);
        // The upload-type code goes under TYPE; onHandleIntent reads it back with a default of 0.
        intent.putExtra(TYPE, imageParams);
        intent.putExtra(QUESTION_TYPE, questionType);
        intent.putExtra(LANGUAGE_ID_OR_COUNTRY_ID, languageIdOrCountryId);
        intent.putStringArrayListExtra(QUESTION_PARAMS, questionParams);
        intent.putExtra(SUPPLEMENT, label);
        intent.putExtra(PRIOR, priorFlag);
        intent.putExtra(IS_FIRST_QUESTION, isFirstQuestion);
        // Media paths are added only when present, so a missing extra reads back as null and makes
        // createImage or createAudio throw.
        if (audioParams != null) {
            intent.putExtra(AUDIO_PARAMS, audioParams);
        }
        if (imgParams != null) {
            intent.putExtra(IMAGE_PARAMS, imgParams);
        }
        context.startService(intent);
    }

    /**
     * Builds the notification and the API client once per service instance; every intent queued to
     * that instance reuses them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        AppController.getInstance();
        notificationSender = new NotificationSender();
        notificationSender.setUpNotification(AppController.getInstance().getBaseContext());
        // The client comes from the session that is active when the service is created.
        apiClient = Session.getActiveSession()
                           .getApiClient();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        // Kept in a field because postContent and the upload methods read the extras from inside
        // callbacks.
        this.intent = intent;
        pending = new CountDownLatch(1);
        final long userParams = intent.getLongExtra(USER_PARAMS, 0);
        userId = userParams;
        // The value stored under TYPE chooses the path: NOTHING posts at once; IMAGE or AUDIO
        // uploads one file first; BOTH uploads the image, then the audio.
        final long imageParams = intent.getLongExtra(TYPE, 0);
        switch (UploadType.from(imageParams)) {
            case NOTHING:
                postWithNothing();
                break;
            case IMAGE:
                postWithImage();
                break;
            case AUDIO:
                postWithAudio();
                break;
            case BOTH:
                postWithBoth();
                break;
            // Any other result of UploadType.from starts no request, so the latch is released here
            // or the await below would block for good.
            default:
                pending.countDown();
                break;
        }
        // Blocks the worker thread until a callback counts down, so the service neither ends nor
        // starts the next intent while a request is still running.
        try {
            pending.await();
        } catch (InterruptedException e) {
            // An interrupt restores the interrupt flag and ends the wait without waiting for the
            // callback.
            Thread.currentThread().interrupt();
        }
    }

    private void postWithNothing() {
        postContent(null, null);
    }

    /**
     * The parameters shadow the imageId and audioId fields; callers pass null for any media that
     * was not uploaded.
     */
    private void postContent(Long imageId, Long audioId) {
        // The -1 defaults apply only to intents that lack these extras; startQuestionUpload always
        // sets them.
        QuestionParams questionParams = QuestionParams.create(
                (QuestionType) intent.getSerializableExtra(QUESTION_TYPE),
                intent.getLongExtra(LANGUAGE_ID_OR_COUNTRY_ID, -1),
                intent.getStringArrayListExtra(QUESTION_PARAMS),
                imageId,
                audioId,
                intent.getStringExtra(SUPPLEMENT),
                intent.getLongExtra(PRIOR, -1));

        apiClient.postQuestion(questionParams, new Callback<QuestionResponse>() {
            @Override
            public void success(QuestionResponse questionResponse, Response response) {
                sendToastMsg(getString(R.string.flash_messages_questions_create));
                EventBus.getDefault()
                        .post(new QuestionPostedEvent(questionResponse.question));
                // userId was set in onHandleIntent before any request began.
                SaveUserPropertyService.saveNumOfQuestion(getBaseContext(), userId);
                notificationSender.fire();
                notificationSender.dismissNotification();
                Toast.makeText(getApplicationContext(), R.string.flash_messages_questions_create, Toast.LENGTH_SHORT)
                     .show();
                // Counted down last, after the event, notification and toasts, so the worker stays
                // blocked until all of them have been issued.
                pending.countDown();
            }

            @Override
            public void failure(RetrofitError error) {
                sendToastMsg(getString(R.string.error_question_fail_to_post_message));
                notificationSender.dismissNotification();
                pending.countDown();
            }
        });
    }

    private void postWithImage() {
        // createImage runs before the request is made; a null image path throws out of
        // onHandleIntent, so that intent never reaches the await.
        apiClient.uploadImage(createImage(intent.getStringExtra(IMAGE_PARAMS)), userId, new Callback<ImageResponse>() {
            @Override
            public void success(ImageResponse imageResponse, Response response) {
                imageId = imageResponse.image.id;
                // The chain continues inside this callback. The final post, not this upload,
                // releases the latch.
                postContent(imageResponse.image.id, null);
            }

            @Override
            public void failure(RetrofitError error) {
                imageId = null;
                sendToastMsg(getString(R.string.error_question_fail_to_post_message));
                notificationSender.dismissNotification();
                pending.countDown();
            }
        });
    }

    private void postWithAudio() {
        apiClient.uploadAudio(createAudio(intent.getStringExtra(AUDIO_PARAMS)), userId, new Callback<AudioResponse>() {
            @Override
            public void success(AudioResponse audioResponse, Response response) {
                audioId = audioResponse.audio.id;
                postContent(null, audioId);
            }

            @Override
            public void failure(RetrofitError error) {
                audioId = null;
                sendToastMsg(getString(R.string.error_question_fail_to_post_message));
                notificationSender.dismissNotification();
                pending.countDown();
            }
        });
    }

    /**
     * Runs the uploads one after another rather than in parallel: the audio upload starts only
     * inside the image success callback, and the question is posted only after both ids are known.
     */
    private void postWithBoth() {
        apiClient.uploadImage(createImage(intent.getStringExtra(IMAGE_PARAMS)), userId, new Callback<ImageResponse>() {
            @Override
            public void success(ImageResponse imageResponse, Response response) {
                imageId = imageResponse.image.id;

                // Here createAudio is called inside the image callback, not in onHandleIntent.
                apiClient.uploadAudio(createAudio(intent.getStringExtra(AUDIO_PARAMS)), userId, new Callback<AudioResponse>() {
                    @Override
                    public void success(AudioResponse audioResponse, Response response) {
                        audioId = audioResponse.audio.id;
                        postContent(imageId, audioId);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        audioId = null;
                        sendToastMsg(getString(R.string.error_question_fail_to_post_message));
                        notificationSender.dismissNotification();
                        pending.countDown();
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                // If the image upload fails, no audio upload is tried.
                imageId = null;
                sendToastMsg(getString(R.string.error_question_fail_to_post_message));
                notificationSender.dismissNotification();
                pending.countDown();
            }
        });
    }

    /**
     * Labels the file as JPEG whatever it contains; a null path throws IllegalStateException.
     */
    private TypedFile createImage(String filePath) {
        if (filePath == null) {
            throw new IllegalStateException("Image creation error. Check your file path is correct.");
        }
        return new TypedFile("image/jpeg", new File(filePath));
    }

    /**
     * Labels the file as AAC; a null path throws IllegalStateException.
     */
    private TypedFile createAudio(String filePath) {
        if (filePath == null) {
            throw new IllegalStateException("Audio creation error. Check your file path is correct.");
        }
        return new TypedFile("audio/aac", new File(filePath));
    }

    /**
     * Builds the same "showMsg" broadcast as ToastDisplayReceiver.sendToastMessage, but takes text
     * that is already resolved.
     */
    private void sendToastMsg(String msg) {
        final Intent intent = new Intent();
        intent.putExtra("msg", msg);
        intent.setAction("showMsg");
        getBaseContext().sendBroadcast(intent);
    }


}
