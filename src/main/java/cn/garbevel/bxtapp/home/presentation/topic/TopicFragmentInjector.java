/*
 * Fragment-component entry point with one method that injects TopicFragment's members;
 * Hilt_TopicFragment reaches it by casting the result of generatedComponent().
 */
package cn.garbevel.bxtapp.home.presentation.topic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopicFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TopicFragmentInjector {
  void injectTopicFragment(TopicFragment topicFragment);
}
