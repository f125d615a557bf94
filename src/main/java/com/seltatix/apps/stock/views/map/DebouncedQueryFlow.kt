package com.seltatix.apps.stock.views.map

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that passes on only the non-blank queries of the given flow.
 */
class DebouncedQueryFlow(
    private val debouncedQueryFlow: Flow<String>,
) : Flow<String> {

    /**
     * Blank queries such as "" or "  " are dropped, so no search runs.
     */
    override suspend fun collect(collector: FlowCollector<String>) =
        debouncedQueryFlow.collect { query ->
            if (query.isNotBlank()) collector.emit(query)
        }
}
