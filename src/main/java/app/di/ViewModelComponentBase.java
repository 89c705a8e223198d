package app.di;

import components.ComponentMarker;
import lifecycle.ViewModelMapFactory;

/**
 * getViewModelMap comes from ViewModelMapSource, and ViewModelComponentImpl supplies it.
 */
public abstract class ViewModelComponentBase implements ViewModelMapFactory.ViewModelMapSource,
        ComponentMarker {
}
