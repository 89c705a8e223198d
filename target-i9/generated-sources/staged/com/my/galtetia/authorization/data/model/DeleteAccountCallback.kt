package com.my.galtetia.authorization.data.model

import com.my.galtetia.MyGaltetiaError

/**
 * Result listener for account deletion. Cancellation has its own callback, separate from failure.
 */
interface DeleteAccountCallback {

    fun onSuccess()

    fun onCanceled()

    fun onFailure(myGaltetiaError: MyGaltetiaError)
}
