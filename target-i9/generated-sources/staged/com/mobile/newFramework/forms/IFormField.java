package com.mobile.newFramework.forms;

import java.util.Map;

/**
 * One input of a server-driven form as the form views read it.
 */
public interface IFormField {

    String getKey();

    String getLabel();

    String getValue();

    void setValue(String value);

    FormInputType getInputType();

    /** The display type of the form this field is shown in. */
    int getFormType();

    void setFormType(int formType);

    FieldValidation getValidation();

    /** A field shown with this one (e.g. the comment under a rating), or null. */
    IFormField getRelatedField();

    /** The choices of a list or radio field: value to label. */
    Map<String, String> getDataSet();

    /** The path that loads this field's choices (e.g. the cities of a region), or null. */
    String getApiCall();

    boolean isApiCallWithParams();

    boolean isDisabledField();

    boolean isChecked();

    boolean isMultipleChoice();

    String getTopLabel();

    String getSubLabel();

    String getPlaceHolder();

    FormFieldStarsQuestion[] getStarsQuestion();

    FormFieldStars getStars();

    String getLinkTarget();

    String getLinkHtml();

    PaymentOption[] getPaymentOptions();
}
