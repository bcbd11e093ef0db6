/*
 * Hilt entry point in the fragment component. Its inject method fills SearchFragment's injected
 * members, and Hilt_SearchFragment calls it on the first attach.
 */
package cn.garbevel.bxtapp.home.presentation.creator;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = SearchFragment.class)
public interface SearchFragmentEntryPoint {
    void inject(SearchFragment searchFragment);
}
