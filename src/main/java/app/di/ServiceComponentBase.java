package app.di;

import app.livedata.PaymentRadioGroupInjector;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The view scope exposes only the payment radio group injector plus the component marker.
 */
public abstract class ServiceComponentBase implements PaymentRadioGroupInjector,
        ViewComponent, GeneratedComponent {
}
