/*
 * Each controller owns one Volley request queue and one ImageLoader backed by an in-memory cache.
 * getImageLoader returns that same loader every time, so every view using it shares both the queue
 * and the cache.
 */
package com.brataro.itv.data.network.networkController.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * Downloads images with Volley: one request queue and an ImageLoader that keeps the last few
 * bitmaps in memory.
 */
public class DownloadImageController {
    private static final int CACHE_SIZE = 20;

    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    public DownloadImageController(Context context) {
        requestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // sizeOf is not overridden, so android.util.LruCache counts entries. At most 20
            // bitmaps are kept whatever their byte size, and the least recently used one is
            // evicted first.
            private final LruCache<String, Bitmap> cache = new LruCache<>(CACHE_SIZE);

            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
