package com.mobile.newFramework.objects.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.mobile.newFramework.objects.IJSONSerializable;

import java.util.Objects;

import org.json.JSONException;

/**
 * Entity that holds the user address data.
 *
 */
public class Address implements IJSONSerializable, Parcelable {

    /**
     * customer_address_id and id_sales_order_address are final and start at 0. The parcel
     * constructor never sets them, and equals ignores them.
     */
    @SerializedName("customer_address_id")
    private final int idCustomer = 0;

    @SerializedName("id")
    private int id = 0;

    @SerializedName("id_sales_order_address")
    private final int idSales = 0;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("address1")
    private String address1;

    @SerializedName("address2")
    private String address2;

    @SerializedName("contact_info")
    private String contactInfo;

    @SerializedName("additional_info")
    private String additionalInfo;

    @SerializedName("city")
    private String city;

    @SerializedName("postcode")
    private String postcode;

    @SerializedName("region")
    private String region;

    @SerializedName("phone")
    private String phone;

    @SerializedName("additional_phone")
    private String additionalPhone;

    @SerializedName("is_valid")
    private boolean isValid = true;

    @SerializedName("name")
    private String name;

    @SerializedName("is_default_shipping")
    private boolean isShippingDefault = false;

    @SuppressWarnings("unused")
    public Address() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Region comes after
     * additionalPhone here, not in declaration order, so a reorder in either method must be made
     * in both. isShippingDefault is read last, after name.
     */
    private Address(Parcel in) {
        id = in.readInt();
        firstName = in.readString();
        lastName = in.readString();
        address1 = in.readString();
        address2 = in.readString();
        contactInfo = in.readString();
        additionalInfo = in.readString();
        city = in.readString();
        postcode = in.readString();
        phone = in.readString();
        additionalPhone = in.readString();
        region = in.readString();
        isValid = in.readByte() != 0;
        name = in.readString();
        isShippingDefault = in.readByte() != 0;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAdditionalPhone() {
        return additionalPhone;
    }

    /**
     * Getter for an address field.
     *
     * @return The address.
     */
    public String getAddress() {
        return address1;
    }

    /**
     * Getter for an address field.
     *
     * @return The address.
     */
    public String getAddress2() {
        return address2;
    }

    /**
     * Getter for the city.
     *
     * @return The city.
     */
    public String getCity() {
        return city;
    }

    /**
     * Getter for the contactInfo.
     *
     * @return The contactInfo.
     */
    public String getContactInfo() {
        return contactInfo;
    }

    /**
     * Getter for the first name.
     *
     * @return The first name.
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Getter for the id.
     *
     * @return The id.
     */
    public int getId() {
        // A value of 0 means no id was given. The same 0 is returned either way.
        if (id == 0) {
            return 0;
        }
        return id;
    }

    /**
     * Getter for the last name.
     *
     * @return The last name.
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Getter for the name.
     *
     * @return The name.
     */
    public String getName() {
        return name;
    }

    /**
     * Getter for the phone.
     *
     * @return The phone.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Getter for the postcode.
     *
     * @return The postcode.
     */
    public String getPostcode() {
        return postcode;
    }

    /**
     * Getter for the region.
     *
     * @return The region.
     */
    public String getRegion() {
        return region;
    }

    /**
     * Getter for the isShippingDefault.
     *
     * @return if shipping is default
     */
    public boolean isShippingDefault() {
        return isShippingDefault;
    }

    /**
     * Setter for the isShippingDefault.
     *
     */
    public void setShippingDefault(boolean shippingDefault) {
        isShippingDefault = shippingDefault;
    }

    /**
     * Getter for the isValid.
     *
     * @return The isValid.
     */
    public boolean isValid() {
        return isValid;
    }

    @Override
    public boolean initialize() {
        return true;
    }

    @Override
    public boolean initialize(final JsonObject jsonObject) throws JSONException {
        return true;
    }

    /**
     * {@link android.os.Parcelable} interface implementation.
     */

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: id, eleven strings, the isValid byte, then
     * name, then the isShippingDefault byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.address1);
        dest.writeString(this.address2);
        dest.writeString(this.contactInfo);
        dest.writeString(this.additionalInfo);
        dest.writeString(this.city);
        dest.writeString(this.postcode);
        dest.writeString(this.phone);
        dest.writeString(this.additionalPhone);
        dest.writeString(this.region);
        // Parcel has no boolean writer, so isValid is sent as 1 or 0. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.isValid ? 1 : 0));
        dest.writeString(name);
        dest.writeByte((byte) (this.isShippingDefault ? 1 : 0));
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    /**
     * Compares id, isValid, isShippingDefault and every string field. idCustomer and idSales are
     * left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Address address = (Address) o;
        return id == address.id &&
                isValid == address.isValid &&
                isShippingDefault == address.isShippingDefault &&
                Objects.equals(firstName, address.firstName) &&
                Objects.equals(lastName, address.lastName) &&
                Objects.equals(address1, address.address1) &&
                Objects.equals(address2, address.address2) &&
                Objects.equals(contactInfo, address.contactInfo) &&
                Objects.equals(additionalInfo, address.additionalInfo) &&
                Objects.equals(city, address.city) &&
                Objects.equals(postcode, address.postcode) &&
                Objects.equals(phone, address.phone) &&
                Objects.equals(additionalPhone, address.additionalPhone) &&
                Objects.equals(region, address.region) &&
                Objects.equals(name, address.name);
    }

    @Override
    public int hashCode() {
        // Also hashes idCustomer and idSales, which equals does not compare.
        return Objects.hash(idCustomer, id, idSales, firstName, lastName, address1, address2, contactInfo, additionalInfo, city, postcode, phone, additionalPhone, region, isValid, isShippingDefault, name);
    }
}
