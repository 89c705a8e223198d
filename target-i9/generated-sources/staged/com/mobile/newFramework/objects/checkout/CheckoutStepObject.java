package com.mobile.newFramework.objects.checkout;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer of a step of the older multi-step checkout: it names the step to show next
 * ("multistep_entity": {"next_step": ...}), e.g. "shipping", "payment", "finish" or
 * "cart_changed".
 */
public class CheckoutStepObject extends CheckoutStep {

    @Expose
    @SerializedName("multistep_entity")
    private CheckoutStepStart.MultiStepEntity multiStepEntity;

    @Override
    public String getNextCheckoutStep() {
        return multiStepEntity != null ? multiStepEntity.getNextStep() : null;
    }

    @Override
    public boolean initialize(JsonObject jsonObject) {
        return true;
    }

    @Override
    public boolean initialize() {
        return true;
    }
}
