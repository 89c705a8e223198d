package com.bririmex.sdk.wallet;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.bririmex.sdk.BririMexResource;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.forms.PaymentOption;
import com.mobile.utils.PaymentRadioGroup;
import com.zando.android.app.R;

import app.config.entity.EnvironmentConfigEntity;
import app.livedata.WalletBalanceObserver;

/**
 * A single Observer class that serves two callbacks. The type field selects which one runs, and
 * what target, second and third hold depends on that type.
 */
public final class WalletObserver implements Observer {
    public final int type;
    public final Object target;
    public final Object second;
    public final Object third;

    /**
     * Argument order differs from field order: type is the third argument.
     */
    public WalletObserver(Object target, Object second, int type, Object third) {
        this.type = type;
        this.target = target;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onChanged(Object t) {
        // type selects which captured callback this observer runs
        switch (type) {
            // For type 0, target is a MediatorLiveData, second is a LiveData, and both third and
            // the emitted value are BririMex resources.
            case 0:
                Wallet.onWalletResult((MediatorLiveData) target, (LiveData) second, (BririMexResource) third,
                        (BririMexResource) t);
                break;
            // For any other type, target is the radio group, second is the payment option, third
            // is that option's row view, and the emitted value is an environment config.
            default: {
                PaymentRadioGroup paymentRadioGroup = (PaymentRadioGroup) target;
                PaymentOption option = (PaymentOption) second;
                View itemView = (View) third;
                paymentRadioGroup.getClass();
                EnvironmentConfigEntity environmentConfigEntity = (EnvironmentConfigEntity) t;
                // Balance is observed only for BririMex options that have a wallet overlay
                // configured. A null config leaves the row as it was.
                if (option.isBririMex() && environmentConfigEntity != null && environmentConfigEntity.walletOverlay != null) {
                    TextView walletInfo = (TextView) itemView.findViewById(R.id.wallet_info);
                    ProgressBar walletLoading = (ProgressBar) itemView.findViewById(R.id.wallet_loading);
                    // getContext() must be a LifecycleOwner or this cast throws. Each qualifying
                    // change adds another balance observer.
                    paymentRadioGroup.walletBalance.observe((LifecycleOwner) paymentRadioGroup.getContext(),
                            new WalletBalanceObserver(paymentRadioGroup, walletInfo, walletLoading, itemView));
                    itemView.setVisibility(View.VISIBLE);
                }
                break;
            }

        }
    }
}
