package com.bririmex.sdk

/**
 * Holds no data; used for 204 or successful replies without a body.
 */
class ApiEmptyResponse<T> : ApiResponse<T>()
