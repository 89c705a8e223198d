package com.mobile.newFramework.objects.customer;

/**
 * Enum with the customer genders
 */
public enum CustomerGender {
	/**
	 * Ordinals follow declaration order, so reordering changes any stored ordinal.
	 */
	Gender, 
	Male, 
	Female, 
	Other, 
	UNKNOWN;
}
