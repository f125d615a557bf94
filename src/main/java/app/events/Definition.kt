package app.events

/**
 * Used to define an event; it is each event's unique ID in the event bus.
 * You can use the default implementation, or define your own if you need to include other info,
 * such as specifying the parameters passed to the handler.
 */
open class Definition<T>
