package com.mobile.newFramework.rest.errors

/**
 * A response body that could not be turned into its model. AigErrorHandler maps it to code 5.
 */
class AigExceptionConversion(cause: Throwable? = null) : RuntimeException(cause)
