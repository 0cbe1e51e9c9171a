/*
 * Response holder carrying a single Image reference.
 */
package com.bratetra.alrovio.data.entity.response;

public class ImageResponse {


    public Image image;


}
