/*
 * Handles taps on a cart summary view's two call-to-action controls. The constructor registers
 * itself on both; a tap on the view-cart button opens the shopping cart screen through the hosting
 * activity, and any other tap only runs the tracking hook.
 */
package app.checkout.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.mobile.components.customfontviews.TextView;
import com.mobile.controllers.fragments.FragmentType;
import com.mobile.view.BaseActivity;
import com.zando.android.app.R;

import java.lang.ref.WeakReference;

public final class CartButtonsListener implements View.OnClickListener {
	/**
	 * Held weakly so the listener does not keep the context reachable; onClick casts it to
	 * BaseActivity, so it must be one.
	 */
	public final WeakReference<Context> contextRef;
	public final View view;

	public CartButtonsListener(@NonNull Context context, @NonNull View view) {
		contextRef = new WeakReference<>(context);
		this.view = view;
		final TextView totalPriceTextView = view.findViewById(R.id.tx_cart_total_price);

		view.findViewById(R.id.cta_button_view_cart).setOnClickListener(this);
		view.findViewById(R.id.cta_link_continue_shopping).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.cta_button_view_cart) {
			trackClick();
			((BaseActivity) contextRef.get()).startFragment(FragmentType.SHOPPING_CART, new Bundle(), true);
		} else {
			trackClick();
		}
	}

	public final void trackClick() {
	}
}
