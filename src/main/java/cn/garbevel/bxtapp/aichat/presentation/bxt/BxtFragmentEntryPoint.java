/*
 * Declares the fragment-scoped hook that Hilt_BxtFragment uses to have its component fill
 * BxtFragment's injected members.
 */
package cn.garbevel.bxtapp.aichat.presentation.bxt;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = BxtFragment.class
)
public interface BxtFragmentEntryPoint {
   void inject(BxtFragment fragment);
}
