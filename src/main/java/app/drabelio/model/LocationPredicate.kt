/*
 * A function type that filters locations: invoking it returns true when a point matches.
 */
package app.drabelio.model

interface LocationPredicate : (GeoLocation) -> Boolean
