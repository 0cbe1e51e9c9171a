/*
 * Holds a fixed, shared list of greeting strings and looks one up by its 1-based position. There
 * are 113 entries. Several texts repeat, such as "hallo", "hello" and "hola", so a position
 * identifies an entry but a text does not. Reading is the only shown operation, and it maps a
 * position straight to a list index.
 */
package app.greeting;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Greetings {

    /**
     * Each numbered marker comment gives the 1-based position of the entry that follows it, so
     * entry 21 is the first "hello". Positions run from 1 to 113. Escaped and literal characters
     * give the same strings, so either form can be used when editing. Inserting or removing an
     * entry shifts the position of every later entry.
     */
    public static final List<String> greetings = CollectionsKt.listOf(
            // 1
            "hallo",
            "përshëndetje",
            "مرحباً",
            "salam",
            "irankarapte",
            // 6
            "Բարեւ",
            "kamisaraki",
            "salam",
            "kaixo",
            "добры дзень",
            // 11
            "হাই",
            "zdravo",
            "Здравейте",
            "hola",
            "\u13a3\u13cf\u13f2",
            // 16
            "zdravo",
            "ahoj",
            "hej",
            "hallo",
            "hallo",
            // 21
            "hello",
            "hello",
            "saluton",
            "tere",
            "góðan dag",
            // 26
            "hei",
            "bonjour",
            "bonjour",
            "hallo",
            "ola",
            // 31
            "გამარჯობა",
            "gutenTag",
            "γειά σου",
            "mba\u00b4éichapa nde ka\u00b4aru",
            "હેલો",
            // 36
            "alo",
            "hola",
            "שלום",
            "नमस्ते",
            "szia",
            // 41
            "halló",
            "halo",
            "dia duit",
            "salve",
            "こんにちは",
            // 46
            "hello",
            "\u0cb9\u0cb2\u0cc6\u0cc2\u0cd5",
            "c\u04d9\u043b\u0435\u043c",
            "\u179f\u17bd\u179f\u17d2\u178f\u17b8\u1791\u17b8\u1793\u17c4\u17c7",
            "maj pov",
            // 51
            "안녕하세요",
            "hi hene",
            "ສະບາຍດີ",
            "salve",
            "sveiki",
            // 56
            "gojjendaag",
            "sveiki",
            "Здраво",
            "salama",
            "hello",
            // 61
            "\u0d39\u0d32\u0d47\u0d3e",
            "hello",
            "bongu",
            "हाय",
            "c\u0430\u0439\u043d \u0443\u0443",
            // 66
            "नमस्ते",
            "bures",
            "hallo",
            "hallo",
            "سلام",
            // 71
            "سلام",
            "cześć",
            "olá",
            "olá",
            "ਸਤ ਸ੍ਰੀ ਅਕਾਲ",
            // 76
            "rimaykullayki",
            "salut",
            "bună ziua",
            "Здравствуйте!",
            "हलाह ",
            // 81
            "zdravo",
            "您好",
            "czećź",
            "ahoj",
            "zdravo",
            // 86
            "hello",
            "hola",
            "hola",
            "hola",
            "hola",
            // 91
            "hola",
            "hello",
            "kiswidi",
            "hello",
            "kamusta",
            // 96
            "c\u0430\u043b\u043e\u043c",
            "வணக்கம்",
            "m\u0438\u043d \u044f\u0440\u0430\u0442\u0430\u043c \u0441\u0438\u043d\u0435",
            "హలో",
            "สวัสดี",
            // 101
            "tashi delek",
            "您好",
            "您好",
            "malo e lelei",
            "merhaba",
            // 106
            "Здрастуйте",
            "\u06c1\u06cc\u0644\u0648",
            "salom",
            "xin chào",
            "helo",
            // 111
            "mholweni",
            "העלא",
            "sawubona"
    );

    /**
     * Returns the greeting at the given position, counted from 1.
     */
    public static String getGreeting(int number) {
        // The argument is shifted down by one before indexing. For example, 1 returns index 0
        // ("hallo") and 113 returns the last entry. A value of 0, a negative value or anything
        // above 113 makes List.get throw IndexOutOfBoundsException.
        return greetings.get(number - 1);
    }
}
