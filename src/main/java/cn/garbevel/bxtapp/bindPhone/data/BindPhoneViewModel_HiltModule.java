/*
 * Dagger module installed in the activity-retained component. It binds
 * BindPhoneViewModel_AssistedFactory into a string-keyed map of view model factories, which Hilt's
 * view model factory reads to build the view model.
 */
package cn.garbevel.bxtapp.bindPhone.data;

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
@OriginatingElement(topLevelClass = BindPhoneViewModel.class)
public interface BindPhoneViewModel_HiltModule {
  @Binds
  @IntoMap
  @StringKey("cn.garbevel.bxtapp.bindPhone.data.BindPhoneViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(BindPhoneViewModel_AssistedFactory factory);
}
