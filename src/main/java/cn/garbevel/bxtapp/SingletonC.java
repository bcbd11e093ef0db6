package cn.garbevel.bxtapp;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * The application component type of ArchAppContext's hand-written Dagger graph: injects the
 * application and builds the retained (per activity) components for Hilt's component managers.
 */
public abstract class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    public abstract void inject(ArchAppContext archAppContext);

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
