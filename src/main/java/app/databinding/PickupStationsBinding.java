package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.newFramework.objects.checkout.City;
import com.mobile.newFramework.objects.checkout.PickupStationsEntity;
import com.mobile.newFramework.objects.checkout.Region;
import com.mobile.repository.Resource;
import app.ui.state.AddressActionState;
import app.ui.state.LoadingState;
import app.ui.binding.ItemActionHandler;
import com.zando.android.app.R;

public abstract class PickupStationsBinding extends ViewDataBinding {
  /**
   * The constant NO_ID.
   */
  public static final int NO_ID = 0;

  /**
   * The Button confirm button.
   */
  @NonNull
  public final Button confirmButton;
  /**
   * The Text title text.
   */
  @NonNull
  public final TextView titleText;
  /**
   * The Text subtitle text.
   */
  @NonNull
  public final TextView subtitleText;
  /**
   * The Text empty text.
   */
  @NonNull
  public final TextView emptyText;
  /**
   * The Text footer text.
   */
  @NonNull
  public final TextView footerText;
  /**
   * The Layout container.
   */
  @NonNull
  public final ConstraintLayout container;
  /**
   * The Image icon.
   */
  @NonNull
  public final AppCompatImageView icon;
  /**
   * The View divider.
   */
  @NonNull
  public final View divider;
  /**
   * The Recycler view station list.
   */
  @NonNull
  public final RecyclerView stationList;
  /**
   * The City.
   */
  @Bindable
  public City city;
  /**
   * Region.
   */
  @Bindable
  public Region region;
  /**
   * The View action handler.
   */
  @Bindable
  public ItemActionHandler viewModel;
  /**
   * The Fragment.
   */
  @Bindable
  public Fragment fragment;
  /**
   * The Login viewmodel action handler.
   */
  @Bindable
  public LoadingState actionHandler;
  /**
   * The item handler.
   */
  @Bindable
  public AddressActionState itemHandler;
  /**
   * The adapter.
   */
  @Bindable
  public RecyclerView.Adapter adapter;
  /**
   * The item decoration.
   */
  @Bindable
  public RecyclerView.ItemDecoration itemDecoration;
  /**
   * The resource.
   */
  @Bindable
  public Resource resource;
  /**
   * The Data.
   */
  @Bindable
  public Resource<PickupStationsEntity> pickupStations;

  /**
   * Instantiates a new Pickup stations binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   * @param icon             the icon
   * @param confirmButton    the confirm button
   * @param titleText        the title text
   * @param subtitleText     the subtitle text
   * @param divider          the divider
   * @param emptyText        the empty text
   * @param footerText       the footer text
   * @param stationList      the station list
   * @param container        the container
   */
  public PickupStationsBinding(Object bindingComponent, View root,
      AppCompatImageView icon,
      Button confirmButton,
      TextView titleText,
      TextView subtitleText,
      View divider,
      TextView emptyText,
      TextView footerText,
      RecyclerView stationList,
      ConstraintLayout container) {
    // NO_ID (0) is passed as the local field count, so this binding registers no observable fields
    // of its own. Variable changes therefore arrive only through the setters.
    super(bindingComponent, root, NO_ID);
    // The parameter order (icon, confirmButton, titleText, subtitleText, divider, emptyText,
    // footerText, stationList, container) differs from the field order. Subclasses must pass views
    // positionally in this order. Swapping two same-typed TextViews would compile but bind the
    // wrong view.
    this.icon = icon;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.stationList = stationList;
    this.container = container;
  }

  /**
   * Sets view model.
   *
   * @param viewModel the view model
   */
  public abstract void setViewModel(@Nullable ItemActionHandler viewModel);

  /** Inflates pick_up_station_select_fragment through the app's binding mapper. */
  @NonNull
  public static PickupStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.pick_up_station_select_fragment, root, attachToRoot);
  }

  /**
   * Sets adapter.
   *
   * @param adapter the adapter
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  /**
   * Sets item handler.
   *
   * @param handler the handler
   */
  public abstract void setItemHandler(@Nullable AddressActionState handler);

  /**
   * Sets city.
   *
   * @param city the city
   */
  public abstract void setCity(@Nullable City city);

  /**
   * Sets pickup stations.
   *
   * @param pickupStations the pickup stations
   */
  public abstract void setPickupStations(@Nullable Resource<PickupStationsEntity> pickupStations);

  /**
   * Sets item decoration.
   *
   * @param itemDecoration the item decoration
   */
  public abstract void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration);

  /**
   * Sets action handler.
   *
   * @param actionHandler the action handler
   */
  public abstract void setActionHandler(@Nullable LoadingState actionHandler);

  /**
   * Sets fragment.
   *
   * @param fragment the fragment
   */
  public abstract void setFragment(@Nullable Fragment fragment);

  /**
   * Sets region.
   *
   * @param region the region
   */
  public abstract void setRegion(@Nullable Region region);

  /**
   * Sets resource.
   *
   * @param resource the resource
   */
  public abstract void setResource(@Nullable Resource resource);
}
