/*
 * Request body for posting an answer. It holds the text inside a nested AnswerForPost, along with
 * image and audio objects that create fills with ids only.
 */
package com.bratetra.alrovio.data.entity.param;

import com.google.gson.annotations.SerializedName;
import com.bratetra.alrovio.data.entity.response.Audio;
import com.bratetra.alrovio.data.entity.response.Image;

public class AnswerEditParamsCreate
{
  /**
   * Only answer has an explicit Gson name. audio and image use their field names as keys.
   */
  @SerializedName(value="answer")
  public AnswerEditParamsCreate.AnswerForPost answer;
  public Audio audio;
  public Image image;
  
  /**
   * create allocates all three nested objects every time and sets only content and the two ids, so
   * none of answer, image or audio is null afterwards.
   */
  public static AnswerEditParamsCreate create(String content, Long imageId, Long audioId)
  {
    AnswerEditParamsCreate params = new AnswerEditParamsCreate();
    params.answer = new AnswerEditParamsCreate.AnswerForPost();
    params.answer.content = content;
    params.image = new Image();
    params.image.id = imageId;
    params.audio = new Audio();
    params.audio.id = audioId;
    return params;
  }
  
  /**
   * This is a static nested class, so it can be built without an outer instance, as both create
   * and the parceler read do.
   */
  public static class AnswerForPost
  {
    public String content;
  }
}
