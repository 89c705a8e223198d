package com.mobile.newFramework.forms;

/**
 * Constants are kept exactly as written, since renaming one changes its name() value.
 */
public enum FormInputType {
    text,
    number,
    password,
    radioGroup,
    option,
    checkBox,
    email,
    date,
    list,
    hide,
    checkBoxLink,
    rating,
    relatedNumber,
    errorMessage,
    infoMessage,
    sectionTitle,
    switchRadio,
    screenTitle,
    screenRadio,
    listNumber,
    radioExpandable,
    ratingStar,
    tags,
    radioPayment;

}
