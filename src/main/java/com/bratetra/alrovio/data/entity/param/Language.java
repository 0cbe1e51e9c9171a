/*
 * A language entry pairing a language id with a learning level id and a native flag. Each
 * constructor fills a longer prefix of these fields and leaves the rest at 0 or false.
 */
package com.bratetra.alrovio.data.entity.param;

import com.google.gson.annotations.SerializedName;

public class Language
{
  public long languageId;
  public long learningLevelId;
  /**
   * native is a Java keyword, so the field is named isNative and Gson maps it to the JSON key
   * "native".
   */
  @SerializedName(value="native")
  public boolean isNative;
  
  public Language() {}
  
  public Language(long languageId)
  {
    this.languageId = languageId;
  }
  
  public Language(long languageId, long learningLevelId)
  {
    this.languageId = languageId;
    this.learningLevelId = learningLevelId;
  }
  
  public Language(long languageId, long learningLevelId, boolean isNative)
  {
    this.languageId = languageId;
    this.learningLevelId = learningLevelId;
    this.isNative = isNative;
  }
}
