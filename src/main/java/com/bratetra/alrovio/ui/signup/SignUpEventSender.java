/*
 * Static helpers post sign-up flow events on the default EventBus: a user-name edit, a language
 * choice and the end of registration. The first two events carry the SignUpUser being built plus
 * an optional trek course string, which stays null when a caller does not supply one. The finish
 * event carries nothing.
 */
package com.bratetra.alrovio.ui.signup;

import com.bratetra.alrovio.data.entity.param.SignUpUser;

import org.greenrobot.eventbus.EventBus;

public class SignUpEventSender {
    public static void sendUserNameEditedEvent(SignUpUser user, String trekCourse) {
        EventBus.getDefault().post(new UserNameEditedEvent(user, trekCourse));
    }

    /**
     * This overload uses the single-argument constructor, so getTrekCourse on the received event
     * returns null.
     */
    public static void sendLanguageSelectedEvent(SignUpUser user) {
        EventBus.getDefault().post(new LanguageSelectedEvent(user));
    }

    public static void sendLanguageSelectedEvent(SignUpUser user, String trekCourse) {
        EventBus.getDefault().post(new LanguageSelectedEvent(user, trekCourse));
    }

    public static void sendRegistrationFinishEvent() {
        EventBus.getDefault().post(new RegistrationFinishedEvent());
    }

    /**
     * A mutable holder: EventBus hands every subscriber the same posted object, so a setter called
     * by one subscriber is visible to any subscriber that runs after it.
     */
    public static class UserNameEditedEvent {
        SignUpUser signUpUser;
        String trekCourse;

        /**
         * Leaves trekCourse null; sendUserNameEditedEvent never calls this constructor, because it
         * always passes a course argument.
         */
        public UserNameEditedEvent(SignUpUser user) {
            signUpUser = user;
            trekCourse = null;
        }

        public UserNameEditedEvent(SignUpUser user, String trekCourse) {
            signUpUser = user;
            this.trekCourse = trekCourse;
        }

        public SignUpUser getSignUpUser() {
            return signUpUser;
        }

        public void setSignUpUser(SignUpUser signUpUser) {
            this.signUpUser = signUpUser;
        }

        public String getTrekCourse() {
            return trekCourse;
        }

        public void setTrekCourse(String trekCourse) {
            this.trekCourse = trekCourse;
        }
    }

    /**
     * Has the same fields and accessors as UserNameEditedEvent; only the class differs, and the
     * class is what routes it to a different subscriber method.
     */
    public static class LanguageSelectedEvent {
        SignUpUser signUpUser;
        String trekCourse;

        public LanguageSelectedEvent(SignUpUser user) {
            signUpUser = user;
            trekCourse = null;
        }

        public LanguageSelectedEvent(SignUpUser user, String trekCourse) {
            signUpUser = user;
            this.trekCourse = trekCourse;
        }

        public SignUpUser getSignUpUser() {
            return signUpUser;
        }

        public void setSignUpUser(SignUpUser signUpUser) {
            this.signUpUser = signUpUser;
        }

        public String getTrekCourse() {
            return trekCourse;
        }

        public void setTrekCourse(String trekCourse) {
            this.trekCourse = trekCourse;
        }
    }

    public static class RegistrationFinishedEvent {
    }
}
