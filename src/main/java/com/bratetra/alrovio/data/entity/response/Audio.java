/*
 * Simple audio record with an optional id and two URLs.
 */
package com.bratetra.alrovio.data.entity.response;

public class Audio {

    public Long id;
    public String originalUrl;
    public String url;

    public Audio() {
    }

    /**
     * Arguments are ordered id, url, originalUrl, which differs from the field order.
     */
    public Audio(Long id, String url, String originalUrl) {
        this.id = id;
        this.url = url;
        this.originalUrl = originalUrl;
    }
}
