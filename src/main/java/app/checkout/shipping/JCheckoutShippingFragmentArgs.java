/*
 * Reads the optional SelectedShippingOptionsModel from a Bundle under
 * "selectedShippingOptionsModel", the key
 * ActionChangeDeliveryTypeFragmentToShippingFragment.getArguments writes. fromBundle always leaves
 * the key present in the map, holding null when the Bundle lacks it. The getter may therefore
 * return null, and equals and hashCode compare by the model value.
 */
package app.checkout.shipping;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.mobile.remote.model.jcheckout.shipping.SelectedShippingOptionsModel;

import java.io.Serializable;
import java.util.HashMap;

public final class JCheckoutShippingFragmentArgs implements NavArgs {
  /**
   * After fromBundle this always contains the key, possibly mapped to null.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static JCheckoutShippingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    JCheckoutShippingFragmentArgs __result = new JCheckoutShippingFragmentArgs();
    // Set before reading, so that unparceling can resolve the model class.
    bundle.setClassLoader(JCheckoutShippingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedShippingOptionsModel")) {
      // This tests the model class, not the value, so every call takes the same branch.
      if (Parcelable.class.isAssignableFrom(SelectedShippingOptionsModel.class) || Serializable.class.isAssignableFrom(SelectedShippingOptionsModel.class)) {
        // Unlike the required argument, a null stored under the key is accepted as is. A value of
        // another type fails with a ClassCastException.
        SelectedShippingOptionsModel selectedShippingOptionsModel = (SelectedShippingOptionsModel) bundle.get("selectedShippingOptionsModel");
        __result.arguments.put("selectedShippingOptionsModel", selectedShippingOptionsModel);
      } else {
        throw new UnsupportedOperationException(SelectedShippingOptionsModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key becomes an explicit null entry, so instances from bundles with and without
      // the key compare equal when no model is present.
      __result.arguments.put("selectedShippingOptionsModel", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public SelectedShippingOptionsModel getSelectedShippingOptionsModel() {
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
    JCheckoutShippingFragmentArgs that = (JCheckoutShippingFragmentArgs) object;
    // fromBundle always puts the key, so this only differs after direct edits to the public map.
    if (arguments.containsKey("selectedShippingOptionsModel") != that.arguments.containsKey("selectedShippingOptionsModel")) {
      return false;
    }
    if (getSelectedShippingOptionsModel() != null ? !getSelectedShippingOptionsModel().equals(that.getSelectedShippingOptionsModel()) : that.getSelectedShippingOptionsModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1, so a null model hashes to 31 and a model with hash h gives 31 + h.
    result = 31 * result + (getSelectedShippingOptionsModel() != null ? getSelectedShippingOptionsModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "JCheckoutShippingFragmentArgs{"
        + "selectedShippingOptionsModel=" + getSelectedShippingOptionsModel()
        + "}";
  }
}
