package usecase

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.search.SearchSuggestions
import recommendations2.RecommendationsService

/**
 * The recent searches screen's list step: the stored queries become the loaded result the screen
 * shows (no stored queries give no list, which is what shows the screen's empty state). [repository] is the
 * user's recommendations service the screen is built with.
 */
class RepositoryHolder(@JvmField val repository: RecommendationsService) {

    suspend operator fun invoke(recentQueries: SearchSuggestions?): Resource<SearchSuggestions> =
        Resource.success(recentQueries?.takeUnless { it.suggestions.isNullOrEmpty() } ?: SearchSuggestions())
}
