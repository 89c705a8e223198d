/*
 * Shifts a spinner adapter by one so that position 0 is a placeholder and item k of the underlying
 * map sits at position k + 1. getCount, getItemId, getItem and positionOf all apply that offset.
 */
package app.checkout.ui;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.databinding.ViewDataBinding;

import com.mobile.utils.ui.ArrayMapSpinnerAdapter;

public abstract class PlaceholderSpinnerAdapter<DataType> extends ArrayMapSpinnerAdapter<DataType> {
	@Override
	public final int getCount() {
		return super.getCount() + 1; // Placeholder item
	}

	@Override
	public final long getItemId(int position) {
		// Position 0, the placeholder, gets id -1; position 3 gets id 2.
		return position - 1; // Item id starts at 0
	}

	@Override
	public final DataType getItem(int position) {
		return super.getItem(position - 1); // Item position starts at 1
	}

	/**
	 * Looks up the map key equal to id.toString(). A null id, a missing map or an unknown key
	 * gives 0, the placeholder, while a key at index 2 gives spinner position 3.
	 */
	public final int positionOf(@Nullable Parcelable id) {
		final SimpleArrayMap map = items;
		int index = -1;
		if (map != null && id != null) {
			final int keyIndex = map.indexOfKey(id.toString());
			if (keyIndex >= 0) {
				index = keyIndex;
			}
		}
		if (index == -1) {
			return 0;
		}
		return index + 1; // Spinner position starts at 1
	}

	public abstract void bindPlaceholder(ViewDataBinding binding);

	public abstract void bindItemAt(int index, ViewDataBinding binding);
}
