/*
 * Retrofit interface with two calls that fetch posts from a host chosen by the locale path segment
 * and send the API key as a query parameter. getNewsByTag also sends a tag query parameter, and
 * both calls return an rx Observable of TumblrResponse.
 */
package com.bratetra.alrovio.data.api;

import com.bratetra.alrovio.data.entity.response.tumblr.TumblrResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface TumblrApiClient {
    @GET("/{locale}-hinativenews.tumblr.com/posts/")
    Observable<TumblrResponse> getNews(@Path("locale") String locale, @Query("api_key") String consumerKey);

    @GET("/{locale}-hinativenews.tumblr.com/posts/")
    Observable<TumblrResponse> getNewsByTag(@Path("locale") String locale, @Query("api_key") String consumerKey, @Query("tag") String tag);
}
