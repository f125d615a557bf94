/*
 * Lists card brands with display names; KnownBrands holds every brand except Unknown, in
 * declaration order.
 */
package app.viewmodel

enum class CardBrand(val cardName: String) {
    AmericanExpress("American Express") ,
    Discover("Discover"),
    Visa("Visa"),
    Mastercard("MasterCard"),
    JCB("JCB"),
    DinersClub("Diners Club"),
    Unknown("Unknown");

    companion object {
        val KnownBrands: List<CardBrand> = values().filter { it != Unknown }
    }
}
