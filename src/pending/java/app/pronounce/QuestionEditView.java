package app.pronounce;

import android.content.Intent;

import com.bratetra.alrovio.data.entity.QuestionEditParamsEntity;

import java.util.ArrayList;

import app.purchase.QuestionDetail;
import mj.QuestionType;

/**
 * Operations for the question edit screen. They cover UI clicks, text and selection changes,
 * lifecycle calls and activity results. The screen is bound to a PostQuestionView through
 * attachView, and detachView takes no argument.
 */
public interface QuestionEditView {
    void onTextChanged(String text);

    void detachView();

    void showError(String message);

    QuestionEditParamsEntity buildEditParams(QuestionType questionType, ArrayList images, String text);

    void finishScreen();

    void loadQuestion(long id);

    void bindQuestion(QuestionDetail detail);

    void setFavorite(boolean favorite);

    void navigateBack();

    void hideKeyboard();

    void setSubmitEnabled(boolean enabled);

    void refreshView();

    void setImageCount(int count);

    void requestCamera();

    void setLanguageIndex(int index);

    void onSubmitClicked();

    void onCancelClicked();

    void onAddImageClicked();

    void setAnonymous(boolean anonymous);

    void onRecordClicked();

    void onDeleteClicked();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onResume();

    void selectPrimaryItem(long id);

    void onPause();

    void selectSecondaryItem(long id);

    void onDestroy();

    void attachView(PostQuestionView view);
}
