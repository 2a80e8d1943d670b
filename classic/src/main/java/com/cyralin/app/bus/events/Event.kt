/*
 * Sealed root of every event type EventBus posts and observes.
 */
package com.cyralin.app.bus.events

sealed class Event
