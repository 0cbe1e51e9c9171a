/*
 * Maps integer payment types to enum constants, each of which knows which profile badges to show
 * on a FragmentProfileV2Binding. from() turns a stored int into a constant and falls back to
 * ERROR. showRequiredBadge() then sets iconPremium visible for the premium types and, for student
 * or teacher types, passes a badge drawable and trekTeacherIcon to calls on u. No constant here
 * sets iconPremium to anything but VISIBLE, so an icon shown by an earlier call on a reused
 * binding is not hidden again.
 */
package com.bratetra.alrovio.enums;

import android.view.View;

import com.bratetra.alrovio.R;
import com.bratetra.alrovio.databinding.FragmentProfileV2Binding;
import com.squareup.a.u;

public enum PaymentTypeJava {
    /**
     * Does nothing, so an unknown type leaves the binding exactly as it was.
     */
    ERROR(-1) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
        }
    },
    PREMIUM(0) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
            binding.iconPremium.setVisibility(View.VISIBLE);
        }
    },
    PREMIUM_STUDENT(1) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
            binding.iconPremium.setVisibility(View.VISIBLE);
            u.a(binding.trekTeacherIcon.getContext()).a(R.drawable.badge_student).a(binding.trekTeacherIcon, null);
        }
    },
    PREMIUM_TEACHER(2) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
            binding.iconPremium.setVisibility(View.VISIBLE);
            u.a(binding.trekTeacherIcon.getContext()).a(R.drawable.badge_teacher).a(binding.trekTeacherIcon, null);
        }
    },
    NORMAL_STUDENT(3) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
            u.a(binding.trekTeacherIcon.getContext()).a(R.drawable.badge_student).a(binding.trekTeacherIcon, null);
        }
    },
    NORMAL_TEACHER(4) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
            u.a(binding.trekTeacherIcon.getContext()).a(R.drawable.badge_teacher).a(binding.trekTeacherIcon, null);
        }
    },
    /**
     * Teacher-and-student types use only the teacher badge, so 5 shows the same badges as
     * PREMIUM_TEACHER (2).
     */
    PREMIUM_TEACHER_STUDENT(5) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
            binding.iconPremium.setVisibility(View.VISIBLE);
            u.a(binding.trekTeacherIcon.getContext()).a(R.drawable.badge_teacher).a(binding.trekTeacherIcon, null);
        }
    },
    /**
     * Same badge as NORMAL_TEACHER (4) and no premium icon.
     */
    NORMAL_TEACHER_STUDENT(6) {
        @Override
        public void showRequiredBadge(FragmentProfileV2Binding binding) {
            u.a(binding.trekTeacherIcon.getContext()).a(R.drawable.badge_teacher).a(binding.trekTeacherIcon, null);
        }
    };

    public final int type;

    PaymentTypeJava(int type) {
        this.type = type;
    }

    /**
     * Every constant implements this; callers pass the inflated profile binding, whose iconPremium
     * and trekTeacherIcon views are used directly.
     */
    public abstract void showRequiredBadge(FragmentProfileV2Binding binding);

    /**
     * Linear scan; for example, from(2) gives PREMIUM_TEACHER, while from(7) or from(-5) gives
     * ERROR, so this lookup never returns null.
     */
    public static PaymentTypeJava from(int type) {
        for (PaymentTypeJava item : values()) {
            if (item.type == type) {
                return item;
            }
        }
        return PaymentTypeJava.ERROR;
    }
}
