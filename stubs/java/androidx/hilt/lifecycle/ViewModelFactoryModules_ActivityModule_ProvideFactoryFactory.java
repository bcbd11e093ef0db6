// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (alpha API, not served): the activity's
// ViewModel factory, in the form the hand-written Hilt component calls.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> viewModelFactories) {
        return new HiltViewModelFactory((ComponentActivity) activity,
                activity.getIntent() != null ? activity.getIntent().getExtras() : null,
                application, viewModelFactories);
    }
}
