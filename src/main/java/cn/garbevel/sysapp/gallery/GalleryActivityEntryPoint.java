/*
 * Hilt entry point in the activity component, through which Hilt_GalleryActivity injects a
 * GalleryActivity.
 */
package cn.garbevel.sysapp.gallery;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = GalleryActivity.class)
public interface GalleryActivityEntryPoint {
    void injectGalleryActivity(GalleryActivity galleryActivity);
}
