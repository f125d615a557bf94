package app.store;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import app.drabelio.model.UserProfile;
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
        // The service's applyReward takes the reward off the basket.
        basket = basketService.applyReward(basket, reward);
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
