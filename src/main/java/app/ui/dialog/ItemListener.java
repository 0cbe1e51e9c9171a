package app.ui.dialog;

import com.bratetra.alrovio.data.entity.AnswerEntity;

/**
 * The target of the "not helpful" detail options sheet, told when the sheet closes.
 */
public interface ItemListener {
    /**
     * The sheet for {@code answer} closed; {@code closeOptionName} names the option flagged for
     * closing the form ("not_selected" when the master data has none).
     */
    void checkFeedbackPopup(AnswerEntity answer, String closeOptionName);
}
