package com.seltatix.drabelio.feature.location.search

enum class MapEvent {
    Observation,
    MapReady,
    PageSelected
}
