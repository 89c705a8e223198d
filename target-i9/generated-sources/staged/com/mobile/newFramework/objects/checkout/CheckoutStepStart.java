package com.mobile.newFramework.objects.checkout;

import com.google.gson.annotations.SerializedName;

import checkout.CheckoutData;

/**
 * Object that maps the first step of the Checkout's step module
 */
public class CheckoutStepStart {

    /**
     * Filled by Gson from the JSON key "checkout" despite the field name.
     */
    @SerializedName("checkout")
    private CheckoutData checkoutRedirectModuleModel;
    @SerializedName("multistep_entity")
    private MultiStepEntity multiStepEntity;

    public CheckoutData getCheckoutRedirectModuleModel() {
        return checkoutRedirectModuleModel;
    }

    public MultiStepEntity getMultiStepEntity() {
        return multiStepEntity;
    }

    public void setCheckoutRedirectModuleModel(CheckoutData checkoutRedirectModuleModel) {
        this.checkoutRedirectModuleModel = checkoutRedirectModuleModel;
    }

    public void setMultiStepEntity(MultiStepEntity multiStepEntity) {
        this.multiStepEntity = multiStepEntity;
    }

    /**
     * Static nested class so Gson can build it without an outer instance.
     */
    public static class MultiStepEntity {

        /**
         * Gson leaves id at 0 and nextStep at null when the keys are missing.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("next_step")
        private String nextStep;

        public int getId() {
            return id;
        }

        public String getNextStep() {
            return nextStep;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNextStep(String nextStep) {
            this.nextStep = nextStep;
        }
    }

}
