package cm

import com.mobile.newFramework.pojo.BaseResponse

/**
 * Emptying the cart once the new checkout has placed the order.
 */
interface RemoteDataSourceBase {
    suspend fun clearCart(): BaseResponse<Void>
}
