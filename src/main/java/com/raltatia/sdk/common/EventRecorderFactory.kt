package com.raltatia.sdk.common

/**
 * Makes the SDK's event recorders; here only a dependency that VideoPlayerSourceFactory holds.
 */
class EventRecorderFactory
