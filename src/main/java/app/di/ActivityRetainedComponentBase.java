package app.di;

import components.ComponentMarker;
import retainedscope.RetainedComponentMarker;

/**
 * The a() and b() overridden in ActivityRetainedComponentImpl come from these interfaces. Adding
 * one here requires new methods there.
 */
public abstract class ActivityRetainedComponentBase implements
        RetainedComponentMarker, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, ComponentMarker {
}
