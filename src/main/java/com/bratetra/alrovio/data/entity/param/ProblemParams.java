/*
 * Request data for a problem: a type plus optional homework, image and audio. The one-argument
 * constructor sets only the homework content and leaves the other fields null.
 */
package com.bratetra.alrovio.data.entity.param;

import com.bratetra.alrovio.data.entity.response.Audio;
import com.bratetra.alrovio.data.entity.response.Homework;
import com.bratetra.alrovio.data.entity.response.Image;

public class ProblemParams {
  public String type;
  public Homework homework;
  public Image image;
  public Audio audio;

  public ProblemParams() {
  }

  public ProblemParams(String content) {
    this.homework = new Homework();
    this.homework.content = content;
  }
}
