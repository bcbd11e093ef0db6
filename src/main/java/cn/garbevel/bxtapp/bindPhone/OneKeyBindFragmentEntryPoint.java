/*
 * Declares the fragment-scoped hook that Hilt_OneKeyBindFragment calls to inject
 * OneKeyBindFragment from its component.
 */
package cn.garbevel.bxtapp.bindPhone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = OneKeyBindFragment.class
)
public interface OneKeyBindFragmentEntryPoint {
   void inject(OneKeyBindFragment fragment);
}
