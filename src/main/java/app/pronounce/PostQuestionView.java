package app.pronounce;

import android.os.Bundle;

import com.bratetra.alrovio.data.LanguageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bratetra.alrovio.ui.CountryInfo;

/**
 * Screen operations for posting a question: lists, dialogs, progress, media pickers and submit
 * state. enableSubmit and disableSubmit overlap with setSubmitEnabled.
 */
public interface PostQuestionView {

    // Calls showPostDialog with defaults: bit 2 clears the message, bit 8 drops the count, and the flag is true unless bit 4 is set
    static void showPostDialogDefault(PostQuestionView view, ArrayList items, String message, Integer count, int mask) {
        // Example: mask 0 passes message, true and count unchanged; mask 14 passes "", false and
        // null. Bit 1 has no effect.
        view.showPostDialog(items, (mask & 2) != 0 ? "" : message, (mask & 4) == 0, (mask & 8) != 0 ? null : count);
    }

    void showProgress();

    void showImages(ArrayList items, String text);

    void hideProgress();

    void showNetworkError();

    void showSubmitError();

    void closeScreen();

    void playAudio(File file);

    void setCountries(CountryInfo[] countries);

    void showPermissionDenied();

    void setQuestionText(String text);

    void hideKeyboard();

    void showMessage(String message);

    void showKeyboard();

    void showAudioList(ArrayList items, String text);

    void restoreState(Bundle bundle);

    void setLanguageName(String name);

    void showError(String message);

    void showCountryList(ArrayList items, String text);

    void finishActivity();

    void clearImages();

    void setResultCode(int resultCode);

    void addAudioFile(File file);

    void enableSubmit();

    void setImageLimit(int limit);

    void setHintText(String text);

    void disableSubmit();

    void setLanguages(ArrayList languages);

    void openCamera();

    void setSubmitEnabled(boolean enabled);

    void setImageCount(int count);

    void openImagePicker();

    void showTemplateList(ArrayList items, String text);

    void setSupplementText(String text);

    void showKeywordList(ArrayList items, String text);

    void openAudioRecorder();

    void showTagList(ArrayList items, String text);

    void refreshView();

    /**
     * When called through the helper above, message may be empty and count may be null.
     */
    void showPostDialog(ArrayList items, String message, boolean flag, Integer count);

    void showToast(String message);

    void showSelectedImages(ArrayList items, String text);

    void showCheckableList(ArrayList items, String text, List entries);

    void setQuestionType(String type);

    void showLanguageDialog(LanguageInfo[] languages);

    void setCharacterLimit(int limit);
}
