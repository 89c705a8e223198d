/*
 * Declares the data-binding contract for an address picker: fixed references to a divider, a
 * confirm button, region and city spinners and a progress view. It also declares ten bindable
 * variables covering two resources, the selected city and region, two spinner adapters, a
 * selection listener, a fragment and two UI states. Every setter is abstract, so a concrete
 * subclass decides how each change is stored and applied to the views. Getters exist for six of
 * the variables and only return the current field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.checkout8.CheckoutSelectionListener;
import app.checkout8.CitySpinnerAdapter;
import app.checkout8.RegionSpinnerAdapter;
import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;
import com.mobile.components.customfontviews.Button;
import com.mobile.newFramework.objects.checkout.City;
import com.mobile.newFramework.objects.checkout.Region;
import com.mobile.repository.Resource;

public abstract class AddressSelectionBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatSpinner regionSpinner;

  @NonNull
  public final AppCompatSpinner citySpinner;

  @NonNull
  public final View progressView;

  // variables;
  @Bindable public Resource mRegionsResource;

  @Bindable public Resource mCitiesResource;

  @Bindable public City mSelectedCity;

  @Bindable public Region mSelectedRegion;

  @Bindable public RegionSpinnerAdapter mRegionAdapter;

  @Bindable public CitySpinnerAdapter mCityAdapter;

  @Bindable public CheckoutSelectionListener mSelectionListener;

  @Bindable public Fragment mFragment;

  @Bindable public LoadingState mLoadingState;

  @Bindable public AddressActionState mActionState;

  public AddressSelectionBinding(Object _bindingComponent, View _root, View dividerView,
                                    Button confirmButton, AppCompatSpinner regionSpinner, AppCompatSpinner citySpinner,
                                    View progressView) {
    // The 0 is ViewDataBinding's count of locally observed fields, so this binding observes none
    // of its own.
    super(_bindingComponent, _root, 0);
    this.dividerView = dividerView;
    this.confirmButton = confirmButton;
    this.regionSpinner = regionSpinner;
    this.citySpinner = citySpinner;
    this.progressView = progressView;
  }

  /**
   * The setters have no body here. What a change triggers is decided entirely by the concrete
   * subclass.
   */
  public abstract void setRegionsResource(@Nullable Resource regionsResource);

  public abstract void setCitiesResource(@Nullable Resource citiesResource);

  public abstract void setSelectedCity(@Nullable City selectedCity);

  public abstract void setSelectedRegion(@Nullable Region selectedRegion);

  public abstract void setRegionAdapter(@Nullable RegionSpinnerAdapter regionAdapter);

  public abstract void setCityAdapter(@Nullable CitySpinnerAdapter cityAdapter);

  public abstract void setSelectionListener(@Nullable CheckoutSelectionListener selectionListener);

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setLoadingState(@Nullable LoadingState loadingState);

  public abstract void setActionState(@Nullable AddressActionState actionState);

  /**
   * The getters return the fields as they stand. Regions, cities and the two selections have no
   * getter and are read through their public fields.
   */
  @Nullable
  public RegionSpinnerAdapter getRegionAdapter() {
    return mRegionAdapter;
  }

  @Nullable
  public CitySpinnerAdapter getCityAdapter() {
    return mCityAdapter;
  }

  @Nullable
  public CheckoutSelectionListener getSelectionListener() {
    return mSelectionListener;
  }

  @Nullable
  public Fragment getFragment() {
    return mFragment;
  }

  @Nullable
  public LoadingState getLoadingState() {
    return mLoadingState;
  }

  @Nullable
  public AddressActionState getActionState() {
    return mActionState;
  }
}
