/*
 * Observer that renders a wallet balance resource into a payment option. While loading it shows
 * only the spinner, on error it shows a message, and on success it shows the formatted balance,
 * labelled when the data carries a label.
 */
package app.livedata;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.pay.WalletBalance;
import com.mobile.repository.Resource;
import com.mobile.utils.PaymentRadioGroup;
import com.zando.android.app.R;

public final class WalletBalanceObserver implements Observer<Resource<WalletBalance>> {
    public final PaymentRadioGroup radioGroup;
    public final TextView balanceText;
    public final ProgressBar progressBar;
    public final View container;
    public WalletBalanceObserver(PaymentRadioGroup radioGroup, TextView balanceText, ProgressBar progressBar, View container) {
        this.radioGroup = radioGroup;
        this.balanceText = balanceText;
        this.progressBar = progressBar;
        this.container = container;
    }

    @Override
    public void onChanged(Resource<WalletBalance> walletBalanceResource) {
        // A status matching none of these three branches changes nothing.
        if (walletBalanceResource.status == Resource.Status.LOADING) {
            balanceText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else if (walletBalanceResource.status == Resource.Status.ERROR) {
            balanceText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // The resource's own message is preferred when it is non-empty; otherwise the login
            // wallet error string is shown.
            if (walletBalanceResource.message != null && !walletBalanceResource.message.isEmpty()) {
                balanceText.setText(walletBalanceResource.message);
            } else {
                balanceText.setText(radioGroup.getContext().getString(R.string.login_wallet_error));
            }
        } else if (walletBalanceResource.status == Resource.Status.SUCCESS) {
            balanceText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // With a non-empty label, the text is the label, a colon and then the price-formatted
            // balance; for example, a label of Wallet gives Wallet: followed by the formatted
            // amount.
            if (walletBalanceResource.data != null && walletBalanceResource.data.getLabel() != null &&
                    !walletBalanceResource.data.getLabel().isEmpty()) {
                balanceText.setText(walletBalanceResource.data.getLabel() + ": " +
                        radioGroup.helper.formatPriceString(walletBalanceResource.data.getBalance()));
            } else if (walletBalanceResource.data != null && radioGroup.getContext() != null) {
                // Without a usable label, the formatted balance is inserted into the logged-in
                // wallet balance string resource instead.
                balanceText.setText(radioGroup.getContext().getString(R.string.logged_in_wallet_balance,
                        radioGroup.helper.formatPriceString(walletBalanceResource.data.getBalance())));
            } else {
                // Reached only when the data or the context is null: the whole container and the
                // spinner are hidden.
                container.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
            }
        }
    }
}
