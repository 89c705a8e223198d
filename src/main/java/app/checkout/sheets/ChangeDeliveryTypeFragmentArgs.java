/*
 * Reads the required ChangeDeliveryTypeModel argument out of a Bundle and exposes it with value
 * equality. fromBundle sets the class loader, requires the key, checks the type and rejects null,
 * then stores the model under "changeDeliveryTypeModel". The getter, equals, hashCode and toString
 * all read that one map entry.
 */
package app.checkout.sheets;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ChangeDeliveryTypeFragmentArgs implements NavArgs {
  /**
   * Filled by fromBundle, which either stores a non-null model or throws. Because the map is
   * public, callers can still change it afterwards.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeDeliveryTypeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeDeliveryTypeFragmentArgs __result = new ChangeDeliveryTypeFragmentArgs();
    // Set before any read, so that unparceling a custom Parcelable can resolve the model class.
    bundle.setClassLoader(ChangeDeliveryTypeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("changeDeliveryTypeModel")) {
      // This tests the model class, not the value, so every call takes the same branch.
      if (Parcelable.class.isAssignableFrom(ChangeDeliveryTypeModel.class) || Serializable.class.isAssignableFrom(ChangeDeliveryTypeModel.class)) {
        // A value of another type stored under the key fails here with a ClassCastException.
        ChangeDeliveryTypeModel changeDeliveryTypeModel = (ChangeDeliveryTypeModel) bundle.get("changeDeliveryTypeModel");
        // The key may exist but hold null; that case is rejected just like a missing key.
        if (changeDeliveryTypeModel == null) {
          throw new IllegalArgumentException("Argument \"changeDeliveryTypeModel\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("changeDeliveryTypeModel", changeDeliveryTypeModel);
      } else {
        throw new UnsupportedOperationException(ChangeDeliveryTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The argument has no default, so a Bundle without the key cannot produce an instance.
      throw new IllegalArgumentException("Required argument \"changeDeliveryTypeModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ChangeDeliveryTypeModel getChangeDeliveryTypeModel() {
    return (ChangeDeliveryTypeModel) arguments.get("changeDeliveryTypeModel");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangeDeliveryTypeFragmentArgs that = (ChangeDeliveryTypeFragmentArgs) object;
    // Instances from fromBundle always hold the key, so in practice equality rests on the model
    // comparison below.
    if (arguments.containsKey("changeDeliveryTypeModel") != that.arguments.containsKey("changeDeliveryTypeModel")) {
      return false;
    }
    if (getChangeDeliveryTypeModel() != null ? !getChangeDeliveryTypeModel().equals(that.getChangeDeliveryTypeModel()) : that.getChangeDeliveryTypeModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1, so a model with hash h gives 31 + h. No action id is mixed in here.
    result = 31 * result + (getChangeDeliveryTypeModel() != null ? getChangeDeliveryTypeModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChangeDeliveryTypeFragmentArgs{"
        + "changeDeliveryTypeModel=" + getChangeDeliveryTypeModel()
        + "}";
  }
}
