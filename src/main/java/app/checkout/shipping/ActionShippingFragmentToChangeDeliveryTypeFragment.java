/*
 * Defines the navigation action R.id.action_shippingFragment_to_changeDeliveryTypeFragment, which
 * carries a required ChangeDeliveryTypeModel. The constructor rejects null and stores the model in
 * the arguments map. getArguments writes it under "changeDeliveryTypeModel", the key
 * ChangeDeliveryTypeFragmentArgs.fromBundle reads and requires to be non-null. equals compares the
 * model only, while hashCode also folds in the constant action id.
 */
package app.checkout.shipping;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.mobile.remote.model.jcheckout.shipping.ChangeDeliveryTypeModel;
import com.zando.android.app.jcheckout.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionShippingFragmentToChangeDeliveryTypeFragment implements NavDirections {
  /**
   * Holds the model under "changeDeliveryTypeModel" from construction on. It is public, so callers
   * can replace or remove the entry.
   */
  public final HashMap arguments = new HashMap();

  public ActionShippingFragmentToChangeDeliveryTypeFragment(ChangeDeliveryTypeModel changeDeliveryTypeModel) {
    // Rejecting null here keeps the receiving side's fromBundle from failing later on a null
    // value.
    if (changeDeliveryTypeModel == null) {
      throw new IllegalArgumentException("Argument \"changeDeliveryTypeModel\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("changeDeliveryTypeModel", changeDeliveryTypeModel);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ChangeDeliveryTypeModel getChangeDeliveryTypeModel() {
    // Non-null as long as the map entry set by the constructor is left in place.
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
    ActionShippingFragmentToChangeDeliveryTypeFragment that = (ActionShippingFragmentToChangeDeliveryTypeFragment) object;
    // Both instances normally hold the key, so this test only matters after direct edits to the
    // map.
    if (arguments.containsKey("changeDeliveryTypeModel") != that.arguments.containsKey("changeDeliveryTypeModel")) {
      return false;
    }
    if (getChangeDeliveryTypeModel() != null ? !getChangeDeliveryTypeModel().equals(that.getChangeDeliveryTypeModel()) : that.getChangeDeliveryTypeModel() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // With the key removed, the Bundle stays empty, and ChangeDeliveryTypeFragmentArgs.fromBundle
    // would then throw for the missing argument.
    if (arguments.containsKey("changeDeliveryTypeModel")) {
      ChangeDeliveryTypeModel changeDeliveryTypeModel = (ChangeDeliveryTypeModel) arguments.get("changeDeliveryTypeModel");
      // Parcelable types go in as parcelables, and a null value is also routed here.
      if (Parcelable.class.isAssignableFrom(ChangeDeliveryTypeModel.class) || changeDeliveryTypeModel == null) {
        __outBundle.putParcelable("changeDeliveryTypeModel", (Parcelable) Parcelable.class.cast(changeDeliveryTypeModel));
      } else if (Serializable.class.isAssignableFrom(ChangeDeliveryTypeModel.class)) {
        // Serializable types are written with putSerializable instead.
        __outBundle.putSerializable("changeDeliveryTypeModel", (Serializable) Serializable.class.cast(changeDeliveryTypeModel));
      } else {
        // Reached only when the model class implements neither interface.
        throw new UnsupportedOperationException(ChangeDeliveryTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, model hash 7 and action id 100 give 31*(31+7)+100 = 1278.
    result = 31 * result + (getChangeDeliveryTypeModel() != null ? getChangeDeliveryTypeModel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionShippingFragmentToChangeDeliveryTypeFragment(actionId=" + getActionId() + "){"
        + "changeDeliveryTypeModel=" + getChangeDeliveryTypeModel()
        + "}";
  }

	@Override
	public int getActionId() {
		return R.id.action_shippingFragment_to_changeDeliveryTypeFragment;
	}

}
