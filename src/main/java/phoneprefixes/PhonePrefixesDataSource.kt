package phoneprefixes

import com.mobile.newFramework.objects.addresses.PhonePrefixes
import com.mobile.newFramework.pojo.BaseResponse

/**
 * The phone prefixes an address can use.
 */
interface PhonePrefixesDataSource {
    suspend fun getPhonePrefixes(): BaseResponse<PhonePrefixes>
}
