/*
 * Narrows the return type of Glide's chainable RequestOptions methods to this class, so a chain
 * started from it keeps the subtype. Every override calls the same method on the superclass and
 * casts the result. The cast holds because the superclass returns either this object or a copy of
 * it, and Object.clone keeps the runtime class. No state of its own is added, so behaviour,
 * locking and auto-clone rules are those of RequestOptions.
 */
package com.android.base.imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} subclass whose overrides return this type, so calls can be chained.
 */
public final class GlideRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Works like apply, but it is typed on a wildcard BaseRequestOptions and is not an override.
   * Both merge the values set in the other options into these through super.apply.
   */
  @CheckResult
  @NonNull
  public GlideRequestOptions applyOptions(
      @NonNull BaseRequestOptions<?> other) {
    return (GlideRequestOptions) super.apply(other);
  }

  /**
   * Takes a raw BaseRequestOptions as the parent does; later option calls overwrite values copied
   * in here.
   */
  @CheckResult
  @Override
  @NonNull
  public GlideRequestOptions apply(@NonNull BaseRequestOptions options) {
    return (GlideRequestOptions) super.apply(options);
  }

  /**
   * Locks these options and marks them so that any later change is made on a copy instead of
   * failing. There is no CheckResult because it returns this same object.
   */
  @NonNull
  @Override
  public GlideRequestOptions autoClone() {
    return (GlideRequestOptions) super.autoClone();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions centerCrop() {
    return (GlideRequestOptions) super.centerCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions centerInside() {
    return (GlideRequestOptions) super.centerInside();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  /**
   * Object.clone keeps the runtime class, so the copy is a GlideRequestOptions and the cast holds.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  /**
   * Raw Class as in the parent; the value sets the resource type these options decode to.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions decode(@NonNull Class resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions disallowHardwareConfig() {
    return (GlideRequestOptions) super.disallowHardwareConfig();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions dontAnimate() {
    return (GlideRequestOptions) super.dontAnimate();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions dontTransform() {
    return (GlideRequestOptions) super.dontTransform();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
    return (GlideRequestOptions) super.encodeFormat(format);
  }

  /**
   * Quality runs from 0 to 100 as annotated and is used when results are encoded in the chosen
   * compress format.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (GlideRequestOptions) super.encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions error(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.error(drawable);
  }

  /**
   * Fallback is shown when the model to load is null, unlike error, which covers failed loads.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions fallback(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.fallback(drawable);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions fitCenter() {
    return (GlideRequestOptions) super.fitCenter();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions format(@NonNull DecodeFormat format) {
    return (GlideRequestOptions) super.format(format);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions frame(@IntRange(from = 0) long value) {
    return (GlideRequestOptions) super.frame(value);
  }

  /**
   * After lock, modifying calls throw IllegalStateException unless auto-clone is on; it returns
   * this, hence no CheckResult.
   */
  @NonNull
  @Override
  public GlideRequestOptions lock() {
    return (GlideRequestOptions) super.lock();
  }

  /**
   * When true, a load that misses the memory and disk caches fails instead of going to the source.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  /**
   * Optional transforms are skipped for resource types they cannot handle, where transform would
   * make the load fail.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalTransform(@NonNull Transformation transformation) {
    return (GlideRequestOptions) super.optionalTransform(transformation);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions optionalTransform(
      @NonNull Class resourceClass,
      @NonNull Transformation transformation) {
    return (GlideRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  /**
   * Forces the decode size to width by height in pixels; the single-argument overload below is the
   * square form, size by size.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions override(int size) {
    return (GlideRequestOptions) super.override(size);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions placeholder(@Nullable Drawable drawable) {
    return (GlideRequestOptions) super.placeholder(drawable);
  }

  /**
   * Setting a resource id placeholder clears any Drawable placeholder set before, and the Drawable
   * overload does the reverse.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions placeholder(@DrawableRes int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions priority(@NonNull Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * Type Y ties the value to the option's declared type, so a mismatched value fails at compile
   * time.
   */
  @CheckResult
  @NonNull
  @Override
  public <Y> GlideRequestOptions set(
      @NonNull Option<Y> option,
      @NonNull Y y) {
    return (GlideRequestOptions) super.set(option, y);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions signature(@NonNull Key signature) {
    return (GlideRequestOptions) super.signature(signature);
  }

  /**
   * Scales the decoded size, e.g. 0.5f with a 400 by 200 target decodes at 200 by 100.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions sizeMultiplier(@FloatRange(from = 0, to = 1) float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions theme(@Nullable Resources.Theme theme) {
    return (GlideRequestOptions) super.theme(theme);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions timeout(@IntRange(from = 0) int value) {
    return (GlideRequestOptions) super.timeout(value);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions transform(@NonNull Transformation transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Deprecated
  @CheckResult
  @SafeVarargs
  @NonNull
  @Override
  public final GlideRequestOptions transforms(@NonNull Transformation... transformations) {
    return (GlideRequestOptions) super.transforms(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions transform(
      @NonNull Class resourceClass,
      @NonNull Transformation transformation) {
    return (GlideRequestOptions) super.transform(resourceClass, transformation);
  }

  /**
   * Several transformations are applied in the given order as one combined transformation.
   */
  @CheckResult
  @SafeVarargs
  @NonNull
  @Override
  public final GlideRequestOptions transform(@NonNull Transformation... transformations) {
    return (GlideRequestOptions) super.transform(transformations);
  }

  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions useAnimationPool(boolean useAnimationPool) {
    return (GlideRequestOptions) super.useAnimationPool(useAnimationPool);
  }

  /**
   * Chooses whether source-fetching work runs on the unlimited thread pool.
   */
  @CheckResult
  @NonNull
  @Override
  public GlideRequestOptions useUnlimitedSourceGeneratorsPool(
      boolean useUnlimitedSourceGeneratorsPool) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(
        useUnlimitedSourceGeneratorsPool);
  }
}
