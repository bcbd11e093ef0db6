/*
 * Dagger module, installed in the activity-retained component, that adds
 * AssistantViewModel_AssistedFactory to a string-keyed map of ViewModel assisted factories.
 */
package cn.garbevel.bxtapp.home.presentation.assistant.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@InstallIn(ActivityRetainedComponent.class)
@dagger.Module
@OriginatingElement(topLevelClass = AssistantViewModel.class)
public interface AssistantViewModel_HiltModule {
    @Binds
    @IntoMap
    @StringKey("cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(AssistantViewModel_AssistedFactory assistantViewModel_AssistedFactory);
}
