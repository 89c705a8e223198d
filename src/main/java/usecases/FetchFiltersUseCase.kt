package usecases

import app.catalog.filters.CatalogFiltersPageModel
import app.inbox.datasource.ResourceFlowSource

/**
 * Loads a catalog's filters (FiltersRepository) for the filters screen.
 */
class FetchFiltersUseCase(val resourceFlowSource: ResourceFlowSource)
