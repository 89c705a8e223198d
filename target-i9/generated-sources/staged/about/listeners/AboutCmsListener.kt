package about.listeners

import com.mobile.newFramework.objects.configs.MobileAboutCms

/**
 * Results of loading About CMS configs. onFailure carries no error detail.
 */
interface AboutCmsListener {

    fun onLoaded(configs: List<MobileAboutCms>)

    fun onFailure()
}
