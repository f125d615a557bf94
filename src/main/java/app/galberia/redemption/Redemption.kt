/*
 * Sealed root of redemption kinds; every subclass must share this module and package.
 */
package app.galberia.redemption

sealed class Redemption
