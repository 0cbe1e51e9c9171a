/*
 * Field-free value object for the report menu entry: any two instances are equal, hashCode depends
 * only on fixed resource ids and the REPORT action, and toString returns fixed text.
 */
package app.questiondetail.dialog;

import com.bratetra.alrovio.R;

import hashing.PathUtils;

    public final class ReportMenuItem {
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            } else {
                if (!(o instanceof ReportMenuItem)) {
                    return false;
                }
                DeleteStripesTask action = DeleteStripesTask.REPORT;
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Feeds the REPORT hash, the drawable id and the string id through PathUtils.combine
            // with factor 31, then adds the colour id's hash, so every instance gets one hash, as
            // equals requires.
            return Integer.hashCode(R.color.errorTextRed) + PathUtils.combine(R.string.common_report, PathUtils.combine(R.drawable.ic_bottom_nav_icon_report_red, DeleteStripesTask.REPORT.hashCode() * 31, 31), 31);
        }

        @Override
        public final String toString() {
            return "Menu(action=" + DeleteStripesTask.REPORT + ", icon=2131231239, title=2132017836, textColor=2131099841)";
        }
    }
