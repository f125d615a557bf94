/*
 * Declares a class that takes on a_2 and adds nothing of its own.
 */
package app.mapbox

import style.dsl.a_2

class MapboxStyleAdapter : a_2
