package app.di;

import account.AccountFragmentInjector;
import app.actions.ActionsInjector;
import app.presentation.PresentationInjector;
import app.productdetails.PdvFragmentInjector;
import components.ComponentMarker;
import crosssell.CrossSellInjector;
import injection.FragmentInjector;
import lifecycle.ViewModelFactories;
import ralretix.RalreTixInjector;
import support.settings.SupportFragmentInjector;

/**
 * Every injector listed here needs a matching inject method in FragmentComponentImpl, which
 * extends this class.
 */
public abstract class FragmentComponentBase implements
        ActionsInjector, FragmentInjector,
        CrossSellInjector, PdvFragmentInjector, PresentationInjector,
        AccountFragmentInjector,
        SupportFragmentInjector, RalreTixInjector,
        ViewModelFactories.FragmentEntry,
        ComponentMarker {
}
