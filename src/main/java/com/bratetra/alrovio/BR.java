/*
 * Integer ids naming the data binding variables and observable properties of the app's layouts; a
 * binding's setVariable and notifyPropertyChanged are keyed by them. Each id is distinct. After
 * _all they run from 1 to 39 in the names' character-code order. The two profile bindings here
 * accept none of them, since their setVariable returns false for every id.
 */
package com.bratetra.alrovio;

/**
 * The app's data binding property ids. _all (0) stands for every property of a binding at once:
 * notifyChange() reports it and the bindings' onFieldChange rebind everything on it.
 */
public class BR {
    public static final int _all = 0;
    public static final int answer = 1;
    /**
     * answerId sorts before answeredUser because capital letters come before lower-case ones in
     * character-code order.
     */
    public static final int answerId = 2;
    public static final int answeredUser = 3;
    public static final int answererId = 4;
    public static final int answererImageUrl = 5;
    public static final int answererName = 6;
    public static final int answererSameToQuestioner = 7;
    public static final int audioId = 8;
    public static final int audioUrl = 9;
    public static final int bookmarkId = 10;
    public static final int canVote = 11;
    public static final int content = 12;
    public static final int countryId = 13;
    public static final int countryQuestion = 14;
    public static final int crownVisibility = 15;
    public static final int cylaVan = 16;
    public static final int deletedUser = 17;
    public static final int disagreed = 18;
    public static final int doesUserCanPlayOthersAudio = 19;
    public static final int hasAudio = 20;
    public static final int hasImage = 21;
    public static final int imageId = 22;
    public static final int imageUrl = 23;
    public static final int keywordId = 24;
    public static final int keywordName = 25;
    public static final int languageOrCountryResourceId = 26;
    public static final int liked = 27;
    public static final int nativeIcon = 28;
    public static final int nativeLanguageId = 29;
    public static final int numOfDisagreed = 30;
    public static final int numOfLikes = 31;
    public static final int questionId = 32;
    public static final int questionerId = 33;
    public static final int questionerSameToLoginUser = 34;
    public static final int quick = 35;
    public static final int selectionResourceId = 36;
    public static final int stampId = 37;
    public static final int timeAgo = 38;
    /**
     * The highest id, so there are 40 ids counting _all.
     */
    public static final int voteIcon = 39;
}
