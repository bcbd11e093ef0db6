/*
 * Entry point in the fragment component; Hilt_AssistantTagFragment casts its component to this
 * interface and calls inject on first attach to fill AssistantTagFragment's injected members.
 */
package cn.garbevel.bxtapp.home.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssistantTagFragment.class
)
@GeneratedEntryPoint
public interface AssistantTagFragmentInjector {
  void inject(AssistantTagFragment uncheckedType);
}
