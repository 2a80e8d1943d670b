/*
 * Declares a single Retrofit GET that fetches the list of images for a video id from a JSON
 * endpoint and emits it as an Observable.
 */
package com.cyralin.app.network;

import com.cyralin.app.model.entities.VimeoImage;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface VimeoService {

    @GET("/api/v2/video/{videoId}.json")
    Observable<List<VimeoImage>> getVideoImages(@Path("videoId") String videoId);
}
