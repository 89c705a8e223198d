/*
 * Click listener that submits the order through the given checkout actions on any click, and
 * ignores clicks when no target was supplied.
 */
package view.click;

import android.view.View;

import app.checkout7.CheckoutActions;

public final class DelegatingClickListener implements View.OnClickListener {

    public final CheckoutActions target;

    public DelegatingClickListener(CheckoutActions target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (target != null) {
            target.onSubmitOrder();
        }
    }
}
