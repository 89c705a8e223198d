package com.mobile.newFramework.pojo;

/**
 * Class that wraps all the application constants that doesn't change (int)
 *
 */
public class IntConstants {

    public static final int PADDING_10 = 10;

    public static final int DIGITS_8 = 8;

    public static final int TIME_250_MSEC = 250;

    /**
     * Positions count from 0, so -1 marks the absence of a position.
     */
    public static final int INVALID_POSITION = -1;

    public static final int DEFAULT_POSITION = 0;

    /**
     * Boolean values encoded as ints: 0 for false, 1 for true.
     */
    public static final int FALSE = 0;

    public static final int TRUE = 1;

    public static final int MAX_SPONSORED_ITEMS_PER_PDV = 15;

    public static final int MAX_ITEMS_PER_PAGE = 24;

    /**
     * Define how much pages deep we need to go to close stack
     */
    public static final int STACK_PARENT_LEVEL = 2;

    /**
     * Pages count from 1, unlike positions, which start at DEFAULT_POSITION 0.
     */
    public static final int FIRST_PAGE = 1;

    /**
     * Max items saved in the saved cart
     */
    public static final int MAX_SAVED_ITEMS_CART = 15;

    /**
     * Number that indicates that no title should be used on action bar
     */
    public static final int ACTION_BAR_NO_TITLE = 0;
}
