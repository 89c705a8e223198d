package app.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.mobile.deeplinks.DeepLinkNavigator;
import com.mobile.jpaydelivery.JPayDeliveryFragment;

/**
 * The confirming button of a leave dialog. kind 0: the account's log-out question, whose target
 * (the account screen's logout listener) logs the customer out; kind 1: leaving the JPay payment
 * page, which closes its activity.
 */
public final class LogoutClickListener implements DialogInterface.OnClickListener {

    private final Object target;
    private final int kind;

    public LogoutClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            ((DeepLinkNavigator.Callback2) target).onDone();
        } else {
            Activity activity = ((JPayDeliveryFragment) target).getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
