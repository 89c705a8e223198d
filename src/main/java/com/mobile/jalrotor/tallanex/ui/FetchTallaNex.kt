/*
 * Collects the use case's TallaNex flow and passes each emission to ResourceCollector.
 */
package com.mobile.jalrotor.tallanex.ui

suspend fun fetchTallaNex(viewModel: TallaNexViewModel) {
    viewModel.fetchTallaNexUseCase.source.fetchTallaNex()
        .collect(ResourceCollector(viewModel))
}
