/*
 * Forwards a view click to the checkout actions' order submission, and ignores clicks when no
 * target was given.
 */
package app.checkout;

import android.view.View;

import app.checkout7.CheckoutActions;

public final class ActionClickListener implements View.OnClickListener {
	public final CheckoutActions target;

	@Override
		public final void onClick(View view) {
			if (target != null) {
				target.onSubmitOrder();
			}
		}

	public ActionClickListener(CheckoutActions target) {
		this.target = target;
	}
}
