package usecase

import categories.CategoryRepository

/**
 * Holds the categories repository that the sub-categories screen loads its list from.
 */
class FetchSubCategoriesUseCase(val repository: CategoryRepository)
