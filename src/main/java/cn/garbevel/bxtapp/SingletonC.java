package cn.garbevel.bxtapp;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application component type of ArchAppContext's hand-written Dagger graph: injects the
 * application and builds the retained (per activity) components for Hilt's component managers.
 */
public abstract class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        GeneratedComponent {
    public abstract void inject(ArchAppContext archAppContext);

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
