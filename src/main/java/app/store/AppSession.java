package app.store;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.drabelio.core.api.DeliveryMode;

import app.drabelio.model.DeliveryAddress;
import app.drabelio.model.UserProfile;
import app.model2.LegacyDeliveryMode;
import ordering.BasketService;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the current basket of the session. Basket changes go through the basket
 * service given by setBasketService, and the basket it returns becomes the current one.
 */
public class AppSession {
    private static AppSession instance;
    private static BasketService basketService;

    private Basket basket;
    private final List<BasketProduct> rememberedProducts = new ArrayList<>();

    public static void setBasketService(BasketService service) {
        basketService = service;
    }

    public static synchronized AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public Basket getBasket() {
        return basket;
    }

    public void setBasket(Basket basket) {
        this.basket = basket;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public UserProfile getUser() {
        AuthManager authManager = AuthManager.getInstance();
        return authManager == null ? null : authManager.getCurrentUser();
    }

    public String getPhoneNumber() throws Exception {
        return basketService.getPhoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) throws Exception {
        basketService.setPhoneNumber(phoneNumber);
    }

    /**
     * Keeps the products dropped from the basket (for example by a store transfer).
     */
    public void rememberProducts(List<BasketProduct> products) {
        rememberedProducts.clear();
        rememberedProducts.addAll(products);
    }

    public void addProduct(Product product, int quantity, List<ProductModifierSelected> modifiers,
                           String instructions, String recipientName) throws Exception {
        basket = basketService.addProduct(basket, product, quantity, modifiers, instructions, recipientName);
    }

    public void updateProduct(BasketProduct basketProduct, Product product, int quantity,
                              List<ProductModifierSelected> modifiers, String instructions,
                              String recipientName) throws Exception {
        basket = basketService.updateProduct(basket, basketProduct, quantity, modifiers, instructions, recipientName);
    }

    public void updateProductQuantity(BasketProduct basketProduct, int quantity) throws Exception {
        basket = basketService.setProductQuantity(basket, basketProduct, quantity);
    }

    public void removeProducts(List<BasketProduct> products) throws Exception {
        for (BasketProduct product : products) {
            basket = basketService.removeProduct(basket, product);
        }
    }

    public void saveCustomField(BasketCustomField field) throws Exception {
        basket = basketService.addCustomField(basket, field);
    }

    public void setTimeWanted(BasketTimeWanted timeWanted) throws Exception {
        basket = basketService.setTimeWanted(basket, timeWanted);
    }

    public void clearTimeWanted() throws Exception {
        basket = basketService.setTimeWanted(basket, null);
    }

    public void validateBasket() throws Exception {
        basket = basketService.validateBasket(basket);
    }

    public List<LoyaltyReward> fetchLoyaltyRewards() throws Exception {
        return basketService.getLoyaltyRewards(basket);
    }

    public void removeReward(LoyaltyReward reward) throws Exception {
        basket = basketService.removeReward(basket, reward);
    }

    /**
     * Redeems a loyalty reward on the basket.
     */
    public void applyReward(LoyaltyReward reward) throws Exception {
        basket = basketService.applyReward(basket, reward);
    }

    /**
     * Applies a promo code. An empty code takes the applied one off.
     */
    public void applyCoupon(String code) throws Exception {
        basket = code.isEmpty() ? basketService.removeCoupon(basket) : basketService.applyCoupon(basket, code);
    }

    public void setTip(double amount) throws Exception {
        basket = basketService.setTip(basket, amount);
    }

    public List<BillingScheme> fetchBillingSchemes() throws Exception {
        return basketService.getBillingSchemes(basket);
    }

    /**
     * Moves the basket to the store (a new basket when there is none), then sets, for delivery, the
     * address and then the hand-off mode. The moved basket becomes the current one and is returned.
     */
    public Basket transferTo(Store store, DeliveryMode mode, DeliveryAddress address) throws Exception {
        if (basket == null) {
            basket = basketService.createBasket(store);
        } else if (!store.getId().equals(basket.store.getId())) {
            basket = basketService.createTransfer(basket, store).basket;
        }
        if (address != null) {
            basket = basketService.setDeliveryAddress(basket, address);
        }
        basket = basketService.setDeliveryMode(basket, LegacyDeliveryMode.fromDeliveryMode(mode));
        return basket;
    }

    /**
     * Makes a new basket from the lines of a placed order; it becomes the current one.
     */
    public Basket reorder(RecentOrder order) throws Exception {
        basket = basketService.createFromRecent(order);
        return basket;
    }

    public List<CreditCard> fetchCreditCards() throws Exception {
        return basketService.getCreditCards(basket);
    }

    public List<StoreValueCard> fetchStoreValueCards() throws Exception {
        return basketService.getStoreValueCards(basket);
    }

    public StoreValueCard checkBalance(StoreValueCard card) throws Exception {
        return basketService.applyStoreValueCard(basket, card);
    }

    /**
     * After a failed order the basket is read again from the service.
     */
    public void handleSubmitFailure() throws Exception {
        if (basket != null) {
            basket = basketService.validateBasket(basket);
        }
    }

    public void clearBasket() {
        basket = null;
    }

    public void clear() throws Exception {
        basket = null;
        rememberedProducts.clear();
        if (basketService != null) {
            basketService.refresh();
        }
    }
}
