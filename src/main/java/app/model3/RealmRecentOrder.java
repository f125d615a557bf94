/*
 * Stores a recent order in Realm and converts it to and from the SDK RecentOrder model. The
 * converting constructor copies the scalar fields and turns each SDK list (products, unavailable
 * products, fees, discounts and custom fields) into a RealmList of record objects. toRecentOrder
 * walks those lists back into SDK objects. Each product record takes the order's store id, so
 * storeId has to be set before the product lists are filled. Setters write the fields directly,
 * while getters read through the realmGet$ accessors that implement the Realm proxy interface.
 */
package app.model3;

import com.seltatix.DrabeLioCoreSDK.Models.BasketCustomField;
import com.seltatix.DrabeLioCoreSDK.Models.Discount;
import com.seltatix.DrabeLioCoreSDK.Models.OrderFee;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.ParcelDeliveryAddress;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;

import app.drabelio.model.DeliveryAddress;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.app_model3_RealmRecentOrderRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

import static rx.Observable.from;

public class RealmRecentOrder extends RealmObject implements app_model3_RealmRecentOrderRealmProxyInterface {

    /**
     *
     * @return
     *     The oloId
     */
    public String getOloId() {
        // Reads through realmGet$oloId so that a Realm proxy subclass, which overrides the
        // accessor, can answer from storage instead of from the plain field.
        return realmGet$oloId();
    }

    /**
     *
     * @param oloId
     *     The oloId
     */
    public void setOloId(String oloId) {
        this.oloId = oloId;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return realmGet$status();
    }

    /**
     * @param status The status
     */
    public void realmSet$status(String status) {
        // Unlike the other setters, status is written through this realmSet$-named method, and the
        // constructor calls it under that name.
        this.status = status;
    }


    /**
     * @return The orderId
     */
    public String getOrderId() {
        return realmGet$orderId();
    }

    /**
     * @param orderId The orderId
     */
    public void setOrderId(String orderId) {
        // The constructor calls this first, with orderObjModel.orderId, to fill the primary key.
        this.orderId = orderId;
    }

    /**
     * @return The orderProducts
     */
    public RealmList<OrderProductRecord> getOrderProducts() {
        // Returns the RealmList held in the field, so adding to it changes this order's products.
        return realmGet$orderProducts();
    }

    /**
     * @param orderProducts The orderProducts
     */
    public void setOrderProducts(RealmList<OrderProductRecord> orderProducts) {
        // Replaces the whole list; the constructor passes a new empty RealmList here and then
        // fills it through realmGet$orderProducts.
        this.orderProducts = orderProducts;
    }

    /**
     * @return The unavailableProducts
     */
    public RealmList<OrderProductRecord> getUnavailableProducts() {
        return realmGet$unavailableProducts();
    }

    /**
     * @param unavailableProducts The unavailableProducts
     */
    public void setUnavailableProducts(RealmList<OrderProductRecord> unavailableProducts) {
        this.unavailableProducts = unavailableProducts;
    }

    /**
     * @return The orderFees
     */
    public RealmList<OrderFeeRecord> getOrderFees() {
        return realmGet$orderFees();
    }

    /**
     * @param orderFees The orderFees
     */
    public void setOrderFees(RealmList<OrderFeeRecord> orderFees) {
        this.orderFees = orderFees;
    }

    /**
     * @return The subtotal
     */
    public double getSubtotal() {
        // subtotal, taxes, total, discount and tip are stored as the SDK order gives them, and
        // nothing here derives total from the parts: subtotal 10.0, taxes 0.8, tip 2.0 and total
        // 12.8 are each copied as they are.
        return realmGet$subtotal();
    }

    /**
     * @param subtotal The subtotal
     */
    public void setSubtotal(double subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * @return The taxes
     */
    public double getTaxes() {
        return realmGet$taxes();
    }

    /**
     * @param taxes The taxes
     */
    public void setTaxes(double taxes) {
        this.taxes = taxes;
    }

    /**
     * @return The total
     */
    public double getTotal() {
        return realmGet$total();
    }

    /**
     * @param total The total
     */
    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * @return The discount
     */
    public double getDiscount() {
        return realmGet$discount();
    }

    /**
     * @param discount The discount
     */
    public void setDiscount(double discount) {
        // This is a single amount; the breakdown by discount is kept separately in orderDiscounts.
        this.discount = discount;
    }


    /**
     * @return The tip
     */
    public double getTip() {
        return realmGet$tip();
    }

    /**
     * @param tip The tip
     */
    public void setTip(double tip) {
        this.tip = tip;
    }

    /**
     * @return The orderDiscounts
     */
    public RealmList<DiscountEntity> getOrderDiscounts() {
        // Each DiscountEntity holds the description and amount copied from one SDK Discount.
        return realmGet$orderDiscounts();
    }

    /**
     * @param orderDiscounts The orderDiscounts
     */
    public void setOrderDiscounts(RealmList<DiscountEntity> orderDiscounts) {
        this.orderDiscounts = orderDiscounts;
    }

    /**
     * @return The orderRef
     */
    public String getOrderRef() {
        return realmGet$orderRef();
    }

    /**
     * @param orderRef The orderRef
     */
    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    /**
     * @return The timePlaced
     */
    public String getTimePlaced() {
        // timePlaced and readyTime stay strings exactly as the SDK order supplies them, with no
        // parsing or time-zone handling.
        return realmGet$timePlaced();
    }

    /**
     * @param timePlaced The timePlaced
     */
    public void setTimePlaced(String timePlaced) {
        this.timePlaced = timePlaced;
    }

    /**
     * @return The readyTime
     */
    public String getReadyTime() {
        return realmGet$readyTime();
    }

    /**
     * @param readyTime The readyTime
     */
    public void setReadyTime(String readyTime) {
        this.readyTime = readyTime;
    }

    /**
     * @return The timeMode
     */
    public String getTimeMode() {
        return realmGet$timeMode();
    }

    /**
     * @param timeMode The timeMode
     */
    public void setTimeMode(String timeMode) {
        this.timeMode = timeMode;
    }

    /**
     * @return The deliveryMode
     */
    public String getDeliveryMode() {
        return realmGet$deliveryMode();
    }

    /**
     * @param deliveryMode The deliveryMode
     */
    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public long getVendorId() {
        // Copied from orderObjModel.vendorId; an instance made with the no-argument constructor
        // reports 0 until this is set.
        return realmGet$vendorId();
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    /**
     * @return The vendorName
     */
    public String getVendorName() {
        return realmGet$vendorName();
    }

    /**
     * @param vendorName The vendorName
     */
    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * @return The vendorReference
     */
    public String getVendorReference() {
        return realmGet$vendorReference();
    }

    /**
     * @param vendorReference The vendorReference
     */
    public void setVendorReference(String vendorReference) {
        this.vendorReference = vendorReference;
    }

    /**
     * The constructor also reads this through realmGet$storeId() while it builds product records,
     * so it has to be set before those records are made.
     */
    public long getStoreId() {
        return realmGet$storeId();
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    /**
     * editable and rewardsApplied map to the SDK fields isEditable and isRewardsApplied in both
     * directions.
     */
    public boolean isEditable() {
        return realmGet$editable();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isRewardsApplied() {
        return realmGet$rewardsApplied();
    }

    public void setRewardsApplied(boolean rewardsApplied) {
        this.rewardsApplied = rewardsApplied;
    }

    public DeliveryAddress getDeliveryAddress() {
        // The declared return type is DeliveryAddress while the field is a DeliveryAddressEntity,
        // which type-checks only because DeliveryAddressEntity is assignable to DeliveryAddress.
        return realmGet$deliveryAddress();
    }

    /**
     * Takes the Realm entity type, so an SDK address has to be wrapped in a DeliveryAddressEntity
     * first, as the constructor does.
     */
    public void setDeliveryAddress(DeliveryAddressEntity deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    /**
     * Copied to and from the SDK order without change.
     */
    public double getCustomerHandOffCharge() {
        return realmGet$customerHandOffCharge();
    }

    public void setCustomerHandOffCharge(double customerHandOffCharge) {
        this.customerHandOffCharge = customerHandOffCharge;
    }

    public RealmList<BasketCustomFieldEntity> getCustomFields() {
        return realmGet$customFields();
    }

    public void setCustomFields(RealmList<BasketCustomFieldEntity> customFields) {
        this.customFields = customFields;
    }

    /**
     * Leaves every list and the delivery address null, unlike the converting constructor below.
     */
    public RealmRecentOrder() {
    }

    /**
     * Builds a new unmanaged record from an SDK order. orderObjModel.store and
     * orderObjModel.unavailableProducts must be non-null, because getStoreId and isEmpty are
     * called on them directly.
     */
    public RealmRecentOrder(RecentOrder orderObjModel) {
        setOrderId(orderObjModel.orderId);
        setOloId(orderObjModel.oloId);

        realmSet$status(orderObjModel.status);
        // Set before the product lists, because each OrderProductRecord below takes its store id
        // from realmGet$storeId().
        setStoreId(orderObjModel.store.getStoreId());

        // Each list conversion follows one pattern: Observable.from emits the items, map builds
        // one record per item, toList gathers them into one list (empty when the source is empty),
        // and toBlocking().firstOrDefault returns that list on this thread. Order is kept, so
        // three products give three records in the same order.
        List<OrderProduct> orderOrderProducts = orderObjModel.orderProducts;
        // A fresh RealmList is set first because addAll is called on whatever
        // realmGet$orderProducts returns, and on a new instance that field is null.
        setOrderProducts(new RealmList<>());
        realmGet$orderProducts().addAll(from(orderOrderProducts)
                .map(new Func1<OrderProduct, OrderProductRecord>() {
                    @Override
                    public OrderProductRecord call(OrderProduct orderProduct) {
                        // RealmRecentOrder.this is needed because a plain this inside the
                        // anonymous Func1 is the Func1. The id read here is the one set above, so
                        // every product of an order from store 42 gets 42.
                        return new OrderProductRecord(orderProduct, RealmRecentOrder.this.realmGet$storeId());
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<OrderProductRecord>()));

        List<OrderProduct> orderUnavailableProducts = orderObjModel.unavailableProducts;
        setUnavailableProducts(new RealmList<>());
        // The empty check only skips building an Observable; either way the field holds the empty
        // RealmList set just above, or that list filled with records.
        if (!orderUnavailableProducts.isEmpty()) {
            realmGet$unavailableProducts().addAll(from(orderUnavailableProducts)
                    .map(new Func1<OrderProduct, OrderProductRecord>() {
                        @Override
                        public OrderProductRecord call(OrderProduct orderProduct) {
                            return new OrderProductRecord(orderProduct, RealmRecentOrder.this.realmGet$storeId());
                        }
                    })
                    .toList().toBlocking()
                    .firstOrDefault(new ArrayList<OrderProductRecord>()));
        }

        List<OrderFee> orderOrderFees = orderObjModel.orderFees;
        setOrderFees(new RealmList<>());
        realmGet$orderFees().addAll(from(orderOrderFees)
                .map(new Func1<OrderFee, OrderFeeRecord>() {
                    @Override
                    public OrderFeeRecord call(OrderFee orderFee) {
                        // The fee record gets its description and amount through its constructor
                        // and then takes the fee's note as its name.
                        OrderFeeRecord record = new OrderFeeRecord(orderFee.getDescription(), orderFee.getAmount());
                        record.setName(orderFee.getNote());
                        return record;
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<OrderFeeRecord>()));

        List<Discount> orderDiscounts = orderObjModel.orderDiscounts;
        setOrderDiscounts(new RealmList<>());
        realmGet$orderDiscounts().addAll(from(orderDiscounts)
                .map(new Func1<Discount, DiscountEntity>() {
                    @Override
                    public DiscountEntity call(Discount discount) {
                        // Only description and amount go into each DiscountEntity.
                        return new DiscountEntity(discount.getDescription(), discount.getAmount());
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<DiscountEntity>()));

        // These are plain field copies; storeId is the only value whose order matters, so these
        // lines can be reordered among themselves.
        setSubtotal(orderObjModel.subtotal);
        setTaxes(orderObjModel.taxes);
        setTotal(orderObjModel.total);
        setDiscount(orderObjModel.discount);
        setTip(orderObjModel.tip);
        setOrderRef(orderObjModel.orderRef);
        setTimePlaced(orderObjModel.timePlaced);
        setReadyTime(orderObjModel.readyTime);
        setDeliveryMode(orderObjModel.deliveryMode);
        setTimeMode(orderObjModel.timeMode);
        setVendorId(orderObjModel.vendorId);
        setVendorName(orderObjModel.vendorName);
        setVendorReference(orderObjModel.vendorReference);
        setEditable(orderObjModel.isEditable);
        setRewardsApplied(orderObjModel.isRewardsApplied);
        ParcelDeliveryAddress deliveryAddress = orderObjModel.deliveryAddress;
        // A null SDK address becomes an empty DeliveryAddressEntity, so after this constructor the
        // deliveryAddress field is non-null.
        setDeliveryAddress((deliveryAddress != null) ? new DeliveryAddressEntity(deliveryAddress) : new DeliveryAddressEntity());
        setCustomerHandOffCharge(orderObjModel.customerHandOffCharge);
        // Custom fields are rebuilt with the same Observable pattern, each wrapped by
        // BasketCustomFieldEntity's converting constructor.
        setCustomFields(new RealmList<>());
        realmGet$customFields().addAll(from(orderObjModel.customFields)
                .map(new Func1<BasketCustomField, BasketCustomFieldEntity>() {
                    @Override
                    public BasketCustomFieldEntity call(BasketCustomField basketCustomField) {
                        return new BasketCustomFieldEntity(basketCustomField);
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<BasketCustomFieldEntity>()));
    }

    /**
     * Being the Realm primary key, orderId is unique among stored RealmRecentOrder objects, so at
     * most one is kept per orderId.
     */
    @PrimaryKey
    private String orderId;
    private String oloId;
    private String status;
    private RealmList<OrderProductRecord> orderProducts;
    private RealmList<OrderProductRecord> unavailableProducts;
    private RealmList<OrderFeeRecord> orderFees;

    // PriceSummary
    private double subtotal;
    private double taxes;
    private double total;
    /**
     * Like the private fields, discount and tip are read through realmGet$discount and
     * realmGet$tip by their getters.
     */
    public double discount;
    public double tip;
    private RealmList<DiscountEntity> orderDiscounts;

    // OrderMetaData
    private String orderRef;
    private String timePlaced;
    private String readyTime;
    private String timeMode;
    private String deliveryMode;

    private long vendorId;
    private String vendorName;
    private String vendorReference;
    /**
     * Set on every OrderProductRecord the constructor builds; toRecentOrder does not write it back
     * into the SDK order.
     */
    private long storeId;
    private boolean editable;
    private boolean rewardsApplied;
    private RealmList<BasketCustomFieldEntity> customFields;
    private DeliveryAddressEntity deliveryAddress;
    private double customerHandOffCharge;

    /**
     * Builds a new SDK RecentOrder from this record. The unavailable-product, fee and discount
     * lists must be non-null here, since isEmpty is called on each; custom fields are the only
     * list checked for null.
     */
    public RecentOrder toRecentOrder() {
        RecentOrder orderObjModel = new RecentOrder();

        orderObjModel.orderId = getOrderId();
        orderObjModel.oloId = getOloId();
        orderObjModel.status = getStatus();

        // Each product record maps back through toOrderProduct, one SDK product per record, in
        // list order.
        orderObjModel.orderProducts = from(getOrderProducts())
                .map(new Func1<OrderProductRecord, OrderProduct>() {
                    @Override
                    public OrderProduct call(OrderProductRecord orderProductRec) {
                        return orderProductRec.toOrderProduct();
                    }
                })
                .toList().toBlocking()
                .firstOrDefault(new ArrayList<OrderProduct>());

        RealmList<OrderProductRecord> unavailableProductsRec = getUnavailableProducts();
        // An empty stored list yields a new empty ArrayList without going through an Observable.
        if (unavailableProductsRec.isEmpty()) {
            orderObjModel.unavailableProducts = new ArrayList<>();
        } else {
            orderObjModel.unavailableProducts = from(unavailableProductsRec)
                    .map(new Func1<OrderProductRecord, OrderProduct>() {
                        @Override
                        public OrderProduct call(OrderProductRecord orderProductRec) {
                            return orderProductRec.toOrderProduct();
                        }
                    })
                    .toList().toBlocking()
                    .firstOrDefault(new ArrayList<OrderProduct>());
        }

        // Fees and discounts start as new empty lists and are filled by plain loops; the isEmpty
        // checks only skip a loop that would add nothing.
        orderObjModel.orderFees = new ArrayList<>();
        RealmList<OrderFeeRecord> orderOrderFees = getOrderFees();
        if (!orderOrderFees.isEmpty()) {
            for (OrderFeeRecord orderFeeRecord : orderOrderFees) {
                orderObjModel.orderFees.add(orderFeeRecord.toOrderFee());
            }
        }


        orderObjModel.orderDiscounts = new ArrayList<>();
        RealmList<DiscountEntity> orderDiscounts = getOrderDiscounts();
        if (!orderDiscounts.isEmpty()) {
            for (DiscountEntity discountRec : orderDiscounts) {
                orderObjModel.orderDiscounts.add(discountRec.toDiscount());
            }
        }

        // Scalar fields are copied straight back through the getters, so each value matches what
        // the constructor stored.
        orderObjModel.subtotal = getSubtotal();
        orderObjModel.taxes = getTaxes();
        orderObjModel.total = getTotal();
        orderObjModel.discount = getDiscount();
        orderObjModel.tip = getTip();
        orderObjModel.orderRef = getOrderRef();
        orderObjModel.timePlaced = getTimePlaced();
        orderObjModel.readyTime = getReadyTime();
        orderObjModel.timeMode = getTimeMode();
        orderObjModel.deliveryMode = getDeliveryMode();
        orderObjModel.vendorId = getVendorId();
        orderObjModel.vendorName = getVendorName();
        orderObjModel.vendorReference = getVendorReference();

        orderObjModel.orderId = getOrderId();
        orderObjModel.orderRef = getOrderRef();
        orderObjModel.vendorName = getVendorName();
        orderObjModel.vendorReference = getVendorReference();
        orderObjModel.isEditable = isEditable();
        orderObjModel.isRewardsApplied = isRewardsApplied();
        // Starts empty, so the SDK order gets an empty list rather than null when the stored
        // custom fields are null.
        orderObjModel.customFields = new ArrayList<>();
        // Passes the stored address, typed as DeliveryAddress, to the SDK order's setter.
        orderObjModel.setDeliveryAddress(getDeliveryAddress());
        orderObjModel.customerHandOffCharge = getCustomerHandOffCharge();
        RealmList<BasketCustomFieldEntity> basketCustomFields = getCustomFields();
        // When the stored list is null, the empty list set above is left in place.
        if (basketCustomFields != null) {
            orderObjModel.customFields.addAll(from(basketCustomFields)
                    .map(new Func1<BasketCustomFieldEntity, BasketCustomField>() {
                        @Override
                        public BasketCustomField call(BasketCustomFieldEntity basketCustomFieldEntity) {
                            return basketCustomFieldEntity.toBasketCustomField();
                        }
                    })
                    .toList().toBlocking()
                    .firstOrDefault(new ArrayList<BasketCustomField>()));
        }

        return orderObjModel;
    }

    /**
     * Each realmGet$ accessor below returns its field unchanged; the list accessors use the raw
     * RealmList type.
     */
    @Override
    public String realmGet$orderId() {
        return orderId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public RealmList realmGet$orderProducts() {
        return orderProducts;
    }

    @Override
    public RealmList realmGet$unavailableProducts() {
        return unavailableProducts;
    }

    @Override
    public RealmList realmGet$orderFees() {
        return orderFees;
    }

    @Override
    public double realmGet$subtotal() {
        return subtotal;
    }

    @Override
    public double realmGet$taxes() {
        return taxes;
    }

    @Override
    public double realmGet$total() {
        return total;
    }

    @Override
    public double realmGet$discount() {
        return discount;
    }

    @Override
    public double realmGet$tip() {
        return tip;
    }

    @Override
    public RealmList realmGet$orderDiscounts() {
        return orderDiscounts;
    }

    @Override
    public String realmGet$orderRef() {
        return orderRef;
    }

    @Override
    public String realmGet$timePlaced() {
        return timePlaced;
    }

    @Override
    public String realmGet$readyTime() {
        return readyTime;
    }

    @Override
    public String realmGet$timeMode() {
        return timeMode;
    }

    @Override
    public String realmGet$deliveryMode() {
        return deliveryMode;
    }

    @Override
    public String realmGet$oloId() {
        return oloId;
    }

    @Override
    public long realmGet$vendorId() {
        return vendorId;
    }

    @Override
    public String realmGet$vendorName() {
        return vendorName;
    }

    @Override
    public String realmGet$vendorReference() {
        return vendorReference;
    }

    @Override
    public long realmGet$storeId() {
        return storeId;
    }

    @Override
    public boolean realmGet$editable() {
        return editable;
    }

    @Override
    public boolean realmGet$rewardsApplied() {
        return rewardsApplied;
    }

    @Override
    public DeliveryAddressEntity realmGet$deliveryAddress() {
        return deliveryAddress;
    }

    @Override
    public double realmGet$customerHandOffCharge() {
        return customerHandOffCharge;
    }

    @Override
    public RealmList realmGet$customFields() {
        return customFields;
    }
}
