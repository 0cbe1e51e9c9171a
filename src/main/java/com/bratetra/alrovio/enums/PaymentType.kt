/*
 * Maps an integer membership code to a kind, and each kind marks up the profile screen binding in
 * its own way. Kinds with premium show iconPremium, and kinds with a student or teacher role load
 * the matching badge into trekTeacherIcon through Picasso. Callers resolve a code with from() and
 * then call showRequiredBadge on the result. Codes with no match resolve to ERROR, which changes
 * nothing.
 */
package com.bratetra.alrovio.enums

import com.bratetra.alrovio.R
import com.bratetra.alrovio.databinding.FragmentProfileV2Binding
import com.bratetra.alrovio.util.extension.visible
import com.squareup.picasso.Picasso

/**
 * 有料会員の種類を管理
 * Profile画面のアイコンを変更する
 *
 * @param showRequiredBadge アイコンを変更
 */
enum class PaymentType(val type: Int) {
    PREMIUM(0) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            binding.iconPremium.visible()
        }
    },
    PREMIUM_STUDENT(1) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            binding.iconPremium.visible()
            // Picasso loads the badge into the view without a completion callback, because the
            // callback argument is null.
            Picasso.get().load(R.drawable.badge_student).into(binding.trekTeacherIcon, null)
        }
    },
    PREMIUM_TEACHER(2) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            binding.iconPremium.visible()
            Picasso.get().load(R.drawable.badge_teacher).into(binding.trekTeacherIcon, null)
        }
    },
    NORMAL_STUDENT(3) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            Picasso.get().load(R.drawable.badge_student).into(binding.trekTeacherIcon, null)
        }
    },
    NORMAL_TEACHER(4) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            Picasso.get().load(R.drawable.badge_teacher).into(binding.trekTeacherIcon, null)
        }
    },
    /**
     * The combined teacher-student kinds load only the teacher badge. No student badge is shown
     * for them.
     */
    PREMIUM_TEACHER_STUDENT(5) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            binding.iconPremium.visible()
            Picasso.get().load(R.drawable.badge_teacher).into(binding.trekTeacherIcon, null)
        }
    },
    NORMAL_TEACHER_STUDENT(6) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            Picasso.get().load(R.drawable.badge_teacher).into(binding.trekTeacherIcon, null)
        }
    },
    /**
     * ERROR is returned by from() for any unmatched code, so its method must stay a harmless
     * no-op.
     */
    ERROR(-1) {
        override fun showRequiredBadge(binding: FragmentProfileV2Binding) {
            //do nothing.
        }
    };

    abstract fun showRequiredBadge(binding: FragmentProfileV2Binding)

    companion object {
        /**
         * typeに一致する値を返す．なければERROR
         */
        @JvmStatic
        fun from(type: Int): PaymentType {
            // The lookup is a linear scan over the constants in declaration order. For example,
            // from(5) gives PREMIUM_TEACHER_STUDENT, and from(7) finds no match and falls back to
            // ERROR.
            return values().firstOrNull { it.type == type } ?: ERROR
        }
    }
}
