/*
 * Loads images through Glide for the ImageLoader interface: each public method gets a request
 * manager for the given Context or the view's Context. It then builds a request from a URL string
 * or an ImageSource and either shows the result in an ImageView, preloads it into cache, or hands
 * a Bitmap to a callback. displayImage and displayUrl share applyOptions, which turns a
 * DisplayConfig into RequestOptions and starts the load. displayRequest and prefetch go through
 * buildRequest, which picks one field of the ImageSource. Only the two URL display methods catch
 * and log exceptions; the others let them reach the caller.
 */
package com.android.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import cn.garbevel.bxtapp.aichat.AichatUtils;
import app.log.AppLogger;

/**
 * Glide
 */
class GlideImageLoader implements ImageLoader {

    /**
     * Turns the config's cache, scale, transform, placeholder, size and thumbnail settings into
     * one RequestOptions, applies it to the builder, then starts the load into img. With a null
     * config the request runs on Glide's defaults. Each option call's return is reassigned because
     * the returned object is what carries the setting.
     */
    private void applyOptions(ImageView img, RequestBuilder builder, DisplayConfig config) {
        if (config != null) {
            RequestOptions options = new RequestOptions();
            if (config.isCacheDisk()) {
                options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
            } else {
                options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            if (config.isCacheMemory()) {
                options = options.skipMemoryCache(false);
            } else {
                options = options.skipMemoryCache(true);
            }
            // scale type: 1 = center crop, 2 = fit center
            if (config.getScaleType() == 1) {
                options = options.centerCrop();
            } else if (config.getScaleType() == 2) {
                options = options.fitCenter();
            }
            // transform: 1 = none, 2 = circle, 3 = rounded corners
            if (config.getTransform() == 2) {
                // Runs after the scale type, so circle or rounded corners replace the center crop
                // or fit center chosen above, since Glide keeps one bitmap transformation at a
                // time.
                options = options.circleCrop();
            } else if (config.getTransform() == 3) {
                options = options.transform(new RoundedCorners(config.getRoundedCornersRadius()));
            } else if (config.getTransform() == 1) {
                // Clears every transformation, including the scale crop set above, because this
                // step runs after the scale-type step.
                options = options.dontTransform();
            }
            // -1 means no resource id. When both an id and a Drawable are given, the Drawable call
            // runs second and Glide keeps only that one.
            if (config.getErrorPlaceholder() != -1) {
                options = options.error(config.getErrorPlaceholder());
            }
            if (config.getErrorDrawable() != null) {
                options = options.error(config.getErrorDrawable());
            }
            // Same rule as the error image: a loading Drawable, if present, wins over the resource
            // id.
            if (config.getLoadingPlaceholder() != -1) {
                options = options.placeholder(config.getLoadingPlaceholder());
            }
            if (config.getLoadingDrawable() != null) {
                options = options.placeholder(config.getLoadingDrawable());
            }
            // Both sides must be positive; with only one positive side no override is set and
            // Glide sizes to the view.
            if (config.getHeight() > 0 && config.getWidth() > 0) {
                options = options.override(config.getWidth(), config.getHeight());
            }

            builder = builder.apply(options);

            // 0f skips the thumbnail; any other value loads a reduced copy first, e.g. 0.25f shows
            // a quarter-size preview until the full image arrives.
            if (config.getThumbnail() != 0f) {
                builder = builder.thumbnail(config.getThumbnail());
            }
        }
        // Reached with or without a config, so callers passing null still get the image shown.
        builder.into(img);
    }

    @SuppressWarnings("CheckResult")
    private RequestBuilder<?> buildRequest(RequestManager req, ImageSource source) {
        // A null source fails here with NullPointerException. Fields are checked path first, then
        // resId, then uri, so a source with several set uses the earliest; with none set the
        // method throws IllegalArgumentException.
        Objects.requireNonNull(source);
        if (source.path != null) {
            return req.load(source.path);
        }
        if (source.resId != 0) {
            return req.load(source.resId);
        }
        if (source.uri != null) {
            return req.load(source.uri);
        }
        throw new IllegalArgumentException("UnSupport source");
    }

    @Override
    public void displayImage(ImageView img, String url, DisplayConfig config) {
        try {
            // Any exception from getting the request manager, loading or applying options is
            // caught below and logged, not rethrown.
            GlideRequests requests = AichatUtils.glideWith(img.getContext());
            RequestBuilder<Drawable> builder = requests.load(url);
            applyOptions(img, builder, config);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(e, "display Error 05");
        }
    }

    @Override
    public void prefetch(Context context, ImageSource source) {
        GlideRequests req = AichatUtils.glideWith(context);
        RequestBuilder<?> load = buildRequest(req, source);
        // Stores source and transformed results on disk, then preload fetches without any target
        // view.
        load = load.diskCacheStrategy(DiskCacheStrategy.ALL);
        load.preload();
    }

    @Override
    public void displayUrl(ImageView img, String url) {
        try {
            GlideRequests requests = AichatUtils.glideWith(img.getContext());
            RequestBuilder<Drawable> builder = requests.load(url);
            applyOptions(img, builder, null);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(e, "display Error 04");
        }
    }

    @Override
    public void displayRequest(ImageView img, ImageSource source) {
        // Unlike displayUrl there is no try/catch, so an ImageSource with no usable field throws
        // to the caller.
        GlideRequests req = AichatUtils.glideWith(img.getContext());
        applyOptions(img, buildRequest(req, source), null);
    }

    @Override
    public void loadBitmap(Context context, ImageSource source, boolean cache, int width, int height, LoadCallback<Bitmap> callback) {
        GlideRequests req = AichatUtils.glideWith(context);
        RequestOptions options = new RequestOptions();
        // The cache flag drives both caches together: true reads and writes memory and disk, false
        // bypasses both.
        if (cache) {
            options = options.skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            options = options.skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (width > 0 && height > 0) {
            options = options.override(width, height);
        }
        RequestBuilder builder = req.asBitmap().apply(options);
        RequestBuilder<Bitmap> request;
        // Same path, resId, uri precedence as buildRequest, applied on the Bitmap-typed builder so
        // the result decodes as a Bitmap; a null source throws NullPointerException here.
        if (source.path != null) {
            request = builder.load(source.path);
        } else if (source.resId != 0) {
            request = builder.load(source.resId);
        } else if (source.uri != null) {
            request = builder.load(source.uri);
        } else {
            throw new IllegalArgumentException("UnSupport source");
        }
        // The Bitmap is delivered to a target built from this loader and the callback.
        request.into(new BitmapCallbackTarget(this, callback));
    }
}
