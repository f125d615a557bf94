/*
 * Gives a stored-value card's balance minus its amount.
 */
package app.order3

import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard

fun StoreValueCard.getRemainingBalance(): Double {
 return balance - amount
}
