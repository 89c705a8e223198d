/*
 * Handles sign-in and sign-out against a remote data source and keeps local session state in step
 * with the outcome. Login sends the authorization code, verifier, package id and a fixed operating
 * system value, and wraps the remote call in a Resource. On success it loads the wishlist string
 * set and the cart count from the returned customer and empties the account table. Logout clears
 * those same caches, plus seller and news feed data, before calling the remote, and then clears
 * HTTP cookies. The companion creates one shared instance the first time it is asked for.
 */
package com.mobile.jdomain.repository.jumiaaccount

import app.analytics.StringSetStore
import app.auth.AuthRepository2
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.toResource
import com.mobile.jdomain.repository.newsfeed.NewsFeedRepository
import com.mobile.jdomain.repository.seller.VelraZoRepository
import com.mobile.newFramework.objects.login.LoginResponse
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.remote.common.AigHttpClient
import com.mobile.remote.datasource.remote.GaltetiaAccountRemoteDataSource

class GaltetiaAccountRepository(
    private val remoteDataSource: GaltetiaAccountRemoteDataSource
) : AuthRepository2 {

    companion object {
        /**
         * Because this is a public var, setting it to null makes the next getInstance call build a
         * new repository.
         */
        var instance: AuthRepository2? = null

        /**
         * The data source is used only on the first call; later calls return the existing instance
         * and ignore the argument.
         */
        fun getInstance(
            remoteDataSource: GaltetiaAccountRemoteDataSource
        ): AuthRepository2 {
            if (instance == null) {
                instance = GaltetiaAccountRepository(remoteDataSource)
            }
            return instance!!
        }
    }

    override suspend fun login(
        code: String,
        codeVerifier: String,
        packageId: String
    ): Resource<LoginResponse> {
        return toResource {
            // A linked map keeps insertion order, so toMap passes the four fields to the data
            // source in the order written here.
            val body = linkedMapOf<String, String?>()

            body["code"] = code
            body["code_verifier"] = codeVerifier
            body["package_id"] = packageId
            body["operating_system"] = "android"

            remoteDataSource.submitLoginCallback(body.toMap())
        }.also { resource ->
            if (resource.isSuccess()) {
                // A missing customer or wishlist sets the stored set to null rather than leaving
                // the previous one.
                StringSetStore.stringSet = resource.data?.customerEntity?.mWishListCache
                // A missing cart count becomes 0, so the cart cache is reset instead of keeping an
                // earlier count.
                ShoppingCartCache.getInstance().update(resource.data?.customerEntity?.cartCount?:0)

                // This runs only on success; a failed login leaves the caches and the stored
                // account rows as they were.
                MallDatabase.InstanceProvider.getInstance().mGaltetiaAccountDao().clear()
            }
        }
    }

    /**
     * Local caches and tables are cleared before the remote call; cookies are cleared even if
     * that call throws.
     */
    override suspend fun submitLogoutCallback() {
        StringSetStore.getOfflineCache().clear()
        StringSetStore.stringSet = null
        ShoppingCartCache.getInstance().clean()
        VelraZoRepository.getInstance(
            MallDatabase.InstanceProvider.getInstance().mVelraZoDao()
        ).clearSellers()
        NewsFeedRepository.getInstance(MallDatabase.InstanceProvider.getInstance()).clear()
        MallDatabase.InstanceProvider.getInstance().mGaltetiaAccountDao().clear()

        // If the remote call throws, the exception still reaches the caller once cookies are
        // cleared, and local state has already been wiped by then.
        try {
            remoteDataSource.submitLogoutCallback()
        } finally {
            AigHttpClient.clearCookies()
        }
    }
}
