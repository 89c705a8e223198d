/*
 * Handles a spinner selection by passing the chosen item to the checkout selection listener held
 * by the owning binding. One class serves both the region and the city spinner. Mode 1 reads the
 * region adapter and calls onRegionSelected, mode 2 reads the city adapter and calls
 * onCitySelected, and any other mode does nothing. The listener and the adapters are read from the
 * binding at each selection, so later changes to them take effect.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

import app.checkout.ui.PlaceholderSpinnerAdapter;
import app.checkout8.CheckoutSelectionListener;
import app.databinding.AddressSelectionBinding;
import app.databinding.RalreTixBinding;

import com.mobile.newFramework.objects.checkout.City;
import com.mobile.newFramework.objects.checkout.Region;
import com.mobile.utils.ui.ArrayMapSpinnerAdapter;

public final class SpinnerSelectionListener implements AdapterViewBindingAdapter.OnItemSelected {
        public final SpinnerOwner owner;
        /**
         * Chooses which spinner this instance serves; it stays fixed for the listener's lifetime.
         */
        public final int mode;

        public SpinnerSelectionListener(SpinnerOwner owner, int mode) {
            this.owner = owner;
            this.mode = mode;
        }

        @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                SpinnerOwner spinnerOwner = this.owner;
                int selectedMode = this.mode;
                // The owner must be a RalreTixBinding, or this cast throws
                // ClassCastException.
                AddressSelectionBinding binding = (RalreTixBinding) spinnerOwner;
                switch(selectedMode) {
                    // Region spinner
                    case 1: {
                        CheckoutSelectionListener regionListener = binding.mSelectionListener;
                        PlaceholderSpinnerAdapter regionAdapter = binding.mRegionAdapter;
                        // A null view or an unset selection listener skips the call, so no item is
                        // looked up or cast.
                        if(view != null && (regionListener != null)) {
                            int initialIndex = ArrayMapSpinnerAdapter.INITIAL_INDEX;
                            // Region items come from regionAdapter and city items from
                            // cityAdapter, and both go to the same selectionListener; the
                            // item must be of the cast type.
                            regionListener.onRegionSelected((Region) regionAdapter.getItem(position));
                        }
                        return;
                    }
                    // City spinner
                    case 2: {
                        CheckoutSelectionListener cityListener = binding.mSelectionListener;
                        PlaceholderSpinnerAdapter cityAdapter = binding.mCityAdapter;
                        if(view != null && (cityListener != null)) {
                            int initialIndex = ArrayMapSpinnerAdapter.INITIAL_INDEX;
                            cityListener.onCitySelected((City) cityAdapter.getItem(position));
                        }
                        return;
                    }
                }
            }

        /**
         * Marker type with no members; only the cast to RalreTixBinding gives access to the fields
         * read above.
         */
        public interface SpinnerOwner {}
}
