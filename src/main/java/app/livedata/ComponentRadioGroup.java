/*
 * Radio group view that creates one Hilt view component manager on first use. While it is being
 * constructed, it casts its generated component to the payment group injector and injects itself
 * as a PaymentRadioGroup.
 */
package app.livedata;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.mobile.utils.PaymentRadioGroup;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ComponentRadioGroup extends RadioGroup implements
        GeneratedComponentManagerHolder {

    public ViewComponentManager manager;
    public boolean injected;

    public ComponentRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag limits injection to a single run, and only PaymentRadioGroup subclasses pass
        // this cast.
        if (!injected) {
            injected = true;
            ((PaymentRadioGroupInjector) generatedComponent()).inject((PaymentRadioGroup) this);
        }
    }

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        // Both accessors create the manager on first use, so whichever runs first builds it and
        // later calls reuse that instance.
        if (manager == null) {
            manager = new ViewComponentManager(this, false);
        }
        return manager;
    }

    @Override
    public final Object generatedComponent() {
        if (manager == null) {
            manager = new ViewComponentManager(this, false);
        }
        return manager.generatedComponent();
    }
}
