/*
 * Defines the navigation action R.id.action_changeDeliveryTypeFragment_to_shippingFragment, which
 * carries an optional SelectedShippingOptionsModel. The value sits in the public arguments map
 * under "selectedShippingOptionsModel". getArguments copies it into a Bundle, and equals, hashCode
 * and toString read it through the getter. No constructor fills the map, so the value is present
 * only if a caller puts it there.
 */
package app.checkout.sheets;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel;
import com.zando.android.app.jcheckout.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionChangeDeliveryTypeFragmentToShippingFragment implements NavDirections {
  /**
   * Only the "selectedShippingOptionsModel" key is read. A key mapped to null and an absent key
   * give the same getter result but differ in equals and getArguments.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @Nullable
  public SelectedShippingOptionsModel getSelectedShippingOptionsModel() {
    // Returns null both when the key is absent and when it maps to null.
    return (SelectedShippingOptionsModel) arguments.get("selectedShippingOptionsModel");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionChangeDeliveryTypeFragmentToShippingFragment that = (ActionChangeDeliveryTypeFragmentToShippingFragment) object;
    // Key presence is compared on its own, so an instance holding the key with null is unequal to
    // one without the key.
    if (arguments.containsKey("selectedShippingOptionsModel") != that.arguments.containsKey("selectedShippingOptionsModel")) {
      return false;
    }
    // Compares the models null-safely: two nulls match, and one null against a non-null does not.
    if (getSelectedShippingOptionsModel() != null ? !getSelectedShippingOptionsModel().equals(that.getSelectedShippingOptionsModel()) : that.getSelectedShippingOptionsModel() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("selectedShippingOptionsModel")) {
      SelectedShippingOptionsModel selectedShippingOptionsModel = (SelectedShippingOptionsModel) arguments.get("selectedShippingOptionsModel");
      // A null value always takes the Parcelable branch, where Parcelable.class.cast(null) yields
      // null and cannot throw.
      if (Parcelable.class.isAssignableFrom(SelectedShippingOptionsModel.class) || selectedShippingOptionsModel == null) {
        __outBundle.putParcelable("selectedShippingOptionsModel", (Parcelable) Parcelable.class.cast(selectedShippingOptionsModel));
      } else if (Serializable.class.isAssignableFrom(SelectedShippingOptionsModel.class)) {
        __outBundle.putSerializable("selectedShippingOptionsModel", (Serializable) Serializable.class.cast(selectedShippingOptionsModel));
      } else {
        // Reached only for a non-null value whose type implements neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(SelectedShippingOptionsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key still writes the key with a null value, so the receiving Bundle always
      // contains "selectedShippingOptionsModel".
      __outBundle.putSerializable("selectedShippingOptionsModel", null);
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds in the model hash (0 for null) and then the action id, each after multiplying by 31.
    // For example, model hash 5 and id 100 give 31*(31+5)+100 = 1216.
    result = 31 * result + (getSelectedShippingOptionsModel() != null ? getSelectedShippingOptionsModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionChangeDeliveryTypeFragmentToShippingFragment(actionId=" + getActionId() + "){"
        + "selectedShippingOptionsModel=" + getSelectedShippingOptionsModel()
        + "}";
  }

	@Override
	public int getActionId() {
		return R.id.action_changeDeliveryTypeFragment_to_shippingFragment;
	}

}
