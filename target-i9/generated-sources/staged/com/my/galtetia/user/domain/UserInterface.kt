package com.my.galtetia.user.domain

import androidx.annotation.Keep

import com.my.galtetia.authorization.data.model.DeleteAccountCallback
import com.my.galtetia.user.data.model.UserCallBack

/**
 * The user calls of the SDK: fetch and read the stored user, open the profile page and delete the
 * account.
 */
@Keep
interface UserInterface {

    fun fetchUser(userCallBack: UserCallBack)

    /**
     * The stored user as raw JSON, or an empty string when none is stored.
     */
    fun getUser(): String

    fun openProfile(userCallBack: UserCallBack)

    fun deleteAccount(casId: String, deleteAccountCallback: DeleteAccountCallback)
}
