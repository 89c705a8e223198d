package app.livedata;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

import com.mobile.utils.PaymentRadioGroup;

import components.ComponentManager;
import components.ComponentManagerHolder;
import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Lazily creates its view component manager and injects itself once during construction.
 */
public abstract class ComponentRadioGroup extends RadioGroup implements
        ComponentManagerHolder {

    public ViewComponentManager manager;
    public boolean injected;

    public ComponentRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The flag keeps injection to once per instance. The cast means only a PaymentRadioGroup
        // may extend this class; any other subclass fails with ClassCastException.
        if (!injected) {
            injected = true;
            ((PaymentRadioGroupInjector) generatedComponent()).inject((PaymentRadioGroup) this);
        }
    }

    @Override
    public final ComponentManager componentManager() {
        // The manager is created on first use and then reused by both accessors.
        if (manager == null) {
            manager = new ViewComponentManager(this);
        }
        return manager;
    }

    @Override
    public final Object generatedComponent() {
        if (manager == null) {
            manager = new ViewComponentManager(this);
        }
        return manager.generatedComponent();
    }
}
