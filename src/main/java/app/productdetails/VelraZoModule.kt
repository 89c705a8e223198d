/*
 * Assembles a VelraZoProvider from two repository holders of different classes, Dispatchers.IO and
 * the instance from Authenticator.getInstance.
 */
package app.productdetails

import com.mobile.authenticator.Authenticator
import com.mobile.jdb.MallDatabase
import com.mobile.jdomain.repository.seller.VelraZoRepository
import com.mobile.products.velrazo.VelraZoProvider
import velrazo.VelraZoHolder
import kotlinx.coroutines.Dispatchers

object VelraZoModule {
    /**
     * Builds a new provider and two new holders on every call, and nothing is cached here; reuse
     * of the repository and database depends on their getInstance methods.
     */
    fun provideVelraZoViewModel(): VelraZoProvider {
        // Both holders get a repository from VelraZoRepository.getInstance over the same DAO,
        // wrapped by two different holder classes.
        return VelraZoProvider(
            app.recent.tracking.VelraZoHolder(
                VelraZoRepository.getInstance(
                    MallDatabase.InstanceProvider.getInstance().tabsFeedDao(),
                ),
            ),
            VelraZoHolder(
                VelraZoRepository.getInstance(
                    MallDatabase.InstanceProvider.getInstance().tabsFeedDao(),
                ),
            ),
            Dispatchers.IO,
            Authenticator.getInstance(),
        )
    }
}
