/*
 * Hilt entry point in the fragment component; Hilt_AIDrawListFragment casts its generated
 * component to this type and calls inject once, on the first attach.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AIDrawListFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface AIDrawListFragmentInjector {
    void inject(AIDrawListFragment fragment);
}
