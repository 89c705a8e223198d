package request

import com.mobile.newFramework.pojo.BaseResponse

/**
 * Told when a request made for it has finished, with its response.
 */
interface RequestListener {
    fun onRequestComplete(baseModel: BaseResponse<*>)

    fun onRequestError(baseModel: BaseResponse<*>)
}
