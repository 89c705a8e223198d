package com.mobile.newFramework.utils;

/**
 * Provides Darwin specific regular expressions
 */
public class DarwinRegex {

    /**
     * Html tags regex
     */
    public static final String HTML_TAGS = "<.*?\\/*>";
    
    /**
     * SKU concatenation delimiter
     */
    public static final String SKU_DELIMITER = "--";

    /**
     * White space regex
     */
    public static final String WHITE_SPACE = "\\s+";

    /**
     * Regex for the cookie domain properties
     */
    public static final String COOKIE_DOMAIN = "^.*?\\.";
}
