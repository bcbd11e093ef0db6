/*
 * Hilt entry point in the fragment component; Hilt_ArticleListFragment casts its generated
 * component to this type and calls inject once, on the first attach.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ArticleListFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ArticleListFragmentInjector {
    void inject(ArticleListFragment fragment);
}
