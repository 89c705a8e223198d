package app.ui.binding2;

import android.view.View;

/**
 * The position is fixed when the listener is created, and the callback always receives that stored
 * value.
 */
public final class PositionClickListener implements View.OnClickListener {
	public final ItemClickCallback callback;
	public final int position;

	@Override
		public final void onClick(View v) {
			callback.onPositionClick(position, v);
		}

	public PositionClickListener(ItemClickCallback callback, int position) {
		this.callback = callback;
		this.position = position;
	}

	public interface ItemClickCallback {
		void onPositionClick(int position, View target);
	}
}
