/*
 * Supplies Glide's module settings: no manifest parsing, an empty set of excluded modules, and a
 * factory for request managers. Glide reads these methods when it sets itself up, and the
 * constructor ignores its context.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.base.imageloader.GlideRequests;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in the form Glide's annotation processor generates: Glide finds this class by
 * name and builds every request manager as a {@link GlideRequests}.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    public GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // With false, Glide does not look for modules declared in the manifest.
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // The empty set means no module class is skipped.
        return Collections.emptySet();
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // All four arguments pass straight through, so each manager is a GlideRequests and
                // can be cast to one.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
