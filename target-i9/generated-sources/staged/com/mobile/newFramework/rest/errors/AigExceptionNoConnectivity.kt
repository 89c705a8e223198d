package com.mobile.newFramework.rest.errors

import java.io.IOException

/**
 * Thrown by the connectivity interceptors when the device has no usable network. An IOException,
 * so OkHttp hands it to the caller as a failed call; AigErrorHandler maps it to code 602.
 */
class AigExceptionNoConnectivity : IOException("No connectivity")
