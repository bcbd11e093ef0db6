/*
 * Declares the fragment-scoped hook through which Hilt_AssistantChatFragment asks its component to
 * fill AssistantChatFragment's injected members.
 */
package cn.garbevel.bxtapp.aichat.presentation.assistant;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = AssistantChatFragment.class
)
public interface AssistantChatFragmentEntryPoint {
   void inject(AssistantChatFragment fragment);
}
