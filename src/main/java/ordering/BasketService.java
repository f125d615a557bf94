/*
 * Declares the basket operations of ordering. A basket is started from a store, a recent order or
 * a favorite. The interface then covers changing its products, delivery, time, tip, rewards,
 * coupons and payment options, and finally validating and submitting it. Most methods take a
 * Basket and return a Basket, and refresh comes from ServiceBase. Every method declares throws
 * Exception, so callers must handle any failure type.
 */
package ordering;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import app.model2.LegacyDeliveryMode;
import app.drabelio.model.DeliveryAddress;

import java.util.List;

public interface BasketService extends ServiceBase {
    /**
     * Three ways to start a basket: from a past order, from a saved favorite, or from a store;
     * each returns a Basket.
     */
    Basket createFromRecent(RecentOrder recentOrder) throws Exception;
    Basket createFromFavorite(FavoriteOrder favoriteOrder) throws Exception;
    Basket createBasket(Store store) throws Exception;

    Basket setDeliveryAddress(Basket basket, DeliveryAddress address) throws Exception;

    /**
     * Unlike the other setters, this takes no Basket, only the Store.
     */
    Basket setStore(Store store) throws Exception;

    Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) throws Exception;

    /**
     * applyTip names its double tipPercentage, while setTip names its double tip; both return a
     * Basket.
     */
    Basket applyTip(Basket basket, double tipPercentage) throws Exception;

    /**
     * The quantity, selected modifiers, instructions and recipient name for one product are passed
     * together. updateProduct takes the same set plus the existing line.
     */
    Basket addProduct(Basket basket, Product product, int quantity, List<ProductModifierSelected> selectedOptions, String instructions, String recipientName) throws Exception;

    /**
     * basketProduct is an existing BasketProduct line in the basket, not a menu Product.
     */
    Basket updateProduct(Basket basket, BasketProduct basketProduct, int quantity, List<ProductModifierSelected> selectedOptions, String instructions, String recipientName) throws Exception;

    Basket removeProduct(Basket basket, BasketProduct basketProduct) throws Exception;

    /**
     * Takes an existing BasketProduct line, despite the parameter name product.
     */
    Basket setProductQuantity(Basket basket, BasketProduct product, int quantity) throws Exception;

    /**
     * Returns a BasketTransfer rather than a Basket.
     */
    BasketTransfer createTransfer(Basket basket, Store store) throws Exception;

    Basket setDeliveryMode(Basket basket, LegacyDeliveryMode deliveryMode) throws Exception;

    List<LoyaltyReward> getLoyaltyRewards(Basket basket) throws Exception;

    Basket removeReward(Basket basket, LoyaltyReward reward) throws Exception;

    Basket applyReward(Basket basket, LoyaltyReward reward) throws Exception;

    /**
     * Returns a StoreValueCard rather than a Basket.
     */
    StoreValueCard applyStoreValueCard(Basket basket, StoreValueCard card) throws Exception;

    List<StoreValueCard> getStoreValueCards(Basket basket) throws Exception;

    List<CreditCard> getCreditCards(Basket basket) throws Exception;

    List<BillingScheme> getBillingSchemes(Basket basket) throws Exception;

    /**
     * applyCoupon takes the code as a String, while removeCoupon takes only the basket.
     */
    Basket applyCoupon(Basket basket, String couponCode) throws Exception;

    /**
     * validateBasket and submitBasket share the same Basket-in, Basket-out signature; the
     * interface itself enforces no call order between them.
     */
    Basket validateBasket(Basket basket) throws Exception;

    Basket submitBasket(Basket basket) throws Exception;

    /**
     * The phone number getter and setter take no Basket.
     */
    String getPhoneNumber() throws Exception;

    void setPhoneNumber(String phoneNumber) throws Exception;

    Basket setTip(Basket basket, double tip) throws Exception;

    Basket removeCoupon(Basket basket) throws Exception;

    Basket addCustomField(Basket basket, BasketCustomField customField) throws Exception;

    /**
     * Has the same parameter types as setDeliveryAddress: a Basket and a DeliveryAddress.
     */
    Basket setDispatchAddress(Basket basket, DeliveryAddress deliveryAddress) throws Exception;
}
