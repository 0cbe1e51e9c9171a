/*
 * Image record made of a nullable numeric id and a url string.
 */
package com.bratetra.alrovio.data.entity.response;

public class Image {

    public Long id;
    public String url;

}
