/*
 * Hilt entry point in the activity component; Hilt_CreateArticleActivity casts its generated
 * component to this type and calls inject at the start of onCreate.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CreateArticleActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CreateArticleActivityInjector {
    void inject(CreateArticleActivity activity);
}
