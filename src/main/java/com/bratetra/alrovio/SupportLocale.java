/*
 * Lists the supported locales as public static Locale fields. Built-in Locale constants are used
 * where one exists, and the rest are built from a bare language code. Only the two Chinese entries
 * also fix a country.
 */
package com.bratetra.alrovio;

import java.util.Locale;

public class SupportLocale
{
  /**
   * These fields are not final, so any code can reassign them and change what every later reader
   * sees.
   */
  public static Locale DE = Locale.GERMAN;
  public static Locale EN = Locale.ENGLISH;
  public static Locale ES = new Locale("es");
  public static Locale FR = Locale.FRENCH;
  public static Locale IT = Locale.ITALIAN;
  public static Locale JA = Locale.JAPANESE;
  public static Locale KO = Locale.KOREAN;
  public static Locale PL = new Locale("pl");
  public static Locale PT = new Locale("pt");
  public static Locale RU = new Locale("ru");
  public static Locale S_CN = Locale.SIMPLIFIED_CHINESE;
  public static Locale TH = new Locale("th");
  public static Locale TR = new Locale("tr");
  public static Locale T_CN = Locale.TRADITIONAL_CHINESE;
  public static Locale VI = new Locale("vi");
  public static Locale ZA = new Locale("za");
}
