/*
 * Dagger module that adds AICreatorViewModel_AssistedFactory to a multibound map of view-model
 * factories, installed in the activity-retained component.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = AICreatorViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface AICreatorViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(AICreatorViewModel_AssistedFactory factory);
}
