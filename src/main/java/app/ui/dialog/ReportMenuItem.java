/*
 * Fieldless value type for the report menu entry, whose equality and hashing depend only on
 * constants.
 */
package app.ui.dialog;

import com.bratetra.alrovio.R;

import hashing.HashCombiner;

// Fixed menu entry for the report action.
public final class ReportMenuItem {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // With no fields to compare, any two instances are equal once the type matches.
        if (!(obj instanceof ReportMenuItem)) {
            return false;
        }
        MenuAction action = MenuAction.REPORT;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the REPORT enum hash and fixed resource ids through HashCombiner with multiplier
        // 31, then adds the color id's hash.
        int hash = HashCombiner.combine(R.string.common_report, HashCombiner.combine(R.drawable.ic_bottom_nav_icon_report_red, MenuAction.REPORT.hashCode() * 31, 31), 31);
        return Integer.hashCode(R.color.errorTextRed) + hash;
    }

    @Override
    public final String toString() {
        return "Menu(action=" + MenuAction.REPORT + ", icon=2131231234, title=2132017836, textColor=2131099840)";
    }
}
