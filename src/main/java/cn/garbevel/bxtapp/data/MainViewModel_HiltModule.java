/*
 * Dagger module in the activity-retained component. It puts MainViewModel_AssistedFactory into the
 * string-keyed map of view model factories that Hilt's view model factory consults.
 */
package cn.garbevel.bxtapp.data;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(topLevelClass = MainViewModel.class)
public interface MainViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cn.garbevel.bxtapp.data.MainViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(MainViewModel_AssistedFactory factory);
}
