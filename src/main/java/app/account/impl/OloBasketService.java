/*
 * Implements the basket service over BasketApi and turns each reply back into a Basket, a
 * BasketTransfer, cards, schemes or rewards. A basket can start from a store, a favorite or a
 * recent order. The two reorder paths resolve the store, check it, apply disclaimers and point
 * Menu2 at it before asking the API. Later calls read only the basketId of the basket they are
 * given, so callers should carry forward the basket each call returns. The loyalty calls first
 * pick the single membership group whose name contains ownerKey, and they send an AuthManager
 * token under getProviderId.
 */
package app.account.impl;

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException;
import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted;
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer;
import com.seltatix.DrabeLioCoreSDK.Models.BasketValidationResult;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;
import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Exception.StoreNotAvailableException;
import com.seltatix.olosdk.Services.BasketApi;

import app.basket.json.AccountBalance;
import app.basket.json.BasketJson;
import app.basket.json.BasketProductRequest;
import app.basket.json.BasketTotals;
import app.basket.json.BasketTransferJson;
import app.basket.json.BillingAccountData;
import app.basket.json.BillingSchemeData;
import app.basket.json.ChoiceSelection;
import app.basket.json.CustomFieldJson;
import app.basket.json.DeliveryAddress;
import app.basket.json.FavoriteOrderData;
import app.basket.json.ManualFireRequest;
import app.basket.json.MembershipGroup;
import app.basket.json.MembershipJson;
import app.basket.json.RecentOrderData;
import app.basket.json.RewardJson;

import app.model2.CacheMode;
import app.model2.LegacyDeliveryMode;
import app.store.AuthManager;
import app.store.Menu2;
import app.store.StoreManager;

import collectionutils.CollectionUtils;

import ordering.BasketService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Most methods send basket.basketId to BasketApi and convert the reply with toBasketKeepingFavorites(basket). The
 * phone number is held only in memory and is cleared by refresh.
 */
public class OloBasketService implements BasketService {
    /**
     * Written by setPhoneNumber, returned by getPhoneNumber and set to null by refresh. Nothing in
     * this class sends it to the API.
     */
    private String phoneNumber;
    /**
     * The substring that findLoyaltyScheme requires in a group name. It is set only by a
     * constructor and never changes afterwards.
     */
    private String ownerKey;

    public OloBasketService() { this("Rewards"); }

    public OloBasketService(String ownerKey) { this.ownerKey = ownerKey; }

    /**
     * This id is the key passed to AuthManager.getToken by every token lookup in this class.
     */
    public String getProviderId() { return "olo"; }

    /**
     * Disclaimers are loaded with CacheMode.OriginalData and applied to the caller's Store object
     * before the basket is created, so that object is changed even if the create call fails.
     * Passing null to toBasket means no favorite order is attached.
     */
    private Basket createBasketFromStore(Store store, String authToken) throws Exception {
        List<Disclaimer> disclaimers;

        disclaimers = StoreManager.getInstance().getDisclaimers(store, CacheMode.OriginalData);
        store.applyDisclaimers(disclaimers);

        // authToken is null when this is reached through setStore.
        return BasketApi.createBasket(store.getStoreOrderId(), authToken).toBasket(store, null);
    }

    /**
     * Unlike createBasket, this path checks the store first and sets it on Menu2. It also hands
     * the favorite itself to toBasket.
     */
    private Basket createBasketFromFavorite(FavoriteOrder order, Boolean keepFavorites) throws Exception {
        List<Disclaimer> disclaimers;
        Basket basket;
        String authToken;
        Store store;

        // The favorite's store is resolved with OriginalData, while the recent-order path resolves
        // its store with CachedData.
        store = StoreManager.getInstance().getFavoriteStore(order, CacheMode.OriginalData);
        // The store is checked before disclaimers or Menu2 are touched. A null store throws
        // DrabeLioException and an unavailable one throws StoreNotAvailableException.
        checkStoreAvailable(store);

        disclaimers = StoreManager.getInstance().getDisclaimers(store, CacheMode.OriginalData);
        store.applyDisclaimers(disclaimers);

        // Menu2 is switched to this store before the basket request, so the menu state already
        // points at it if the API call below throws.
        Menu2.getInstance().setStore(store);

        // Only the favorite's id goes into the request. The full order object is given to toBasket
        // instead, whereas the recent-order path passes null there.
        FavoriteOrderData orderData = new FavoriteOrderData();
        orderData.id = order.favoriteOrderId;

        authToken = AuthManager.getInstance().getToken(getProviderId());
        basket = BasketApi.createBasketFromFavorite(orderData, authToken, keepFavorites).toBasket(store, order);

        return basket;
    }

    /**
     * Follows the same steps as the favorite path but sends a recent order id. It also clears any
     * tip left over from the original order.
     */
    private Basket createBasketFromRecentOrder(RecentOrder order, Boolean keepFavorites) throws Exception {
        List<Disclaimer> disclaimers;
        Basket basket;
        String authToken;
        Store store;

        store = StoreManager.getInstance().getRecentStore(order, CacheMode.CachedData);
        checkStoreAvailable(store);

        disclaimers = StoreManager.getInstance().getDisclaimers(store, CacheMode.OriginalData);
        store.applyDisclaimers(disclaimers);

        Menu2.getInstance().setStore(store);

        RecentOrderData orderData = new RecentOrderData();
        orderData.orderId = order.orderId;

        authToken = AuthManager.getInstance().getToken(getProviderId());
        // keepFavorites is passed straight through. Both public callers pass FALSE.
        basket = BasketApi.createBasketFromOrderWithOptions(orderData, authToken, keepFavorites).toBasket(store, null);

        // A reordered basket starts without a tip
        if (basket.allowsTip && basket.tip > 0) {
            // A non-zero tip costs a second API call: applyTip stores 0 through basket.setTip,
            // sends it, and returns the converted reply that replaces basket.
            basket = applyTip(basket, 0);
        }

        return basket;
    }

    /**
     * Only the two reorder paths call this check. createBasket and setStore send the store to the
     * API without it.
     */
    private void checkStoreAvailable(Store store) throws Exception {
        if (store == null) {
            throw new DrabeLioException("Store not found.");
        }
        else if (!store.isAvailable()) {
            throw new StoreNotAvailableException(store);
        }
    }

    @Override
    public Basket createBasket(Store store) throws Exception  {
        String authToken;

        // Differs from setStore only in the token. Here it comes from AuthManager, while setStore
        // passes null.
        authToken = AuthManager.getInstance().getToken(getProviderId());
        return createBasketFromStore(store, authToken);
    }

    @Override
    public Basket createFromRecent(RecentOrder order) throws Exception {
        return createBasketFromRecentOrder(order, Boolean.FALSE);
    }

    @Override
    public Basket createFromFavorite(FavoriteOrder order) throws Exception {
        return createBasketFromFavorite(order, Boolean.FALSE);
    }

    /**
     * Builds one ChoiceSelection per modifierId, including nested selections. For example, a
     * parent with id 10 and quantity 2, whose category selects id 20 with quantity 1, yields
     * entries for 20 and 10. The array follows HashMap iteration order, not the input order. An
     * empty list yields an empty array.
     */
    private ChoiceSelection[] toModifierArray(List<ProductModifierSelected> modifiers) {
        Map<Long, ChoiceSelection> choices = new HashMap<>();
        for (ProductModifierSelected modifier : modifiers) {
            if (modifier.productModifier.hasChildren()) {
                // Children are put before the parent's own entry, so if a nested choice shares the
                // parent's modifierId, the parent's quantity is the one kept.
                choices.putAll(CollectionUtils.associateWithPairs(flattenModifiers(modifier.productModifier.modifierCategories), choice -> toModifierPair(choice)));
            }
            choices.put(modifier.productModifier.modifierId, new ChoiceSelection(modifier.productModifier.modifierId, modifier.quantity, null));
        }
        return choices.values().toArray(new ChoiceSelection[choices.size()]);
    }

    /**
     * Walks depth first, so each selection's descendants come before it in the list. Duplicate ids
     * are kept here and only collapse when they become keys of the map in toModifierArray.
     */
    private List<ChoiceSelection> flattenModifiers(List<ProductModifierCategory> modifierCategories) {
        List<ChoiceSelection> choices = new ArrayList<>();
        for (ProductModifierCategory category : modifierCategories) {
            for (ProductModifierSelected selectedModifier : category.getSelectedModifiers()) {
                if (selectedModifier.productModifier.hasChildren()) {
                    choices.addAll(flattenModifiers(selectedModifier.productModifier.modifierCategories));
                }
                choices.add(new ChoiceSelection(selectedModifier.productModifier.modifierId, selectedModifier.quantity, null));
            }
        }
        return choices;
    }

    /**
     * Keys each choice by its choiceId, which is what lets the map in toModifierArray keep a
     * single entry per id.
     */
    private static Pair<? extends Long, ? extends ChoiceSelection> toModifierPair(ChoiceSelection modifier)  { return new Pair<>(modifier.choiceId, modifier); }

    @Override
    public Basket addProduct(Basket basket, Product product, int quantity, List<ProductModifierSelected> modifiers, String notes, String recipientName) throws Exception {
        BasketProductRequest value;
        ChoiceSelection[] choices;
        Basket result;

        choices = toModifierArray(modifiers);

        // The first argument here is the catalog product id, while updateProduct and
        // setProductQuantity pass the basketProductId of a line already in the basket. customData
        // is copied after construction because the constructor does not take it.
        value = new BasketProductRequest(product.getProductId(), quantity, null, notes, recipientName, choices);
        value.customData = product.customData;

        result = BasketApi.addProducts(basket.basketId, new BasketProductRequest[]{ value }).toBasketKeepingFavorites(basket);
        return result;
    }

    @Override
    public Basket updateProduct(Basket basket, BasketProduct product, int quantity, List<ProductModifierSelected> modifiers, String notes, String recipientName) throws Exception {
        BasketProductRequest value;
        ChoiceSelection[] choices;
        Basket result;

        choices = toModifierArray(modifiers);

        // The line is identified by basketProductId, and the modifiers are rebuilt from the new
        // selection list.
        value = new BasketProductRequest(product.basketProductId, quantity, null, notes, recipientName, choices);
        value.customData = product.customData;

        result = BasketApi.updateProducts(basket.basketId, new BasketProductRequest[]{ value }).toBasketKeepingFavorites(basket);
        return result;
    }

    @Override
    public Basket validateBasket(Basket basket) throws Exception {
        // Both methods run the same validate-then-reload calls, so they return the same kind of
        // result.
        return submitBasket(basket);
    }

    @Override
    public Basket submitBasket(Basket basket) throws Exception {
        BasketTotals totals;

        // Validation returns only totals, so the basket is fetched again with getBasket to get its
        // updated contents. The readyTime from the totals is kept on the result. If validation
        // throws, no reload happens.
        totals = BasketApi.validateBasket(basket.basketId);
        basket = BasketApi.getBasket(basket.basketId).toBasketKeepingFavorites(basket);
        basket.lastValidationResult = new BasketValidationResult(totals.readyTime);

        return basket;
    }

    @Override
    public Basket removeCoupon(Basket basket) throws Exception {
        return BasketApi.removeCoupon(basket.basketId).toBasketKeepingFavorites(basket);
    }

    @Override
    public Basket setStore(Store store) throws Exception {
        return createBasketFromStore(store, null);
    }

    @Override
    public Basket applyCoupon(Basket basket, String couponCode) throws Exception {
        return BasketApi.applyCoupon(basket.basketId, couponCode).toBasketKeepingFavorites(basket);
    }

    @Override
    public Basket setProductQuantity(Basket basket, BasketProduct product, int quantity) throws Exception {
        BasketProductRequest value;
        Basket result;

        // The stored special instructions, recipient name and choices are sent back unchanged, so
        // only the quantity differs. No modifier conversion takes place, unlike in updateProduct.
        value = new BasketProductRequest(product.basketProductId, quantity, null,
                product.specialInstructions, product.recipientName, product.choices);
        value.customData = product.customData;

        result = BasketApi.updateProducts(basket.basketId, new BasketProductRequest[]{ value }).toBasketKeepingFavorites(basket);
        return result;
    }

    @Override
    public Basket setDeliveryAddress(Basket basket, app.drabelio.model.DeliveryAddress address) throws Exception {
        return BasketApi.setDeliveryAddress(basket.basketId, new DeliveryAddress(address)).toBasketKeepingFavorites(basket);
    }

    @Override
    public Basket setDispatchAddress(Basket basket, app.drabelio.model.DeliveryAddress address) throws Exception {
        return BasketApi.setDispatchAddress(basket.basketId, new DeliveryAddress(address)).toBasketKeepingFavorites(basket);
    }

    @Override
    public Basket setDeliveryMode(Basket basket, LegacyDeliveryMode deliveryMode) throws Exception {
        // Only the mode's val is sent.
        return BasketApi.setDeliveryMode(basket.basketId, deliveryMode.val).toBasketKeepingFavorites(basket);
    }

    @Override
    public Basket setTimeWanted(Basket basket, BasketTimeWanted timeWanted) throws Exception {
        ManualFireRequest request;
        Basket result;

        // No time wanted means as soon as possible.
        if (timeWanted == null) {
            return BasketApi.clearTimeWanted(basket.basketId).toBasketKeepingFavorites(basket);
        }

        // Each field of timeWanted is copied across one to one, including the manual-fire flag.
        request = new ManualFireRequest(timeWanted.isManualFire, timeWanted.year, timeWanted.month,
                timeWanted.day, timeWanted.hour, timeWanted.minute);

        result = BasketApi.setTimeWanted(basket.basketId, request).toBasketKeepingFavorites(basket);
        return result;
    }

    @Override
    public Basket setTip(Basket basket, double amount) throws Exception {
        // Sends amount exactly as given. applyTip instead runs its argument through basket.setTip
        // and sends the basket.tip that results.
        return BasketApi.setTip(basket.basketId, amount).toBasketKeepingFavorites(basket);
    }

    @Override
    public Basket applyTip(Basket basket, double tipPercentage) throws Exception {
        Basket result;

        // The caller's basket is changed through setTip before the request, so it holds the new
        // value even if the call throws. What gets sent is basket.tip, as setTip stored it.
        basket.setTip(tipPercentage);
        result = BasketApi.setTip(basket.basketId, basket.tip).toBasketKeepingFavorites(basket);
        return result;
    }

    @Override
    public BasketTransfer createTransfer(Basket basket, Store store) throws Exception {
        // Disclaimers are fetched before the transfer but applied only after it succeeds, so a
        // failed transfer leaves the store untouched. The caller's basket then gets the new store
        // before toBasketTransfer reads it.
        List<Disclaimer> disclaimers;
        BasketTransferJson json;

        disclaimers = StoreManager.getInstance().getDisclaimers(store, CacheMode.OriginalData);
        json = BasketApi.transferBasket(basket.basketId, store.getStoreOrderId());
        store.applyDisclaimers(disclaimers);

        basket.store = store;
        return json.toBasketTransfer(basket);
    }

    @Override
    public Basket addCustomField(Basket basket, BasketCustomField customField) throws Exception {
        BasketJson json;
        CustomFieldJson customFieldJson;

        // All six properties of the field are copied into the request.
        customFieldJson = new CustomFieldJson(customField.getId(), customField.isRequired(), customField.getLabel(), customField.getScope(), customField.getValidationRegex(), customField.getValue());

        json = BasketApi.setCustomField(basket.basketId, customFieldJson);

        // A null reply is turned into an exception with code 126 rather than returned.
        if (json != null) {
            return json.toBasketKeepingFavorites(basket);
        }
        else {
            throw new OloException("No custom fields to set", 126);
        }
    }

    @Override
    public void setPhoneNumber(String phoneNumber) throws Exception { this.phoneNumber = phoneNumber; }

    @Override
    public String getPhoneNumber() throws Exception { return phoneNumber; }

    @Override
    public StoreValueCard applyStoreValueCard(Basket basket, StoreValueCard card) throws Exception {
        // Leaves the basket unchanged and returns a copy of the card carrying the gift-card
        // scheme's name and the balance that was looked up. A missing scheme fails with code 124,
        // and an unsuccessful lookup fails with code 125 and the server's message.
        AccountBalance balance;
        BillingSchemeData scheme;
        StoreValueCard result;

        scheme = BasketApi.getBillingScheme(basket.basketId, BasketApi.giftCard);
        if (scheme == null) {
            throw new OloException("Billing scheme not found", 124);
        }

        // The scheme id is sent as a decimal string, so id 7 becomes "7".
        balance = BasketApi.retrieveGiftCardBalance(basket.basketId, Long.toString(scheme.id), card.getCardNumber(), card.getCardPin());
        if (!balance.success) {
            throw new OloException(balance.message, 125);
        }

        result = new StoreValueCard(card);
        result.setCardName(scheme.name);
        result.setBalance(balance.balance);

        return result;
    }

    @Override
    public List<CreditCard> getCreditCards(Basket basket) throws Exception {
        // toList always emits exactly one list, so an empty accounts list gives an empty result.
        // The default list is used only if nothing is emitted.
        return rx.Observable.from(BasketApi.getBillingScheme(basket.basketId, BasketApi.creditCard).accounts).map(new rx.functions.Func1<BillingAccountData, CreditCard>() {
            @Override
            public CreditCard call(BillingAccountData account) { return account.toCreditCard(); }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    @Override
    public List<StoreValueCard> getStoreValueCards(Basket basket) throws Exception {
        // Uses the same single-list pattern as getCreditCards, but reads the gift-card scheme's
        // accounts.
        return rx.Observable.from(BasketApi.getBillingScheme(basket.basketId, BasketApi.giftCard).accounts).map(new rx.functions.Func1<BillingAccountData, StoreValueCard>() {
            @Override
            public StoreValueCard call(BillingAccountData account) { return account.toStoreValueCard(); }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    @Override
    public List<BillingScheme> getBillingSchemes(Basket basket) throws Exception {
        // Returns every scheme of the basket converted, in the order the API listed them.
        return rx.Observable.from(BasketApi.getBillingSchemes(basket.basketId)).map(new rx.functions.Func1<BillingSchemeData, BillingScheme>() {
            @Override
            public BillingScheme call(BillingSchemeData schemeData) {
                return schemeData.toBillingScheme();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    @Override
    public List<LoyaltyReward> getLoyaltyRewards(Basket basket) throws Exception {
        MembershipGroup group;
        MembershipJson membership;
        String authToken;

        // findLoyaltyScheme never returns null, so only the membership inside the group needs
        // checking before rewards are requested.
        authToken = AuthManager.getInstance().getToken(getProviderId());
        group = findLoyaltyScheme(basket.basketId, authToken);

        membership = group.membership;

        if (membership == null) {
            throw new DrabeLioException("Invalid loyalty scheme membership");
        }

        return rx.Observable.from(BasketApi.getQualifyingRewards(basket.basketId, membership.id, authToken)).map(new rx.functions.Func1<RewardJson, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(RewardJson rewardJson) { return rewardJson.toLoyaltyReward(); }
        }).toList().toBlocking().firstOrDefault(new ArrayList<>());
    }

    /**
     * Requires exactly one group whose name contains ownerKey. No match leaves null and throws
     * below, and more than one match makes singleOrDefault throw, so ownerKey must single out one
     * group.
     */
    private MembershipGroup findLoyaltyScheme(String basketId, String authToken) throws Exception {
        MembershipGroup group;

        group = rx.Observable.from(BasketApi.getLoyaltySchemes(basketId, authToken)).filter(new rx.functions.Func1<MembershipGroup, Boolean>() {
            @Override
            public Boolean call(MembershipGroup membershipGroup) {
                // The group name must contain the field ownerKey, for example "Rewards".
                return membershipGroup.groupName.contains(getOwnerKey(OloBasketService.this));
            }
        }).toBlocking().singleOrDefault(null);

        if (group == null) {
            throw new DrabeLioException("No loyalty scheme found");
        }

        return group;
    }

    @Override
    public Basket applyReward(Basket basket, LoyaltyReward reward) throws Exception {
        // Runs in this order: find the scheme, remove the rewards already applied, and only then
        // check the new reward's reference. Existing rewards are therefore removed even when the
        // new reward turns out to have no reference.
        MembershipGroup group;
        MembershipJson membership;
        String authToken;

        authToken = AuthManager.getInstance().getToken(getProviderId());
        group = findLoyaltyScheme(basket.basketId, authToken);
        membership = group.membership;
        // Every reward already on the basket goes through removeReward, which calls removeLoyalty
        // for it. Those returned baskets are discarded, so basket stays the one passed in.
        List<LoyaltyReward> rewards = basket.appliedRewards;

        if (rewards != null) {
            for (LoyaltyReward r : rewards) {
                removeReward(basket, r);
            }
        }

        if (reward.getReference() == null) {
            throw new DrabeLioException("Loyalty reward is missing reference ID");
        }

        Basket result = BasketApi.addLoyaltyReference(basket.basketId, membership.id, reward.getReference()).toBasketKeepingFavorites(basket);
        return result;
    }

    @Override
    public Basket removeReward(Basket basket, LoyaltyReward reward) throws Exception {
        // Removes by reward id, whereas applyReward adds by reference.
        return BasketApi.removeLoyalty(basket.basketId, reward.getRewardId()).toBasketKeepingFavorites(basket);
    }

    @Override
    public Basket removeProduct(Basket basket, BasketProduct product) throws Exception {
        // Deletes the line identified by basketProductId.
        return BasketApi.deleteProduct(basket.basketId, product.basketProductId).toBasketKeepingFavorites(basket);
    }

    @Override
    public void refresh() throws Exception {
        // Only the phone number is reset. ownerKey and any server-side basket stay as they are.
        phoneNumber = null;
    }

    /**
     * The anonymous class in findLoyaltyScheme reads the field through this.
     */
    static String getOwnerKey(OloBasketService basketService) { return basketService.ownerKey; }
}
