/*
 * Entry point in the fragment component; Hilt_AssistantFragment casts its component to this
 * interface and calls inject on first attach to fill AssistantFragment's injected members.
 */
package cn.garbevel.bxtapp.home.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssistantFragment.class
)
@GeneratedEntryPoint
public interface AssistantFragmentInjector {
  void inject(AssistantFragment uncheckedType);
}
