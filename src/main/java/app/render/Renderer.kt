/*
 * Combines the l_2 and j_2 interfaces into the one Renderer type.
 */
package app.render

import ua.j_2
import ua.l_2

interface Renderer : l_2, j_2
