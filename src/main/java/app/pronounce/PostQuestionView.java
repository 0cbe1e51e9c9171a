package app.pronounce;

import java.io.File;
import java.util.ArrayList;

/**
 * What the question edit presenter asks of its screen: progress, media previews and pickers,
 * messages, submit state and closing. The screen is attached through QuestionEditView.attachView.
 */
public interface PostQuestionView {

    // Calls showPostDialog with defaults: bit 2 clears the message, bit 8 drops the count, and the flag is true unless bit 4 is set
    static void showPostDialogDefault(PostQuestionView view, ArrayList<String> items, String message, Integer count, int mask) {
        // Example: mask 0 passes message, true and count unchanged; mask 14 passes "", false and
        // null. Bit 1 has no effect.
        view.showPostDialog(items, (mask & 2) != 0 ? "" : message, (mask & 4) == 0, (mask & 8) != 0 ? null : count);
    }

    void showPostDialog(ArrayList<String> items, String message, boolean enabled, Integer count);

    void showProgressDialog();

    void hideProgressDialog();

    void openCamera();

    void showImageFile(File imageFile);

    void showCropped(File imageFile);

    void showPreviewMode();

    void showAddImage();

    void setImageLimit(int limit);

    void setSubmitVisible(boolean visible);

    void showMessage(String message);

    void showNetworkError();

    void showSuccess();

    void finishActivity();

    /** Shows the button that adds a keyword field again (the presenter calls it below its limit). */
    void showDiscardDialog();
}
