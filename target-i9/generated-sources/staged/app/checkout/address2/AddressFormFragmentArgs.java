package app.checkout.address2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AddressFormFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static AddressFormFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddressFormFragmentArgs addressFormFragmentArgs = new AddressFormFragmentArgs();
        // Sets the loader before any value is read so unparcelling uses this class's loader.
        bundle.setClassLoader(AddressFormFragmentArgs.class.getClassLoader());
        // addressid is required and has no default. A missing key throws IllegalArgumentException.
        if (!bundle.containsKey("addressid")) {
            throw new IllegalArgumentException("Required argument \"addressid\" is missing and does not have an android:defaultValue");
        }
        addressFormFragmentArgs.arguments.put("addressid", Integer.valueOf(bundle.getInt("addressid")));
        return addressFormFragmentArgs;
    }

    /**
     * If the map lacks addressid, unboxing the null throws NullPointerException.
     */
    public final int getAddressId() {
        return ((Integer) this.arguments.get("addressid")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddressFormFragmentArgs addressFormFragmentArgs = (AddressFormFragmentArgs) obj;
        return this.arguments.containsKey("addressid") == addressFormFragmentArgs.arguments.containsKey("addressid") && getAddressId() == addressFormFragmentArgs.getAddressId();
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which also compares only addressid. Example: id 5 gives 36.
        return 31 + getAddressId();
    }

    @Override
    public final String toString() {
        return "JCheckoutAddressFormFragmentArgs{addressid=" + getAddressId() + "}";
    }
}
