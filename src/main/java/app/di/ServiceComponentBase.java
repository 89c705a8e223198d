package app.di;

import app.livedata.PaymentRadioGroupInjector;
import components.ComponentMarker;

/**
 * The service scope exposes only the payment radio group injector plus the component marker.
 */
public abstract class ServiceComponentBase implements PaymentRadioGroupInjector,
        ComponentMarker {
}
