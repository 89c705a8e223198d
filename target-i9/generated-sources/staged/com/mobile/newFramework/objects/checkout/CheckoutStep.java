package com.mobile.newFramework.objects.checkout;

import com.mobile.newFramework.objects.IJSONSerializable;

/**
 * Abstract Class that represents a Checkout Step!
 */
public abstract class CheckoutStep implements IJSONSerializable {

    /**
     * Transient, so Gson and Java serialization skip it; after a round trip it is null and must be
     * set again.
     */
    private transient Enum mNextStepType;

    public Enum getNextStepType() {
        return mNextStepType;
    }

    public void setNextStepType(Enum nextStepType) {
        this.mNextStepType = nextStepType;
    }

    /**
     * Method used to return the name of the next checkout step
     *
     * @return The Name of the next Step
     */
    public abstract String getNextCheckoutStep();
}
