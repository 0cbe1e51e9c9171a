/*
 * Builds a question form from a template split into tokens, collects its text fields, a language
 * or country choice, an optional image, recorded audio, a supplement and a ticket checkbox, and
 * posts them through SymeRoPresenter. The presenter drives the fragment through the SymeRoView
 * callbacks: init asks it to build the form, and one of the setUp*Question methods turns the
 * tokens into labels, a selector spinner and text fields. Every field goes into editTexts and gets
 * this fragment as its TextWatcher, so each edit re-runs validate and enables the post button only
 * when all fields are filled. Image and audio attachments arrive through onActivityResult and the
 * press-and-hold record button. Deletions are confirmed in dialogs and arrive back as EventBus
 * events. The three attachment paths are saved in the instance state so their thumbnails come back
 * after recreation, and a background thread polls keyboard visibility and posts to a Handler to
 * reveal the recording area.
 */
package com.bratetra.alrovio.ui.QuestionComporser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import android.support.v7.app.d_2;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bratetra.alrovio.Constants;
import com.bratetra.alrovio.Event.AudioRecordingStopEvent;
import com.bratetra.alrovio.Event.DeleteAnswerAudioEvent;
import com.bratetra.alrovio.Event.DeleteAnswerImageEvent;
import com.bratetra.alrovio.FirebaseEvent;
import com.bratetra.alrovio.R;
import com.bratetra.alrovio.RemoteConfigManager;
import com.bratetra.alrovio.data.repository.SymeRoRepository;
import com.bratetra.alrovio.databinding.FragmentComposerBinding;
import com.bratetra.alrovio.databinding.QuestionComposeTextViewBinding;
import com.bratetra.alrovio.domain.usecase.QuestionComposeUseCase;
import com.bratetra.alrovio.enums.QuestionType;
import app.template.TemplateExplainType;
import com.bratetra.alrovio.presentation.presenter.SymeRoPresenter;
import com.bratetra.alrovio.presentation.view.SymeRoView;
import com.bratetra.alrovio.presentation.view.dialog.PermissionRequestDialog;
import com.bratetra.alrovio.presentation.view.dialog.TicketDescriptionDialog;
import com.bratetra.alrovio.ui.Bases.BaseFragment;
import com.bratetra.alrovio.ui.CountryInfo;
import com.bratetra.alrovio.ui.Dialog.DeleteAudioConfirmDialog;
import com.bratetra.alrovio.ui.Dialog.DeleteImageConfirmDialog;
import com.bratetra.alrovio.ui.LanguageInfo;
import com.bratetra.alrovio.ui.LanguageInfoManager;
import com.bratetra.alrovio.util.CountUpTask;
import com.bratetra.alrovio.util.EditTextStateGetter;
import com.bratetra.alrovio.util.IOUtil;
import com.bratetra.alrovio.util.PreferencesManager;
import com.squareup.a.u;

import d.a.b_2;

import icepick.Icepick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.e;

/**
 * For compose question
 */
public class ComposerFragment extends BaseFragment implements TextWatcher, AdapterView.OnItemSelectedListener, SymeRoView, Runnable {

    private static final String TAG = ComposerFragment.class.getSimpleName();
    /**
     * Request codes that let onActivityResult tell an album pick from a camera capture.
     */
    private static final int RESULT_PICK_IMAGE_FILE = 1001;
    private static final int RESULT_PICK_CAMERA_FILE = 2002;
    /**
     * Same value as the platform's Activity.RESULT_OK (-1), compared against resultCode in
     * onActivityResult.
     */
    private static final int RESULT_OK = -1;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate, one for each
     * attachment path.
     */
    private static final String PICTURE_PATH = "picture_path";
    private static final String IMAGE_PATH = "image_path";
    private static final String AUDIO_PATH = "audio_path";
    private QuestionType questionType;
    /**
     * Starts as an empty string rather than null. launchCamera sets it before the camera opens,
     * and onActivityResult falls back to it when the result intent carries no data URI;
     * TextUtils.isEmpty treats "" as no path.
     */
    private String cameraPhotoPath = "";
    /**
     * Null while no image is attached. It is set by the picker or camera result, cleared by the
     * deleteImage event, and passed as is to postQuestion.
     */
    private String imageFilePath;
    /**
     * Null while no audio is attached. It is set when a recording of valid size ends, cleared by
     * the deleteAudio event, and passed to postQuestion.
     */
    private String audioFilePath;
    private FragmentComposerBinding binding;
    private Spinner languageSelectSpinner;
    /**
     * Holds every tracked question field in the order it was added. validate and getTexts both
     * walk this list, so the order of the posted texts follows the order of the addTextField and
     * addDeletableTextField calls.
     */
    private List<EditText> editTexts = new ArrayList<>();
    /**
     * Belongs to the host ComposerActivity and is fetched in init; it stays disabled until
     * validate passes.
     */
    private Button questionPostButton;
    /**
     * Obtained lazily in onResume, so it is null before the first resume; the recording and
     * playback paths check for that.
     */
    private IOUtil ioUtil = null;
    /**
     * A new task is created in each showVoiceRecorder call. onRecordTouch replaces it when execute
     * throws, because an AsyncTask can only be executed once.
     */
    private CountUpTask countUpTask;
    private Handler handler;
    /**
     * A non-null value keeps the keyboard-watching loop in run going. onStop and the handler
     * callback set it to null to end the loop, and it is volatile so the background thread sees
     * that write.
     */
    private volatile Thread thread;
    /**
     * Created in onCreate, and only when arguments are present; every later lifecycle method and
     * callback calls it.
     */
    private SymeRoPresenter presenter;

    public ComposerFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the type under the "questionType" key that onCreate reads back. Arguments survive the
     * fragment being recreated by the system.
     */
    public static ComposerFragment newInstance(QuestionType questionType) {
        ComposerFragment fragment = new ComposerFragment();
        Bundle args = new Bundle();
        args.putSerializable("questionType", questionType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers at creation so the delete-confirmation events are received; onResume and
        // onPause then manage registration with isRegistered checks, so it is never registered
        // twice.
        EventBus.getDefault().register(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
        // The fragment must be built through newInstance: without arguments there is no question
        // type and no presenter.
        if (getArguments() != null) {
            questionType = (QuestionType) getArguments().getSerializable("questionType");
            presenter = new SymeRoPresenter(questionType);
            presenter.attachView(this, new QuestionComposeUseCase(new SymeRoRepository()));
        }
        // Only non-null saved paths overwrite the fields, so a missing key leaves the defaults in
        // place ("" for the camera path, null for the others).
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(PICTURE_PATH);
            if (path != null) {
                cameraPhotoPath = path;
            }
            path = savedInstanceState.getString(IMAGE_PATH);
            if (path != null) {
                imageFilePath = path;
            }
            path = savedInstanceState.getString(AUDIO_PATH);
            if (path != null) {
                audioFilePath = path;
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // A path is written only when it is non-null. getString returns null for a key that is
        // absent, and the null checks in onCreate rely on that.
        if (outState != null) {
            if (cameraPhotoPath != null) {
                outState.putString(PICTURE_PATH, cameraPhotoPath);
            }
            if (imageFilePath != null) {
                outState.putString(IMAGE_PATH, imageFilePath);
            }
            if (audioFilePath != null) {
                outState.putString(AUDIO_PATH, audioFilePath);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentComposerBinding.inflate(inflater, container, false);
        // The two delete buttons share deleteFile and the play and pause buttons share
        // ctrlAttachedAudio; both methods dispatch on the view id.
        binding.deleteImage.setOnClickListener(this::deleteFile);
        binding.deleteAudio.setOnClickListener(this::deleteFile);
        binding.audioThumbPlay.setOnClickListener(this::ctrlAttachedAudio);
        binding.audioThumbPause.setOnClickListener(this::ctrlAttachedAudio);
        binding.composerAttachment.cameraBtn.setOnClickListener(this::onClickAttachmentBtn);
        binding.composerAttachment.albumBtn.setOnClickListener(this::onClickAttachmentBtn);
        binding.composerAttachment.voiceBtn.setOnClickListener(this::onClickAttachmentBtn);
        binding.composerAttachment.supplementBtn.setOnClickListener(this::onClickAttachmentBtn);
        binding.composerAttachment.helpBtn.setOnClickListener(this::onClickAttachmentBtn);
        binding.buttonTicketHelp.setOnClickListener(this::onTicketHelpClick);
        // onCreate has already restored the paths by this point, because it runs before
        // onCreateView. The image thumbnail is therefore reloaded from its file, while for audio
        // only the layout is shown again.
        if (savedInstanceState != null) {
            if (!TextUtils.isEmpty(imageFilePath)) {
                // Switches the thumbnail to a software layer before the image is loaded, as
                // onActivityResult does too.
                binding.imageThumb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                binding.imageThumbLayout.setVisibility(View.VISIBLE);
                u.a(getActivity()).a(new File(imageFilePath)).a(binding.imageThumb, null);
            }
            if (!TextUtils.isEmpty(audioFilePath)) {
                binding.audioThumbLayout.setVisibility(View.VISIBLE);
            }
        }
        return binding.getRoot();
    }

    void onTicketHelpClick(View view) {
        // The presenter answers by calling back showTicketDescription, which shows the explanation
        // dialog.
        presenter.onClickTicketHelpButton();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.addKeyword.setOnClickListener(this::onAddKeywordClick);
        // Presenter set-up runs here, once the binding exists, because the SymeRoView callbacks it
        // triggers touch the binding's views.
        presenter.initView();
        presenter.loadTicketCount();
        // Sends the analytics event only when the remote tutorial config returns 2.
        if (RemoteConfigManager.INSTANCE.getTutorialConfig() == 2) {
            FirebaseEvent.sendEvent("tutorial_v3_7");
        }
    }

    void onAddKeywordClick(View view) {
        presenter.addKeyWord();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores the Icepick state again, then adds the recorder listeners, the showcase
        // confirmation and the tutorial log, all of which need the activity.
        Icepick.restoreInstanceState(this, savedInstanceState);
        presenter.setUpRecorder();
        presenter.showToolbarShowCaseShowConfirmDialog();
        logTutorialEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ioUtil == null) {
            // Fetched once and kept until onDestroy releases its player and recorder.
            ioUtil = IOUtil.getInstance();
        }
        // Registration is tied to onResume and onPause, so delete events reach this fragment only
        // while it is resumed.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the view hierarchy is torn down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (ioUtil != null) {
            // Releases both the player and the recorder held by IOUtil when the fragment is
            // destroyed.
            ioUtil.releasePlayer();
            ioUtil.releaseRecorder();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and grant results on to ComposerFragmentPermissionsDispatcher,
        // which is also the entry point for the guarded camera, album and recorder actions.
        ComposerFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Hands the pending request to a PermissionRequestDialog. showRationaleForAudioRecord does
     * exactly the same with the same tag.
     */
    void showRationaleForStorage(b_2 request) {
        PermissionRequestDialog requestDialog = PermissionRequestDialog.newInstance();
        requestDialog.setRequest(request);
        requestDialog.show(getFragmentManager(), "PermissionRequestDialog");
    }

    void showRationaleForAudioRecord(b_2 request) {
        PermissionRequestDialog requestDialog = PermissionRequestDialog.newInstance();
        requestDialog.setRequest(request);
        requestDialog.show(getFragmentManager(), "PermissionRequestDialog");
    }

    /**
     * initialization method
     */
    @SuppressLint("InflateParams")
    @Override
    public void init() {
        // Inflated with a null parent, hence the InflateParams suppression; it is attached to the
        // form later by setLanguageToSpinner or setCountryToSpinner. It must exist before
        // createViewByQuestionType runs, because the set-up callbacks hand it an adapter.
        languageSelectSpinner = (Spinner) LayoutInflater.from(getContext()).inflate(
                R.layout.question_compose_language_select_spinner, null).findViewById(R.id.languageSelectSpinner);
        presenter.createViewByQuestionType();
        binding.scrollView.setVerticalScrollBarEnabled(false);
        binding.composerAttachment.audioRecordingArea.audioRecordingArea.setVisibility(View.GONE);
        // Assumes the host is a ComposerActivity. The button starts disabled and is re-enabled by
        // afterTextChanged and showAddKeyWordButton.
        questionPostButton = ((ComposerActivity) getActivity()).getPostBtn();
        questionPostButton.setEnabled(false);
        questionPostButton.setOnClickListener(this::onPostClick);
        // The selection listener is attached before setPreviousLanguage, so a selection the
        // presenter restores goes through onItemSelected.
        languageSelectSpinner.setOnItemSelectedListener(this);
        presenter.setPreviousLanguage(languageSelectSpinner);
        presenter.setTicketCountShown();
        presenter.setHelpButtonShown();
        presenter.setUpCheckBox();
    }

    void onPostClick(View view) {
        // Posts the question, then shows the posted question using the same image, audio,
        // language, text and supplement values.
        presenter.postQuestion(imageFilePath, audioFilePath, getSelectedLanguageId(), getTexts(), getSupplement(), getPriorFlag());
        presenter.showPostedQuestion(getSelectedLanguageId(), getSupplement(), imageFilePath, audioFilePath, getTexts());
    }

    @Override
    public void setTicketCount(Long count) {
        binding.ticketCountTextView.setTicketCount(getContext(), count);
    }

    @Override
    public void ShowCaseShowConfirmDialog() {
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        d_2.a_2 dialogBuilder = new d_2.a_2(getContext());
        dialogBuilder.a();
        dialogBuilder.a(R.string.common_confirm);
        dialogBuilder.b(R.string.dialog_message_show_showcase_confirm_dialog);
        dialogBuilder.a(R.string.common_yes, this::onShowcaseConfirmYes);
        dialogBuilder.b(R.string.common_no, this::onShowcaseConfirmNo);
        dialogBuilder.b().show();
    }

    void onShowcaseConfirmYes(DialogInterface dialogInterface, int position) {
        dialogInterface.dismiss();
        presenter.showToolbarShowCase();
    }

    void onShowcaseConfirmNo(DialogInterface dialogInterface, int position) {
        dialogInterface.dismiss();
        presenter.showTemplateExplainDialogIfFirstTime();
    }

    @Override
    public void showToolbarShowCase() {
        if (getView() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Builds a three-step showcase in this order: the first text field, the selector spinner,
        // then the post button. It reads editTexts.get(0), so the form must already contain at
        // least one field.
        e sequence = new e(getActivity(), "1");
        sequence.a(createSequenceItem(getActivity(), editTexts.get(0), R.string.show_case_compose_edit_text_title_write_text_here, R.string.show_case_compose_edit_text_content_write_text_here, true));
        sequence.a(createSequenceItem(getActivity(), languageSelectSpinner, R.string.show_case_compose_language_selector_title, R.string.show_case_compose_language_selector_content, true));
        sequence.a(createSequenceItem(getActivity(), questionPostButton, R.string.show_case_compose_toolbar_title_post, R.string.show_case_compose_toolbar_content_post, false));
        // Registers onShowcaseSequenceStep as the step callback, so the fragment can react when
        // position 2 is reached.
        sequence.a(this::onShowcaseSequenceStep);
        sequence.a();
    }

    void onShowcaseSequenceStep(MaterialShowcaseView itemView, int position) {
        // At position 2 it focuses the first field, shows the keyboard and then offers the
        // template explanation, the same step that the No answer takes.
        if (position == 2) {
            editTexts.get(0).requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editTexts.get(0), InputMethodManager.SHOW_IMPLICIT);
            presenter.showTemplateExplainDialogIfFirstTime();
        }
    }

    /**
     * The two builder chains differ only in the extra c() call in the circle branch. needCircle is
     * true for the text field and the spinner, and false for the post button.
     */
    private MaterialShowcaseView createSequenceItem(Activity activity, View target, int title, int description, boolean needCircle) {
        if (!needCircle) {
            return new MaterialShowcaseView.a_2(activity)
                    .d(ContextCompat.getColor(activity, R.color.white))
                    .a(true)
                    .a(target)
                    .b(title)
                    .a(description)
                    .a().c(ContextCompat.getColor(getContext(), R.color.tutorial_compose_overlay_bg))
                    .f(0).d();
        } else {
            return new MaterialShowcaseView.a_2(activity)
                    .d(ContextCompat.getColor(activity, R.color.white))
                    .c().a(true)
                    .a(target)
                    .b(title)
                    .a(description)
                    .a().c(ContextCompat.getColor(getContext(), R.color.tutorial_compose_overlay_bg))
                    .f(0).d();
        }
    }

    @Override
    public void showTicketDescription() {
        // Logs the click, then shows the dialog through the activity's support fragment manager.
        FirebaseEvent.sendEvent("click_ticket_help_ask");
        TicketDescriptionDialog.newInstance().show(getActivity().getSupportFragmentManager(), "TicketDescriptionDialog");
    }

    @Override
    public void setUpWhatsSayQuestion(List<String> formatSplit) {
        // "%1$s" adds the language selector, "%2$s" a single-line field, and anything else a
        // label. Example: ["Say ", "%1$s", " ", "%2$s"] gives a label, the spinner, a one-space
        // label and a field, because only empty strings are skipped by addTextLabel.
        for (String deliverString : formatSplit) {
            switch (deliverString) {
                case "%1$s":
                    presenter.addLanguageSelector();
                    break;
                case "%2$s":
                    addTextField(false, null);
                    break;
                default:
                    addTextLabel(deliverString);
                    break;
            }
        }
    }

    @Override
    public void setUpWhichQuestion(List<String> formatSplit) {
        // Here "%2$s" adds nothing and "%3$s" adds a three-line field; the remaining tokens behave
        // as in setUpWhatsSayQuestion.
        for (String deliverString : formatSplit) {
            switch (deliverString) {
                case "%1$s":
                    presenter.addLanguageSelector();
                    break;
                case "%2$s":
                    break;
                case "%3$s":
                    addTextField(true, null);
                    break;
                default:
                    addTextLabel(deliverString);
                    break;
            }
        }
    }

    @Override
    public void setUpExampleQuestion(List<String> formatSplit) {
        // Like setUpWhichQuestion, except that "%3$s" adds a single-line field.
        for (String deliverString : formatSplit) {
            switch (deliverString) {
                case "%1$s":
                    presenter.addLanguageSelector();
                    break;
                case "%2$s":
                    break;
                case "%3$s":
                    addTextField(false, null);
                    break;
                default:
                    addTextLabel(deliverString);
                    break;
            }
        }
    }

    @Override
    public void setUpMeaningQuestion(List<String> formatSplit) {
        // Handles tokens exactly as setUpWhichQuestion does: "%2$s" is dropped and "%3$s" adds a
        // three-line field.
        for (String deliverString : formatSplit) {
            switch (deliverString) {
                case "%1$s":
                    presenter.addLanguageSelector();
                    break;
                case "%2$s":
                    break;
                case "%3$s":
                    addTextField(true, null);
                    break;
                default:
                    addTextLabel(deliverString);
                    break;
            }
        }
    }

    @Override
    public void setUpDifferentQuestion(List<String> formatSplit, String label) {
        // Numbers the two comparison fields: the first field token gets view id 1 and the second
        // id 2. Example: [%1$s, %3$s, %4$s, %5$s] gives the spinner, field id 1, the passed label,
        // then field id 2.
        int count = 0;
        for (String deliverString : formatSplit) {
            switch (deliverString) {
                case "%1$s":
                    presenter.addLanguageSelector();
                    break;
                case "%2$s":
                    break;
                case "%3$s":
                case "%5$s":
                    count++;
                    addTextField(false, count);
                    break;
                case "%4$s":
                    // The "%4$s" slot shows the caller's label rather than the token text; "%2$s"
                    // and "%6$s" add nothing.
                    addTextLabel(label);
                    break;
                case "%6$s":
                    break;
                default:
                    addTextLabel(deliverString);
                    break;
            }
        }
        // Only this question type shows the add-keyword button, which leads to
        // addDeletableTextField.
        binding.addKeyword.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUpFreeQuestion(List<String> formatSplit) {
        // Handles tokens the same way as setUpWhichQuestion: "%3$s" adds a three-line field.
        for (String deliverString : formatSplit) {
            switch (deliverString) {
                case "%1$s":
                    presenter.addLanguageSelector();
                    break;
                case "%2$s":
                    break;
                case "%3$s":
                    addTextField(true, null);
                    break;
                default:
                    addTextLabel(deliverString);
                    break;
            }
        }
    }

    @Override
    public void setUpCountryQuestion(List<String> formatSplit) {
        for (String deliverString : formatSplit) {
            switch (deliverString) {
                case "%1$s":
                    // Puts the country selector in place of the language selector; "%3$s" adds a
                    // three-line field.
                    presenter.addCountrySelector();
                    break;
                case "%2$s":
                    break;
                case "%3$s":
                    addTextField(true, null);
                    break;
                default:
                    addTextLabel(deliverString);
                    break;
            }
        }
    }

    @Override
    public void setLanguageToSpinner(LanguageInfoAdapter languageAdapter) {
        // The same spinner serves both languages and countries; getSelectedLanguageId picks the
        // cast according to the question type. getRootView adds the top-level view of the
        // separately inflated layout, not the bare spinner.
        languageSelectSpinner.setAdapter(languageAdapter);
        binding.form.addView(languageSelectSpinner.getRootView());
    }

    @Override
    public void setCountryToSpinner(CountryInfoAdapter countryAdapter) {
        languageSelectSpinner.setAdapter(countryAdapter);
        binding.form.addView(languageSelectSpinner.getRootView());
    }

    @Override
    public void setPreviousLanguageId(int position) {
        // Receives a position in the adapter, not an id.
        languageSelectSpinner.setSelection(position);
    }

    @Override
    public void setHelpButtonShown() {
        // Looks up the explanation type from the question code. Other types use the locale of the
        // selected item id, while COUNTRY, or a code with no matching type, uses COUNTRY with a
        // null locale.
        TemplateExplainType type = TemplateExplainType.Companion.from(questionType.getCode());
        if (type != null && type != TemplateExplainType.COUNTRY) {
            Locale locale = LanguageInfoManager.getLocaleByLanguageId(languageSelectSpinner.getSelectedItemId());
            type.showHelpButtonIfNeeded(binding.composerAttachment.helpBtn, locale);
        } else {
            TemplateExplainType.COUNTRY.showHelpButtonIfNeeded(binding.composerAttachment.helpBtn, null);
        }
    }

    @Override
    public void hideHelpButton() {
        binding.composerAttachment.helpBtn.setVisibility(View.GONE);
    }

    @Override
    public void showTemplateExplainDialog() {
        // Uses the same branching as setHelpButtonShown. It passes the locale of
        // getSelectedLanguageId and the spinner's selected item id as a string, and the click is
        // logged in either branch.
        TemplateExplainType type = TemplateExplainType.Companion.from(questionType.getCode());
        if (type != null && type != TemplateExplainType.COUNTRY) {
            type.showDialog(this,
                    LanguageInfoManager.getLocaleByLanguageId(getSelectedLanguageId()),
                    String.valueOf(languageSelectSpinner.getSelectedItemId()));
        } else {
            TemplateExplainType.COUNTRY.showDialog(this, null, null);
        }
        FirebaseEvent.sendEvent("click_template_help_ask");
    }

    @Override
    public void showTemplateExplainDialogIfFirstTime() {
        TemplateExplainType type = TemplateExplainType.Companion.from(questionType.getCode());
        if (type != null && type != TemplateExplainType.COUNTRY) {
            // Mirrors showTemplateExplainDialog but goes through showDialogIfFirstTime, and logs
            // no event.
            type.showDialogIfFirstTime(this,
                    LanguageInfoManager.getLocaleByLanguageId(getSelectedLanguageId()),
                    String.valueOf(languageSelectSpinner.getSelectedItemId()));
        } else {
            TemplateExplainType.COUNTRY.showDialogIfFirstTime(this, null, null);
        }
    }

    @Override
    public void showCountryQuestionExplainDialog() {
        TemplateExplainType.COUNTRY.showDialog(this, null, null);
    }

    @Override
    public void setTicketCountShown(int visibility) {
        // Expects a View visibility constant chosen by the presenter.
        binding.ticketArea.setVisibility(visibility);
    }

    @Override
    public void hideAddKeyWordButton() {
        binding.addKeyword.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(int resId) {
        // Resolves the resource id and passes the text to the inherited string overload.
        showMessage(getContext().getString(resId));
    }

    @Override
    public void disableCheckBox() {
        binding.useTicketCheckBox.setEnabled(false);
    }

    @Override
    public void enableCheckBox() {
        binding.useTicketCheckBox.setEnabled(true);
    }

    @Override
    public void onCheckTicket(Long ticketCount) {
        // Ticking and unticking both only display the count the presenter has already computed.
        binding.ticketCountTextView.setTicketCount(getContext(), ticketCount);
    }

    @Override
    public void onUnTickTicket(Long ticketCount) {
        binding.ticketCountTextView.setTicketCount(getContext(), ticketCount);
    }

    @Override
    public void showSupplement() {
        FirebaseEvent.sendEvent("click_supplement_ask");
        // Toggles the supplement field and its label together, using isShown to decide; focus
        // moves to the field only when it opens.
        if (binding.supplementEditText.isShown()) {
            binding.supplementEditText.setVisibility(View.GONE);
            binding.supplementLabel.setVisibility(View.GONE);
        } else {
            binding.supplementEditText.setVisibility(View.VISIBLE);
            binding.supplementLabel.setVisibility(View.VISIBLE);
            binding.supplementEditText.requestFocus();
        }
    }

    @Override
    public void setUpRecorder() {
        // The voice button's focus decides whether the recorder is open, and the record button's
        // touch drives the recording itself.
        binding.composerAttachment.voiceBtn.setOnFocusChangeListener(this::onVoiceFocusChange);

        binding.composerAttachment.audioRecordingArea.recordButton.setOnTouchListener(this::onRecordTouch);
    }

    void onVoiceFocusChange(View v, boolean hasFocus) {
        // Losing focus hides the recording area; gaining focus is reported to the presenter as a
        // mic-button click.
        if (!hasFocus) {
            try {
                binding.composerAttachment.audioRecordingArea.audioRecordingArea.setVisibility(View.GONE);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            presenter.onClickMicButton();
        }
    }

    /**
     * A press starts recording and the seconds counter; a release stops both and keeps the file
     * only if IOUtil reports a valid size. Returning false leaves the touch unconsumed, so the
     * button's own handling still runs.
     */
    boolean onRecordTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //ボタンを押したとき
            if (ioUtil != null) {
                ioUtil.startRecording(binding.composerAttachment.audioRecordingArea.recordButton, binding.composerAttachment.audioRecordingArea.recordingButton,
                        PreferencesManager.recordVoiceWithDefaultSettings());
                // AsyncTask.execute throws IllegalStateException on a task that has already run or
                // is finished. Example: on the second press after a release, the cancelled task is
                // no longer RUNNING, execute throws, and a new task bound to the same two views is
                // started.
                if (!countUpTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
                    try {
                        countUpTask.execute();
                    } catch (IllegalStateException e) {
                        countUpTask = new CountUpTask(binding.composerAttachment.audioRecordingArea.currentSec,
                                binding.composerAttachment.audioRecordingArea.recordingProgress);
                        countUpTask.execute();
                    }
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            //ボタンを離したとき
            if (ioUtil != null) {
                ioUtil.stopRecording(binding.composerAttachment.audioRecordingArea.recordButton, binding.composerAttachment.audioRecordingArea.recordingButton);
                // Cancelling with interruption stops the counter at the moment of release.
                countUpTask.cancel(true);
                if (ioUtil.isValidFileSize()) {
                    // A valid recording is recorded under the fixed Constants path. onVoiceRecStop
                    // uses ioUtil.getRecordingFilePath instead.
                    audioFilePath = Constants.AUDIO_FILE_ABSOLUTE_PATH;
                    binding.audioThumbLayout.setVisibility(View.VISIBLE);
                } else {
                    showMessage(getString(R.string.error_common_message));
                }
            }
        }
        return false;
    }

    @Override
    public void showRecorder() {
        // Making the voice button focusable and focused means onVoiceFocusChange later sees focus
        // leave it and hides the area. requestFocusFromTouch is the fallback when requestFocus
        // fails.
        binding.composerAttachment.voiceBtn.setFocusable(true);
        binding.composerAttachment.voiceBtn.setFocusableInTouchMode(true);
        if (!binding.composerAttachment.voiceBtn.requestFocus()) {
            binding.composerAttachment.voiceBtn.requestFocusFromTouch();
        }
        showVoiceRecorder();
        FirebaseEvent.sendEvent("open_voice_recorder_ask");
    }

    @Override
    public void hideRecorder() {
        hideVoiceRecorder();
    }

    @Override
    public void launchCamera() {
        // IOUtil returns both the capture intent and its target file. The path is stored before
        // the camera starts so onActivityResult and the saved state can use it if the result
        // carries no data.
        Pair<Intent, File> intents = IOUtil.createCameraIntent(getActivity());
        cameraPhotoPath = intents.second.getPath();
        startActivityForResult(intents.first, RESULT_PICK_CAMERA_FILE);
        FirebaseEvent.sendEvent("open_camera_ask");
    }

    @Override
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, RESULT_PICK_IMAGE_FILE);
        FirebaseEvent.sendEvent("open_album_ask");
    }

    void onTicketCheckBoxClick(View view) {
        // Passes the CheckBox itself to the presenter, which reacts through disableCheckBox,
        // enableCheckBox, onCheckTicket and onUnTickTicket.
        presenter.onCheckBoxStateChange((CheckBox) view);
    }

    @Override
    public void setUpCheckBox() {
        binding.useTicketCheckBox.setOnClickListener(this::onTicketCheckBoxClick);
    }

    @Override
    public void showImageThumbnail() {
        binding.imageThumbLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAudioThumbnail() {
        binding.audioThumbLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void backToQuestionDetail() {
        // Finishes the host activity instead of popping this fragment.
        getActivity().finish();
    }

    /**
     * renewal language id callback for language select spinner
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Refreshes the help button for the newly chosen locale, then stores the item id, which is
        // the row id rather than the position.
        presenter.setHelpButtonShown();
        presenter.setPreviousLanguageId(id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        //NO-OP
    }

    public void deleteFile(View v) {
        // Only asks for confirmation here. The attachment is removed when the matching delete
        // event comes back through EventBus to deleteImage or deleteAudio.
        switch (v.getId()) {
            case R.id.deleteImage:
                DeleteImageConfirmDialog.showDeleteImageDialog(getActivity());
                break;
            case R.id.deleteAudio:
                DeleteAudioConfirmDialog.Companion.showDeleteAudioDialog(getActivity());
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void deleteImage(DeleteAnswerImageEvent event) {
        binding.imageThumbLayout.setVisibility(View.GONE);
        // Once the path is null, no image is sent with postQuestion.
        imageFilePath = null;
    }

    @Subscribe
    public void deleteAudio(DeleteAnswerAudioEvent event) {
        binding.audioThumbLayout.setVisibility(View.GONE);
        // Clears the path and releases the player, so a clip that is playing stops.
        audioFilePath = null;
        if (ioUtil != null) {
            ioUtil.releasePlayer();
        }
    }

    public void ctrlAttachedAudio(View v) {
        switch (v.getId()) {
            case R.id.audioThumbPlay:
                // A NullPointerException, such as ioUtil still being null before the first
                // onResume, shows the common error message. The icon swap after the try runs
                // either way.
                try {
                    ioUtil.playAudio(getActivity(), audioFilePath);
                } catch (NullPointerException e) {
                    showMessage(R.string.error_common_message);
                }
                binding.audioThumbPause.setVisibility(View.VISIBLE);
                binding.audioThumbPlay.setVisibility(View.GONE);
                break;
            case R.id.audioThumbPause:
                binding.audioThumbPlay.setVisibility(View.VISIBLE);
                binding.audioThumbPause.setVisibility(View.GONE);
                if (ioUtil != null) {
                    // Pausing releases the instant player rather than pausing it, so the next Play
                    // starts the clip again through playAudio.
                    ioUtil.releaseInstantPlayer();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceRecStop(AudioRecordingStopEvent event) {
        // Acts only when the event reports a stop, IOUtil exists and the file has a valid size;
        // otherwise the event is ignored.
        if (event.isStop() && ioUtil != null && ioUtil.isValidFileSize()) {
            ioUtil.stopRecording(binding.composerAttachment.audioRecordingArea.recordButton, binding.composerAttachment.audioRecordingArea.recordingButton);
            // Takes the path from IOUtil, then lets the presenter show the thumbnail and close the
            // recorder.
            audioFilePath = ioUtil.getRecordingFilePath();
            presenter.showAudioThumbnail();
            presenter.hideVoiceRecorder();
        }
    }

    /**
     * Add TextView for label. Do nothing when the label length is zero.
     *
     * @param text text displayed in the TextView
     * @return added TextView. Null if not added.
     */
    private TextView addTextLabel(String text) {
        TextView view = null;
        // Empty template pieces are skipped, so splitting a template next to a placeholder adds no
        // blank labels.
        if (text.length() > 0) {
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.question_compose_text_view, null);
            view = (TextView) child.findViewById(R.id.baseTxt);
            view.setText(text);
            binding.form.addView(child);
        }
        return view;
    }

    /**
     * Add a text field on the form
     *
     * @param threeLines true: Use a three-line edit text. false: use a single-line edit text.
     */
    private void addTextField(boolean threeLines, Integer id) {
        // The id argument is used only for single-line fields; the three-line branch ignores it.
        // In both branches the field is added to the form first and then appended to editTexts.
        if (!threeLines) {
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.question_compose_edittext, null);
            binding.form.addView(child);
            EditText editText = (EditText) child.findViewById(R.id.questionEditText);
            if (id != null) {
                editText.setId(id);
            }
            initEditText(editText);
            editTexts.add(editText);
        } else {
            View child = LayoutInflater.from(getActivity()).inflate(R.layout.question_compose_edittext_three_lines, null);
            binding.form.addView(child);
            EditText editText = (EditText) child.findViewById(R.id.questionEditText);
            initEditText(editText);
            editTexts.add(editText);
        }
    }

    @Override
    public void addDeletableTextField(List<String> deliverStrings) {
        // A new field starts empty, so the post button is disabled straight away.
        enablePostBtnIfNeeded(false);
        View child = LayoutInflater.from(getActivity()).inflate(
                R.layout.question_compose_edittext_with_delete, null);

        TextView deleteIcon = (TextView) child.findViewById(R.id.deleteEditText);
        EditText editText = (EditText) child.findViewById(R.id.questionEditText);
        LinearLayout layout = (LinearLayout) child.findViewById(R.id.deletableRoot);


        for (String string : deliverStrings) {
            switch (string) {
                case "%4$s":
                    // A freshly inflated layout has not been laid out, so getTop() returns 0 and
                    // the conjunction goes in as the first child of the row.
                    addConjunction(layout, layout.getTop());
                    break;

                case "%5$s":
                    // Inserts the row before the form's current last child.
                    binding.form.addView(child, binding.form.getChildCount() - 1);
                    break;
            }
        }

        initEditText(editText);
        this.editTexts.add(editText);
        // The click hands the row and its field to the presenter, which decides how the keyword is
        // removed.
        deleteIcon.setOnClickListener((View v) -> {
            onDeleteKeywordClick(child, editText, v);
        });
    }

    void onDeleteKeywordClick(@SuppressLint("InflateParams") View child, EditText editText, View view) {
        presenter.deleteKeyWord(child, editText);
    }

    @Override
    public void deleteDeletableTextField(EditText editText, View child) {
        // setText(null) fires afterTextChanged while the field is still in editTexts, so validate
        // sees it empty and disables the post button until validation runs again. Removing it from
        // the list afterwards keeps it out of validate and getTexts.
        editText.setText(null);
        child.setVisibility(View.GONE);
        editTexts.remove(editText);
    }

    @Override
    public void showAddKeyWordButton(View child) {
        binding.addKeyword.setVisibility(View.VISIBLE);
        // Removes the row from the form, then re-evaluates the post button against the fields that
        // remain.
        binding.form.removeView(child);
        if (validate()) {
            enablePostBtnIfNeeded(true);
        } else {
            enablePostBtnIfNeeded(false);
        }
    }

    private void addConjunction(LinearLayout layout, int pos) {
        // This local binding hides the fragment's binding field and only inflates the conjunction
        // label.
        QuestionComposeTextViewBinding binding =
                QuestionComposeTextViewBinding.inflate(LayoutInflater.from(getActivity()));
        binding.baseTxt.setText(getActivity().getString(R.string.editing_question_template_difference_conjunction));
        layout.addView(binding.getRoot(), pos);
    }

    /**
     * Sets to create a EditText
     */
    private void initEditText(EditText editText) {
        // Set a different hint depending on the question type
        switch (questionType) {
            case FREE:
                editText.setHint(R.string.edit_question_text_field_placeholder_free);
                break;
            case COUNTRY:
                editText.setHint(R.string.edit_question_text_field_placeholder_country);
                break;
        }
        editText.setOnFocusChangeListener(this::onTextFocusChange);
        // Each call sets the supplement field's focus listener again; the last call wins, and all
        // calls set the same handler.
        binding.supplementEditText.setOnFocusChangeListener(this::onSupplementFocusChange);
        editText.addTextChangedListener(this);
    }

    void onTextFocusChange(View v, boolean hasFocus) {
        // Hides the keyboard only when the field loses focus.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    void onSupplementFocusChange(View v, boolean hasFocus) {
        // Unlike the question fields, the supplement field hides the keyboard on every focus
        // change, including when it gains focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    private boolean validate() {
        // Returns true only when every tracked field has at least one character, whitespace
        // included. An empty list returns true.
        for (int i = 0; i < editTexts.size(); i++) {
            if (editTexts.get(i).getText().toString().length() <= 0) {
                return false;
            }
        }
        return true;
    }

    private void hideKeyboard() {
        // Creates the Handler on the calling thread, which is the main thread when reached from
        // showVoiceRecorder, so its callback can touch views.
        handler = new Handler(this::onHideKeyboardMessage);
    }

    private boolean onHideKeyboardMessage(Message msg) {
        // Only a message whose obj is Boolean false shows the recording area and clears thread.
        // Returning false lets the Handler's own handleMessage run as well.
        if (msg.obj != null) {
            if (!(Boolean) msg.obj) {
                binding.composerAttachment.audioRecordingArea.audioRecordingArea.setVisibility(View.VISIBLE);
                thread = null;
            }
        }
        return false;
    }

    @Override
    public void run() {
        // Wait until the keyboard is hidden, then ask the handler to show the recording area
        while (thread != null) {
            // Checks keyboard visibility from the background thread in a tight loop until the
            // keyboard is gone or thread is cleared.
            if (!EditTextStateGetter.isKeyboardShowing(binding.getRoot())) {
                Message message = Message.obtain();
                message.obj = false;
                try {
                    // The message carries Boolean false and is delayed 500 ms, so the recording
                    // area appears after the keyboard has finished hiding. The handler is created
                    // in hideKeyboard before this thread starts, so it is already set on the
                    // first pass.
                    handler.sendMessageDelayed(message, 500);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Leaves after posting once, so at most one show message is sent per thread.
                break;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing thread ends the watcher loop in run if it is still polling.
        if (thread != null) {
            thread = null;
        }
    }

    /**
     * It is triggered before EditText's text change
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //NO-OP
    }

    /**
     * It is triggered while EditText's text is changing
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //NO-OP
    }

    /**
     * It is triggered after EditText's text change
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Every edit to any tracked field re-checks all of them, not only the field that changed.
        enablePostBtnIfNeeded(validate());
    }

    /**
     * Show the voice recorder area
     */
    private void showVoiceRecorder() {
        // hideKeyboard creates the handler before the keyboard watcher that posts to it starts.
        // The null check after construction always passes.
        hideKeyboard();
        // Each call starts a new watcher thread; the field holds only the latest one.
        thread = new Thread(this);
        if (thread != null) {
            thread.start();
        }
        // Resets the seconds display and sets the progress to 0 of a maximum of 10. The
        // CountUpTask bound to these two views starts unexecuted, ready for the next press in
        // onRecordTouch.
        binding.composerAttachment.audioRecordingArea.currentSec.reset();
        binding.composerAttachment.audioRecordingArea.recordingProgress.setMax(10);
        binding.composerAttachment.audioRecordingArea.recordingProgress.setProgress(0);
        countUpTask = new CountUpTask(binding.composerAttachment.audioRecordingArea.currentSec, binding.composerAttachment.audioRecordingArea.recordingProgress);
    }

    /**
     * Hide the voice recorder area
     */
    private void hideVoiceRecorder() {
        // Only hides the recording area; it does not touch the watcher thread or the counter task.
        binding.composerAttachment.audioRecordingArea.audioRecordingArea.setVisibility(View.GONE);
    }

    /**
     * Click event of the function buttons(Camera/Photo/Mic/Supplement/Help)
     */
    public void onClickAttachmentBtn(final View view) {
        // Camera, album and voice go through ComposerFragmentPermissionsDispatcher's check
        // methods; supplement and help go to the presenter. Any other id is ignored.
        switch (view.getId()) {
            case R.id.cameraBtn:
                ComposerFragmentPermissionsDispatcher.launchCameraWithCheck(this);
                break;
            case R.id.albumBtn:
                ComposerFragmentPermissionsDispatcher.openAlbumWithCheck(this);
                break;
            case R.id.voiceBtn:
                ComposerFragmentPermissionsDispatcher.showRecorderWithCheck(this);
                break;
            case R.id.supplementBtn:
                presenter.onClickSupplementButton();
                break;
            case R.id.helpBtn:
                presenter.onClickHelpButton();
                break;
        }
    }

    /**
     * Receives the picked or captured image
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_PICK_IMAGE_FILE:
                // A result that is not OK leaves any earlier image and path as they were.
                if (resultCode == RESULT_OK) {
                    binding.imageThumb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    setImageFromPicker(data);
                }
                break;
            case RESULT_PICK_CAMERA_FILE:
                if (resultCode == RESULT_OK) {
                    String path;
                    // Prefers a data URI in the result and resolves it to a path. Otherwise it
                    // uses the path stored by launchCamera, and with neither it does nothing.
                    if (data != null && data.getData() != null) {
                        path = IOUtil.getPath(data.getData(), getContext());
                    } else if (!TextUtils.isEmpty(cameraPhotoPath)) {
                        path = cameraPhotoPath;
                    } else {
                        break;
                    }
                    imageFilePath = path;
                    binding.imageThumb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    binding.imageThumbLayout.setVisibility(View.VISIBLE);
                    u.a(getActivity()).a(new File(imageFilePath)).a(binding.imageThumb, null);
                }
                break;
        }
    }

    /**
     * Load an image to display thumbnails
     *
     * @param data activity result for picker
     */
    public void setImageFromPicker(Intent data) {
        // Requires the result intent to carry a data URI. A URI containing "mediakey" is copied
        // into a new file by IOUtil, and on IOException imageFilePath keeps its old value. Other
        // URIs are resolved directly to a file path.
        if (data.getData().toString().contains("mediakey")) {
            try {
                imageFilePath = IOUtil.createImageAndGetPath(data.getData());
                // In this branch the presenter shows the thumbnail layout; the other branch sets
                // it visible directly.
                presenter.showImageThumbnail();
                u.a(getActivity()).a(new File(imageFilePath)).a(binding.imageThumb, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            imageFilePath = IOUtil.getPath(data.getData(), getActivity());
            binding.imageThumbLayout.setVisibility(View.VISIBLE);
            u.a(getActivity()).a(new File(imageFilePath)).a(binding.imageThumb, null);
        }
    }

    /**
     * Enables the post button only when the input is valid.
     */
    private void enablePostBtnIfNeeded(boolean isValidate) {
        // Equivalent to questionPostButton.setEnabled(isValidate).
        if (isValidate) {
            questionPostButton.setEnabled(true);
        } else {
            questionPostButton.setEnabled(false);
        }
    }
    /**
     * For get all editText's text
     *
     * @return ArrayList for editText's text
     */
    private ArrayList<String> getTexts() {
        ArrayList<String> texts = new ArrayList<>();
        // Keeps the order of editTexts, so each text lines up with the template slot its field
        // filled.
        for (EditText edittext : editTexts) {
            texts.add(edittext.getText().toString());
        }
        return texts;
    }

    /**
     * For get text from supplement.
     */

    private String getSupplement() {
        EditText supplementEditText = binding.supplementEditText;
        String supplement = null;
        // Returns null for an empty field or a single space; any other text is returned untrimmed.
        // Example: two spaces pass every check and are posted as "  ".
        if (supplementEditText.getText().length() > 0 && !supplementEditText.getText().toString().equals("") &&
                !supplementEditText.getText().toString().equals(" ") && !supplementEditText.getText().toString().isEmpty())
            supplement = supplementEditText.getText().toString();
        return supplement;
    }

    /**
     * For get language id for question target using spinner
     *
     * @return language id
     */
    private long getSelectedLanguageId() {
        long languageId;
        // The cast matches the adapter chosen earlier: CountryInfo for COUNTRY, set by
        // setCountryToSpinner, and LanguageInfo for every other type.
        if (questionType == QuestionType.COUNTRY) {
            languageId = ((CountryInfo) languageSelectSpinner.getSelectedItem()).id;
        } else {
            languageId = ((LanguageInfo) languageSelectSpinner.getSelectedItem()).getLongId();
        }
        return languageId;
    }

    private long getPriorFlag() {
        long isPriorFlag = 0;
        try {
            // Gives 1 when the ticket checkbox is ticked and 0 otherwise; a NullPointerException
            // also gives 0.
            isPriorFlag = binding.useTicketCheckBox.isChecked() ? 1 : 0;
        } catch (NullPointerException e) {
            isPriorFlag = 0;
        }
        return isPriorFlag;
    }

    /**
     * Call this method on onActivityCreated() to log tutorialVersion event.
     */
    void logTutorialEvent() {
        // Logs only while the tutorial is unfinished and the remote tutorial config casts to 1;
        // any other value logs nothing.
        if (!PreferencesManager.isTutorialFinish()) {
            switch ((int) RemoteConfigManager.INSTANCE.getTutorialConfig()) {
                case 1:
                    FirebaseEvent.sendEvent("tutorial_v2_09");
                    break;
            }
        }
    }
}
