package app.pronounce;

import android.content.Intent;

import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity;
import com.bratetra.alrovio.data.entity.QuestionEntity;

import java.util.ArrayList;

import app.purchase.LineType;
import kotlin.Pair;
import question.QuestionType;

/**
 * Operations of the question edit presenter, as the edit screens call them: the question's ids
 * and attachments, the form's fields, submit state, progress, dialogs and activity results. The
 * screen is bound to a PostQuestionView through attachView.
 */
public interface QuestionEditView {
    void attachView(PostQuestionView view);

    /** The question to edit, shown on the attached view. */
    void loadQuestion(QuestionEntity question);

    QuestionEditParamsEntity buildEditParams(QuestionType type, ArrayList<Pair<Long, String>> idKeywordList, String supplement);

    void setQuestionId(long questionId);

    void setLanguageId(long languageId);

    void setImageCount(int count);

    void setLanguageIndex(int index);

    void setFavorite(boolean favorite);

    void setAnswerId(long answerId);

    void setSubmitEnabled(boolean enabled);

    void showLoading();

    void finishScreen();

    void openImagePicker();

    void requestCamera();

    void showMessage(String message);

    void showProgress();

    void setTitle(String label);

    void showQuestion(LineType lineType);

    void refreshView();

    void showDiscardDialog();

    void hideKeyboard();

    void showPreview();

    void clearImages();

    void setUploading(boolean uploading);

    void navigateBack();

    void showEmptyView();

    void dismissDialogs();

    void showSubmitSuccess();

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    /** The country picked in the editor's country spinner (a country question's target). */
    void selectPrimaryItem(long countryId);

    /** The language picked in the editor's language spinner (the question's language). */
    void selectSecondaryItem(long languageId);
}
