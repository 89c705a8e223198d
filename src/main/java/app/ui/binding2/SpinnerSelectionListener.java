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

/**
 * One class serves both spinners: mode 1 handles the region spinner, mode 2 the city spinner, and
 * any other mode does nothing.
 */
public final class SpinnerSelectionListener implements AdapterViewBindingAdapter.OnItemSelected {
        public final SpinnerOwner owner;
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
                        CheckoutSelectionListener regionListener = binding.mAddressOptionC;
                        PlaceholderSpinnerAdapter regionAdapter = binding.mAddressOptionB;
                        // Selection events with no view, or arriving before a selection listener
                        // is bound, are ignored.
                        if(view != null && (regionListener != null)) {
                            int initialIndex = ArrayMapSpinnerAdapter.INITIAL_INDEX;
                            // Region items come from addressOptionB and city items from
                            // addressOptionA, and both go to the same addressOptionC listener; the
                            // item must be of the cast type.
                            regionListener.onRegionSelected((Region) regionAdapter.getItem(position));
                        }
                        return;
                    }
                    // City spinner
                    case 2: {
                        CheckoutSelectionListener cityListener = binding.mAddressOptionC;
                        PlaceholderSpinnerAdapter cityAdapter = binding.mAddressOptionA;
                        if(view != null && (cityListener != null)) {
                            int initialIndex = ArrayMapSpinnerAdapter.INITIAL_INDEX;
                            cityListener.onCitySelected((City) cityAdapter.getItem(position));
                        }
                        return;
                    }
                }
            }

        public interface SpinnerOwner {}
}
