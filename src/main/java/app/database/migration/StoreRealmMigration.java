/*
 * Upgrades the app's local Realm database from whatever schema version it holds to the current
 * one, through a chain of version-numbered steps inside migrate. Each step edits the schema for
 * one old version and then bumps oldVersion, so a file at version 27 runs the steps for 27, 28, 29
 * and onward in a single call. Most steps only add classes or fields. Some also rewrite data:
 * transform callbacks fill new columns; convertFieldToLong and convertFieldToDouble swap a field's
 * type through a temporary column; migrateStoreAddresses and migrateOrderProducts copy rows into
 * SDK model objects, delete them, add primary keys and rebuild them. Many later steps guard their
 * changes with hasField or contains checks, so schemas that already hold those parts can pass
 * through them.
 */
package app.database.migration;

import com.seltatix.DrabeLioCoreSDK.Models.Address;
import com.seltatix.DrabeLioCoreSDK.Models.OrderChoice;
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct;
import com.seltatix.DrabeLioCoreSDK.Models.Store;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmFieldType;
import io.realm.RealmList;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmResults;
import io.realm.RealmSchema;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.model3.OrderProductRecord;

import app.core.DateUtils;

import logging.Logger;

/**
 * Holds no state. Realm calls migrate when the stored schema version is lower than the configured
 * one, and equals and hashCode below make any two instances interchangeable.
 */
public class StoreRealmMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Every step edits this one schema object in place, so a class fetched later with get
        // already shows the fields added by earlier steps.
        RealmSchema schema = realm.getSchema();
        // Records the starting and target versions before any step runs.
        Logger.log("RealmMigration", "From: " + oldVersion + " To: " + newVersion);
        // Migrate to version 1: Add a primary key + object references
        if (oldVersion == 0) {
            // Version 0 to 1. The new classes start empty, so only the schema changes.
            // favoriteOrderId is the key of RealmFavoriteOrder, so two favorites with the same id
            // cannot coexist.
            schema.create("RealmFavoriteOrder")
                    .addField("name", String.class)
                    .addField("vendorId", Integer.TYPE)
                    .addField("vendorName", String.class)
                    .addField("disabled", Boolean.TYPE)
                    .addField("online", Boolean.TYPE)
                    .addField("favoriteOrderId", Integer.TYPE, FieldAttribute.PRIMARY_KEY);

            // cardPin is added to an existing class, so every stored card reads null there until
            // written.
            schema.get("RealmStoreValueCard")
                    .addField("cardPin", String.class);

            // RealmOrderChoice is created before RealmOrderProduct because the choices list field
            // takes its schema from schema.get, which returns null for a class that does not exist
            // yet.
            schema.create("RealmOrderChoice")
                    .addField("name", String.class)
                    .addField("quantity", Integer.TYPE);

            schema.create("RealmOrderProduct")
                    .addField("name", String.class)
                    .addField("quantity", Integer.TYPE)
                    .addField("totalCost", Double.TYPE)
                    .addField("specialInstructions", String.class)
                    .addRealmListField("choices", schema.get("RealmOrderChoice"));

            // RealmRecentOrder links to the existing RealmStore class and to the RealmOrderProduct
            // class created just above, so both must exist at this point; orderId is its String
            // primary key.
            schema.create("RealmRecentOrder")
                    .addField("orderId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("orderRef", String.class)
                    .addField("vendorName", String.class)
                    .addField("vendorReference", String.class)
                    .addField("status", String.class)
                    .addField("timePlaced", String.class)
                    .addField("readyTime", String.class)
                    .addField("deliveryMode", String.class)
                    .addField("subtotal", Double.TYPE)
                    .addField("taxes", Double.TYPE)
                    .addField("total", Double.TYPE)
                    .addField("vendorId", Integer.TYPE)
                    .addRealmObjectField("store", schema.get("RealmStore"))
                    .addRealmListField("orderProducts", schema.get("RealmOrderProduct"));

            // Bumping oldVersion is what lets the next if match, so a file at version 0 falls
            // through every later step in the same call.
            oldVersion++;
        }
        // Versions 1 and 2 each add one nullable string column; existing loyalty program rows read
        // null there.
        if (oldVersion == 1) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc1", String.class);

            oldVersion++;
        }
        if (oldVersion == 2) {
            schema.get("RealmLoyaltyProgram")
                    .addField("misc2", String.class);
            oldVersion++;
        }

        // Version 3. RealmRecentProduct starts empty with productId as key, and RealmFavoriteOrder
        // gains a nullable store link that version 7 removes again.
        if (oldVersion == 3) {

            // (1)add new tables
            schema.create("RealmRecentProduct")
                    .addField("productId", Integer.TYPE, FieldAttribute.PRIMARY_KEY);

            // (2)add new field to relationship // favorite orders now with unique stores
            schema.get("RealmFavoriteOrder")
                    .addRealmObjectField("store", schema.get("RealmStore")); // add nullable relationship

            // A new nullable string column, so existing news items read null for userSurveyId.
            schema.get("RealmNewsItem")
                    .addField("userSurveyId", String.class);
            
            schema.get("RealmLoyaltyProgram")
                    .addField("misc3", String.class);
            oldVersion++;
        }
        // Version 4. Both storeId columns are plain ints, so existing rows read 0 until the app
        // writes them; version 28 later widens both to long.
        if (oldVersion == 4) {
            schema.get("RealmRecentProduct")
                    .addField("storeId", Integer.TYPE);
            schema.get("RealmOrderProduct")
                    .addField("storeId", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 5) {
            // A primitive boolean column gives every existing user false for termsAndConditions.
            schema.get("RealmUser")
                    .addField("termsAndConditions", Boolean.TYPE);
            oldVersion++;
        }

        if (oldVersion == 6) {
            // Version 6. RealmLoyaltyRedeemableReward is created before RealmLoyaltyProgram gains
            // a list of it, because the list field needs that schema object.
            schema.create("RealmLoyaltyRedeemableReward")
                    .addField("redeemableId", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("redeemableImageUrl", String.class)
                    .addField("redeemableProperties", String.class)
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("pointsRequiredToRedeem", Integer.TYPE);
            schema.get("RealmLoyaltyProgram")
                    .addRealmListField("redeemables", schema.get("RealmLoyaltyRedeemableReward"));
            // redeemablePoints starts as int here; version 37 converts it to double when it is
            // still an int.
            schema.get("RealmLoyaltyAccount")
                    .addField("redeemablePoints", Integer.TYPE);

            // RealmLoyaltyTransaction links to RealmStoreValueCard and RealmLoyaltyRedemption,
            // which must already exist in the stored schema for schema.get to return them.
            schema.create("RealmLoyaltyTransaction")
                    .addField("date", Date.class)
                    .addField("eventTitle", String.class)
                    .addField("eventValue", String.class)
                    .addField("eventAmount", Double.TYPE)
                    .addField("eventType", String.class)
                    .addField("description", String.class)
                    .addField("pendingRefresh", Boolean.TYPE)
                    .addField("storeNumber", String.class)
                    .addRealmObjectField("card", schema.get("RealmStoreValueCard"))
                    .addRealmObjectField("loyaltyRedemption", schema.get("RealmLoyaltyRedemption"));
            oldVersion++;
        }

        // Version 7 replaces both store links with int storeId columns. The linked stores are
        // dropped, not copied, so existing favorite and recent orders read storeId 0.
        if (oldVersion == 7) {
            //removing "RealmFavoriteOrder.store"
            schema.get("RealmFavoriteOrder")
                    .removeField("store");
            //add int RealmFavoriteOrder.storeId
            schema.get("RealmFavoriteOrder")
                    .addField("storeId", Integer.TYPE);
            //removing "RealmRecentOrder.store"
            schema.get("RealmRecentOrder")
                    .removeField("store");
            //add int RealmRecentOrder.storeId
            schema.get("RealmRecentOrder")
                    .addField("storeId", Integer.TYPE);
            oldVersion++;
        }
        if (oldVersion == 8) {
            // create inner objects first
            schema.create("RealmRichMessageCta")
                    .addField("type", String.class)
                    .addField("link", String.class)
                    .addField("label", String.class)
                    .addField("ctaType", String.class);
            schema.create("RealmRichMessageHeroContent")
                    .addField("type", String.class)
                    .addField("url", String.class)
                    .addField("altText", String.class)
                    .addField("initialFrame", String.class);
            // RealmString holds a single val so that tags can be stored as a list of objects of
            // this class.
            schema.create("RealmString")
                    .addField("val", String.class);

            // RealmRichMessage
            schema.create("RealmRichMessage")
                    .addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("heroContent", schema.get("RealmRichMessageHeroContent"))
                    .addField("title", String.class)
                    .addField("subtitle", String.class)
                    .addField("body", String.class)
                    .addRealmListField("ctas", schema.get("RealmRichMessageCta"))
                    .addField("launchTime", Date.class)
                    .addField("takeDownTime", Date.class)
                    .addField("rank", Integer.TYPE)
                    .addField("dismissable", Boolean.TYPE)
                    .addRealmListField("tags", schema.get("RealmString"));

            oldVersion++;
        }
        // Version 9. RealmStorePendingValueCard is created before RealmStoreValueCardInvite
        // because giftCard links to it.
        if (oldVersion == 9) {
            schema.get("RealmStoreValueCard")
                    .addField("accountId", Integer.TYPE);

            schema.create("RealmStorePendingValueCard")
                    .addField("cardId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("cardNumber", String.class)
                    .addField("cardName", String.class)
                    .addField("status", String.class)
                    .addField("balance", Double.TYPE)
                    .addField("balanceTimestamp", Long.TYPE)
                    .addField("designId", Integer.TYPE)
                    .addField("imageURL", String.class)
                    .addField("preferred", Boolean.TYPE)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                    .addField("cardPin", String.class);

            schema.create("RealmStoreValueCardInvite")
                    .addField("invitationId", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("invitationType", String.class)
                    .addField("invitationDate", Date.class)
                    .addField("status", String.class)
                    .addField("amount", Double.TYPE)
                    .addRealmObjectField("giftCard", schema.get("RealmStorePendingValueCard"));

            oldVersion++;
        }
        if (oldVersion == 10) {
            // Data migration
            final RealmObjectSchema tier = schema.get("RealmLoyaltyTier");
            // pointsMultiplier goes from int to double through a temporary column, since the type
            // of an existing field is not changed in place; no field named tmp may already exist
            // on the class.
            tier.addField("tmp", Double.TYPE);
            tier.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    // Runs once per stored tier and widens the int, so 3 becomes 3.0.
                    obj.setDouble("tmp", obj.getInt("pointsMultiplier"));
                }
            });

            // The old column is dropped before the rename so its name is free; renaming first
            // would clash with the existing field.
            tier.removeField("pointsMultiplier");
            tier.renameField("tmp", "pointsMultiplier");
            oldVersion++;
        }
        if (oldVersion == 11) {
            //create a new table for user Relations
            schema.create("RealmUserRelation")
                    .addField("id", Integer.TYPE)
                    .addField("birthday", String.class)
                    .addField("name", String.class)
                    .addField("relation", String.class);

            //add userRelation to RealmUser
            schema.get("RealmUser")
                    .addRealmListField("userRelations", schema.get("RealmUserRelation"));

            oldVersion++;
        }
        // Version 12. RealmStringGroup uses key as its primary key, so each key appears at most
        // once, and RealmStore's labels list points at those rows.
        if (oldVersion == 12) {
            schema.create("RealmStringGroup")
                    .addField("key", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("value", String.class);

            // The three boolean flags start false for every stored store.
            schema.get("RealmStore")
                    .addField("supportsTips", Boolean.TYPE)
                    .addField("supportsDispatch", Boolean.TYPE)
                    .addField("supportsCurbside", Boolean.TYPE)
                    .addRealmListField("labels", schema.get("RealmStringGroup"));

            oldVersion++;
        }

        if (oldVersion == 13) {
            // discount and tip are primitive doubles, so existing recent orders read 0.0 for both.
            schema.get("RealmRecentOrder")
                    .addField("discount", Double.TYPE);

            schema.get("RealmRecentOrder")
                    .addField("tip", Double.TYPE);

            oldVersion++;
        }
        if (oldVersion == 14) {
            // RealmDeliveryAddress starts as a standalone class; version 37 links it from
            // RealmRecentOrder.
            schema.create("RealmDeliveryAddress")
                    .addField("addressId", Integer.TYPE)
                    .addField("building", String.class)
                    .addField("streetAddress", String.class)
                    .addField("city", String.class)
                    .addField("zipCode", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("specialInstructions", String.class);

            oldVersion++;
        }

        if (oldVersion == 15) {
            schema.get("RealmLoyaltyReward")
                    .addField("rewardProperties", String.class);

            oldVersion++;
        }

        // Version 16. The two URL columns on RealmLoyaltyProgram start null.
        if (oldVersion == 16) {
            schema.get("RealmLoyaltyProgram")
                    .addField("privacyUrl", String.class);
            schema.get("RealmLoyaltyProgram")
                    .addField("termsAndConditionsUrl", String.class);

            schema.create("RealmBaseRedeemable")
                    .addField("name", String.class)
                    .addField("description", String.class)
                    .addField("imageUrl", String.class)
                    .addField("redeemableProperties", String.class);

            // baseRedeemable is a single nullable link, so existing programs point at no
            // RealmBaseRedeemable.
            schema.get("RealmLoyaltyProgram")
                    .addRealmObjectField("baseRedeemable", schema.get("RealmBaseRedeemable"));

            // RealmBasketCustomField
            RealmObjectSchema basketCustomFieldSchema = schema.create("RealmBasketCustomField");
            // The custom field schema is kept in a local so the customFields list can point at it
            // without another lookup. Its int id key is widened in version 28, and version 29
            // moves the key to internalId.
            basketCustomFieldSchema
                    .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                    .addField("isRequired", Boolean.TYPE)
                    .addField("label", String.class)
                    .addField("scope", String.class)
                    .addField("validationRegex", String.class)
                    .addField("value", String.class);

            // RealmRecentOrder
            schema.get("RealmRecentOrder")
                    .addRealmListField("customFields", basketCustomFieldSchema);

            oldVersion++;
        }

        if (oldVersion == 17) {
            // Versions 17 through 25 each add columns with no data change; object columns start
            // null and primitive ones at false.
            schema.get("RealmUser")
                    .addField("gcmRegId", String.class);
            oldVersion++;
        }
        if (oldVersion == 18) {
            schema.get("RealmRichMessage")
                    .addField("readAt", Date.class);
            oldVersion++;
        }

        if (oldVersion == 19) {
            schema.get("RealmLoyaltyProgram")
                    .addField("appDisclaimer", String.class);
            oldVersion++;
        }

        if (oldVersion == 20) {
            schema.get("RealmRecentOrder")
                    .addField("isEditable", Boolean.TYPE);
            oldVersion++;
        }

        if (oldVersion == 21) {
            schema.get("RealmLoyaltyProgram")
                    .addField("earningDisclaimer", String.class);
            oldVersion++;
        }

        if (oldVersion == 22) {
            schema.get("RealmLoyaltyReward")
                    .addField("discountChannel", String.class);

            oldVersion++;
        }
        if (oldVersion == 23) {
            schema.get("RealmUser")
                    .addField("referralCode", String.class);

            oldVersion++;
        }
        // Version 24 repeats the version 10 pattern for redeemedValue: copy each int into a double
        // tmp, drop the int column, then rename tmp back.
        if (oldVersion == 24) {
            final RealmObjectSchema redemptionSchema = schema.get("RealmLoyaltyRedemption");
            redemptionSchema.addField("tmp", Double.TYPE);
            redemptionSchema.transform(new RealmObjectSchema.Function() {
                @Override
                public void apply(DynamicRealmObject obj) {
                    obj.setDouble("tmp", obj.getInt("redeemedValue"));
                }
            });

            redemptionSchema.removeField("redeemedValue");
            redemptionSchema.renameField("tmp", "redeemedValue");

            oldVersion++;
        }
        if (oldVersion == 25) {
            schema.get("RealmRichMessage")
                    .addField("createdAt", Date.class)
                    .addField("deletedAt", Date.class);

            oldVersion++;
        }

        if (oldVersion == 26) {
            // Version 26 wraps each change in a hasField or contains check, because adding a field
            // or class that already exists throws in Realm; on a schema that already has every
            // part, this step only bumps oldVersion.
            if(!schema.get("RealmStore").hasField("customerFacingMessage")) {
                schema.get("RealmStore").addField("customerFacingMessage", String.class);
            }
            if(!schema.get("RealmStore").hasField("storeOrderId")) {
                schema.get("RealmStore").addField("storeOrderId", int.class);
            }

            if(!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
            }

            if(!schema.get("RealmRecentOrder").hasField("isEditable")) {
                schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
            }

            if(!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
            }

            // RealmAutoReload is created and linked from RealmStoreValueCard inside the same
            // check, so the autoReload link is only added together with the class it points at.
            if(!schema.contains("RealmAutoReload")) {
                RealmObjectSchema autoReloadSchema = schema.create("RealmAutoReload")
                        .addField("threshold", Double.TYPE)
                        .addField("amount", Double.TYPE)
                        .addField("source", String.class)
                        .addField("startDate", Date.class)
                        .addField("endDate", Date.class)
                        .addField("active", Boolean.TYPE)
                        .addField("billingZip", String.class);

                schema.get("RealmStoreValueCard").addRealmObjectField("autoReload", autoReloadSchema);
            }

            // RealmCreditCard keys on cardNumber, so one row exists per card number.
            if(!schema.contains("RealmCreditCard")) {
                schema.create("RealmCreditCard")
                        .addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("cardSuffix", String.class)
                        .addField("cardType", String.class)
                        .addField("zip", String.class)
                        .addField("description", String.class)
                        .addField("saveOnFile", boolean.class)
                        .addField("firstName", String.class)
                        .addField("lastName", String.class)
                        .addField("address1", String.class)
                        .addField("address2", String.class)
                        .addField("city", String.class)
                        .addField("state", String.class)
                        .addField("isDefault", boolean.class)
                        .addField("expiryMonth", int.class)
                        .addField("expiryYear", int.class);
            }

            if(!schema.get("RealmStoreValueCard").hasField("design")) {
                schema.get("RealmStoreValueCard").addField("design", String.class);
            }

            // RealmPromotion keys on its String id.
            if(!schema.contains("RealmPromotion")) {
                schema.create("RealmPromotion")
                        .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("title", String.class)
                        .addField("description", String.class)
                        .addField("foregroundImage", String.class)
                        .addField("backgroundImage", String.class)
                        .addField("ctaText", String.class)
                        .addField("ctaDestination", String.class)
                        .addField("placement", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 27) {
            // misc4 is added here without a check; version 30 adds it again only inside its own
            // guard.
            schema.get("RealmLoyaltyProgram")
                    .addField("misc4", String.class);
            oldVersion++;
        }

        if (oldVersion == 28) {
            // Version 28 widens int fields to long. The last argument is true exactly for the
            // fields that are their class's primary key, which convertFieldToLong adds back after
            // the swap.
            convertFieldToLong(realm, "RealmBasketCustomField", "id", true);
            convertFieldToLong(realm, "RealmDeliveryAddress", "addressId", false);
            convertFieldToLong(realm, "RealmFavoriteOrder", "favoriteOrderId", true);
            convertFieldToLong(realm, "RealmFavoriteOrder", "vendorId", false);
            convertFieldToLong(realm, "RealmFavoriteOrder", "storeId", false);
            convertFieldToLong(realm, "RealmLoyaltyRedemption", "redemptionId", true);
            convertFieldToLong(realm, "RealmLoyaltyRedemption", "redeemableId", false);
            convertFieldToLong(realm, "RealmLoyaltyReward", "rewardId", true);
            convertFieldToLong(realm, "RealmLoyaltyTier", "tierId", true);
            convertFieldToLong(realm, "RealmOrderProduct", "storeId", false);
            convertFieldToLong(realm, "RealmRecentOrder", "vendorId", false);
            convertFieldToLong(realm, "RealmRecentOrder", "storeId", false);
            convertFieldToLong(realm, "RealmRecentProduct", "productId", true);
            convertFieldToLong(realm, "RealmRecentProduct", "storeId", false);
            convertFieldToLong(realm, "RealmStore", "storeId", true);
            convertFieldToLong(realm, "RealmStorePendingValueCard", "designId", false);
            convertFieldToLong(realm, "RealmStoreSchedule", "storeId", true);
            convertFieldToLong(realm, "RealmStoreValueCard", "designId", false);
            convertFieldToLong(realm, "RealmStoreValueCard", "accountId", false);
            convertFieldToLong(realm, "RealmStoreValueCardDesign", "designId", true);
            convertFieldToLong(realm, "RealmStoreValueCardInvite", "invitationId", true);

            oldVersion++;
        }

        if (oldVersion == 29) {
            // skip if the "RealmUserToken" table was already built by an earlier migration
            if(!schema.contains("RealmUserToken")) {
                // RealmUserToken keys on name, so each token name can exist once in the class.
                RealmObjectSchema userTokenSchema = schema.create("RealmUserToken")
                        .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("value", String.class);

                // goalPoints and progressPoints are int columns, so existing loyalty accounts read
                // 0.
                schema.get("RealmLoyaltyAccount")
                        .addField("goalPoints", int.class)
                        .addField("progressPoints", int.class);


                // NewsItemSchema
                schema.get("RealmNewsItem")
                        .addField("title", String.class)
                        .addField("imageUrl", String.class);

                // loyaltyAccountNumber and the userTokens list are added in one chain, and the
                // list must exist before the transform below fills it.
                final RealmObjectSchema userSchema = schema.get("RealmUser")
                        .addField("loyaltyAccountNumber", String.class)
                        .addRealmListField("userTokens", userTokenSchema);

                userSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        // For each user, every old token column that the stored schema still has
                        // becomes a RealmUserToken row appended to that user's list; hasField
                        // skips a column the schema never had.
                        RealmList<DynamicRealmObject> userTokens = obj.getList("userTokens");
                        if(obj.hasField("oloAuthToken")) {
                            String olo = obj.getString("oloAuthToken");
                            // createObject with a key value sets name when the row is created, so
                            // only value is set afterwards.
                            DynamicRealmObject tokenOlo = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                            tokenOlo.setString("value", olo);
                            userTokens.add(tokenOlo);
                        }
                        if(obj.hasField("galberiaAuthToken")) {
                            String galbeRia = obj.getString("galberiaAuthToken");
                            DynamicRealmObject tokenGalbeRia = obj.getDynamicRealm().createObject("RealmUserToken", "galberia");
                            tokenGalbeRia.setString("value", galbeRia);
                            userTokens.add(tokenGalbeRia);
                        }

                    }
                });

                // remove token fields
                if (userSchema.hasField("oloAuthToken")) {
                    // The old token columns are removed only after the transform, so their values
                    // have already been copied.
                    userSchema.removeField("oloAuthToken");
                }
                if (userSchema.hasField("galberiaAuthToken")) {
                    userSchema.removeField("galberiaAuthToken");
                }
            }

            // Outside the guard, so it runs for every schema at version 29. Each row gets
            // internalId from DateUtils.nextRandomLong before addPrimaryKey, because a new long
            // column holds 0 in every row and a key needs distinct values; removePrimaryKey first
            // drops the key from id, since a class has one key.
            schema.get("RealmBasketCustomField")
                    .addField("internalId", long.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setLong("internalId", DateUtils.nextRandomLong());
                        }
                    })
                    .removePrimaryKey()
                    .addPrimaryKey("internalId");

            oldVersion++;

        }

        if (oldVersion == 30) {
            // Version 30 adds minimumDeliveryOrder when it is missing. Then, only if
            // RealmUserToken is still absent, it replays the guarded version 26 steps, the misc4
            // column and the version 29 token steps; a schema that already has RealmUserToken
            // skips all of that.
            if(!schema.get("RealmStore").hasField("minimumDeliveryOrder")) {
                schema.get("RealmStore").addField("minimumDeliveryOrder", double.class);
            }
            if(!schema.contains("RealmUserToken")) {

            if(!schema.get("RealmStore").hasField("customerFacingMessage")) {
                    schema.get("RealmStore").addField("customerFacingMessage", String.class);
                }
                if(!schema.get("RealmStore").hasField("storeOrderId")) {
                    schema.get("RealmStore").addField("storeOrderId", int.class);
                }

                if(!schema.get("RealmLoyaltyProgram").hasField("appDisclaimer")) {
                    schema.get("RealmLoyaltyProgram").addField("appDisclaimer", String.class);
                }

                if(!schema.get("RealmRecentOrder").hasField("isEditable")) {
                    schema.get("RealmRecentOrder").addField("isEditable", boolean.class);
                }

                if(!schema.get("RealmLoyaltyProgram").hasField("earningDisclaimer")) {
                    schema.get("RealmLoyaltyProgram").addField("earningDisclaimer", String.class);
                }

                if(!schema.contains("RealmAutoReload")) {
                    RealmObjectSchema autoReloadSchema = schema.create("RealmAutoReload")
                            .addField("threshold", Double.TYPE)
                            .addField("amount", Double.TYPE)
                            .addField("source", String.class)
                            .addField("startDate", Date.class)
                            .addField("endDate", Date.class)
                            .addField("active", Boolean.TYPE)
                            .addField("billingZip", String.class);

                    schema.get("RealmStoreValueCard").addRealmObjectField("autoReload", autoReloadSchema);
                }

                if(!schema.contains("RealmCreditCard")) {
                    schema.create("RealmCreditCard")
                            .addField("cardNumber", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("cardSuffix", String.class)
                            .addField("cardType", String.class)
                            .addField("zip", String.class)
                            .addField("description", String.class)
                            .addField("saveOnFile", boolean.class)
                            .addField("firstName", String.class)
                            .addField("lastName", String.class)
                            .addField("address1", String.class)
                            .addField("address2", String.class)
                            .addField("city", String.class)
                            .addField("state", String.class)
                            .addField("isDefault", boolean.class)
                            .addField("expiryMonth", int.class)
                            .addField("expiryYear", int.class);
                }

                if(!schema.get("RealmStoreValueCard").hasField("design")) {
                    schema.get("RealmStoreValueCard").addField("design", String.class);
                }

                if(!schema.contains("RealmPromotion")) {
                    schema.create("RealmPromotion")
                            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("title", String.class)
                            .addField("description", String.class)
                            .addField("foregroundImage", String.class)
                            .addField("backgroundImage", String.class)
                            .addField("ctaText", String.class)
                            .addField("ctaDestination", String.class)
                            .addField("placement", String.class);
                }

                if(!schema.get("RealmLoyaltyProgram").hasField("misc4")) {
                    schema.get("RealmLoyaltyProgram").addField("misc4", String.class);
                }

                // This branch runs only when RealmUserToken is absent, so it is created without a
                // check. The goalPoints, progressPoints, title and imageUrl columns are also added
                // unguarded and rely on that same check.
                RealmObjectSchema userTokenSchema = schema.create("RealmUserToken")
                        .addField("name", String.class, FieldAttribute.PRIMARY_KEY)
                        .addField("value", String.class);

                schema.get("RealmLoyaltyAccount")
                        .addField("goalPoints", int.class)
                        .addField("progressPoints", int.class);


                // NewsItemSchema
                schema.get("RealmNewsItem")
                        .addField("title", String.class)
                        .addField("imageUrl", String.class);

                final RealmObjectSchema userSchema = schema.get("RealmUser")
                        .addField("loyaltyAccountNumber", String.class)
                        .addRealmListField("userTokens", userTokenSchema);

                // Same token copy as in version 29: each existing old token column becomes a named
                // RealmUserToken row in the user's list.
                userSchema.transform(new RealmObjectSchema.Function() {
                    @Override
                    public void apply(DynamicRealmObject obj) {
                        RealmList<DynamicRealmObject> userTokens = obj.getList("userTokens");
                        if(obj.hasField("oloAuthToken")) {
                            String olo = obj.getString("oloAuthToken");
                            DynamicRealmObject tokenOlo = obj.getDynamicRealm().createObject("RealmUserToken", "olo");
                            tokenOlo.setString("value", olo);
                            userTokens.add(tokenOlo);
                        }
                        if(obj.hasField("galberiaAuthToken")) {
                            String galbeRia = obj.getString("galberiaAuthToken");
                            DynamicRealmObject tokenGalbeRia = obj.getDynamicRealm().createObject("RealmUserToken", "galberia");
                            tokenGalbeRia.setString("value", galbeRia);
                            userTokens.add(tokenGalbeRia);
                        }

                    }
                });

                // remove token fields
                if (userSchema.hasField("oloAuthToken")) {
                    userSchema.removeField("oloAuthToken");
                }
                if (userSchema.hasField("galberiaAuthToken")) {
                    userSchema.removeField("galberiaAuthToken");
                }
            }

            // Added outside the branch, so RealmCreditCard must exist by now, either from version
            // 26 or from the branch above.
            schema.get("RealmCreditCard")
                    .addField("expiration", String.class);

            oldVersion++;
        }

        if (oldVersion == 31) {
            // timeMode is added only if it is missing, so a schema that already has it passes
            // without change.
            if(!schema.get("RealmRecentOrder").hasField("timeMode")) {
                schema.get("RealmRecentOrder")
                        .addField("timeMode", String.class);
            }

            // Version 31 repeats the internalId key swap only when internalId is missing, so a
            // schema that went through version 29 keeps its existing random keys.
            RealmObjectSchema basketCustomFieldSchema = schema.get("RealmBasketCustomField");
            if (!basketCustomFieldSchema.hasField("internalId")) {
                basketCustomFieldSchema
                        .addField("internalId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("internalId", DateUtils.nextRandomLong());
                            }
                        })
                        .removePrimaryKey()
                        .addPrimaryKey("internalId");
            }

            oldVersion++;
        }

        if (oldVersion == 32) {
            // oldId is added only if missing; a present column keeps its data.
            if (!schema.get("RealmRecentOrder").hasField("oloId")) {
                schema.get("RealmRecentOrder")
                        .addField("oloId", String.class);
            }

            oldVersion++;
        }

        if (oldVersion == 33) {
            // utcOffset is an int column, so existing stores read 0.
            schema.get("RealmStore").addField("utcOffset", Integer.TYPE);

            oldVersion++;
        }

        if (oldVersion == 34) {
            // getFieldNames().contains performs the same presence check as hasField in other
            // steps.
            if (!schema.get("RealmRecentOrder").getFieldNames().contains("customerHandOffCharge")) {
                schema.get("RealmRecentOrder")
                        .addField("customerHandOffCharge", Double.TYPE);
            }

            oldVersion++;
        }

        if (oldVersion == 35) {
            // Both sign-up flags start false for every stored user.
            schema.get("RealmUser")
                    .addField("fbSignUp", Boolean.TYPE)
                    .addField("googleSignUp", Boolean.TYPE);
            oldVersion++;
        }

        if (oldVersion == 36) {
            // Both helpers copy rows into SDK model objects, clear the class, add a String primary
            // key and rebuild the rows on the realm passed in.
            migrateStoreAddresses(realm, schema);
            migrateOrderProducts(realm, schema);
            
            oldVersion++;
        }

        if (oldVersion == 37) {
            // Add external id to user
            schema.get("RealmUser")
                    .addField("externalId", String.class);

            // Add meta data columns
            if(!schema.get("RealmBaseRedeemable").hasField("metaData")) {
                schema.get("RealmBaseRedeemable").addField("metaData", String.class);
            }

            // Guarded like the other metaData columns, so Redeemable gets it only once.
            if(!schema.get("Redeemable").hasField("metaData")) {
                schema.get("Redeemable").addField("metaData", String.class);
            }

            // Convert Ints to Doubles
            if(schema.get("RealmLoyaltyTier").getFieldType("currencyEarned").equals(RealmFieldType.INTEGER)) {
                // The type check means the conversion runs only while the field is still an int,
                // so a schema that already holds a double is left alone; false marks a field that
                // is not a key.
                convertFieldToDouble(realm, "RealmLoyaltyTier", "currencyEarned", false);
            }

            RealmObjectSchema loyaltyAccountSchema = schema.get("RealmLoyaltyAccount");
            if(loyaltyAccountSchema.getFieldType("lifetimePoints").equals(RealmFieldType.INTEGER)) {
                convertFieldToDouble(realm, "RealmLoyaltyAccount", "lifetimePoints", false);
            }
            if (loyaltyAccountSchema.getFieldType("pendingPoints").equals(RealmFieldType.INTEGER)) {
                convertFieldToDouble(realm, "RealmLoyaltyAccount", "pendingPoints", false);
            }
            if (loyaltyAccountSchema.getFieldType("redeemablePoints").equals(RealmFieldType.INTEGER)) {
                convertFieldToDouble(realm, "RealmLoyaltyAccount", "redeemablePoints", false);
            }

            // RealmLoyaltyReward
            if(!schema.get("RealmLoyaltyReward").hasField("metaData")) {
                schema.get("RealmLoyaltyReward").addField("metaData", String.class);
            }

            // Add delivery address to RealmRecentOrder
            if(!schema.get("RealmRecentOrder").hasField("deliveryAddress")) {
                // deliveryAddress is a nullable link, so existing recent orders point at no
                // address.
                schema.get("RealmRecentOrder")
                        .addRealmObjectField("deliveryAddress", schema.get("RealmDeliveryAddress"));
            }

            // Add cross street to store
            if(!schema.get("RealmStore").hasField("crossStreet")) {
                schema.get("RealmStore")
                        .addField("crossStreet", String.class);
            }

            if(!schema.get("RealmStore").hasField("isAvailable")) {
                schema.get("RealmStore")
                        .addField("isAvailable", boolean.class);
            }

            if(!schema.get("RealmStore").hasField("availabilityMessage")) {
                schema.get("RealmStore")
                        .addField("availabilityMessage", String.class);
            }

            // Make basket custom field internal id primary key
            RealmObjectSchema basketCustomFieldSchema = schema.get("RealmBasketCustomField");
            // Third guarded copy of the internalId key swap; it does nothing once internalId
            // exists.
            if (!basketCustomFieldSchema.hasField("internalId")) {
                basketCustomFieldSchema
                        .addField("internalId", long.class)
                        .transform(new RealmObjectSchema.Function() {
                            @Override
                            public void apply(DynamicRealmObject obj) {
                                obj.setLong("internalId", DateUtils.nextRandomLong());
                            }
                        })
                        .removePrimaryKey()
                        .addPrimaryKey("internalId");
            }

            oldVersion++;
        }
        if (oldVersion == 38) {
            // Unlike the metaData columns in version 37, this one is added without a presence
            // check.
            schema.get("RealmLoyaltyRedeemableReward")
                    .addField("metaData", String.class);

            oldVersion++;
        }
        if (oldVersion == 39) {
            // Versions 39 through 43 add single columns; boolean ones start false and string ones
            // null.
            schema.get("RealmStore")
                    .addField("supportsDelivery", boolean.class);

            oldVersion++;
        }

        if(oldVersion == 40) {
            schema.get("RealmStore")
                    .addField("isAdvanceOnly", boolean.class);

            oldVersion++;
        }

        if(oldVersion == 41) {
            schema.get("RealmStore")
            .addField("drabeLioExtraRaw", String.class);
            oldVersion++;
        }

        if(oldVersion == 42) {
            schema.get("RealmStore")
                    .addField("storeName", String.class);
            oldVersion++;
        }

        if(oldVersion == 43) {
            schema.get("RealmStorePendingValueCard")
                    .addField("saveOnFile", boolean.class);
            schema.get("RealmStoreValueCard")
                    .addField("saveOnFile", boolean.class);
            oldVersion++;
        }

        if(oldVersion == 44) {
            // The RealmOrderFee fields use boxed Double and String with REQUIRED, which makes them
            // non-null columns. The orderFees list is then added to RealmOrderFee itself, pointing
            // at orderFeeSchema.
            RealmObjectSchema orderFeeSchema = schema.create("RealmOrderFee")
                    .addField("description", String.class, FieldAttribute.REQUIRED)
                    .addField("amount", Double.class, FieldAttribute.REQUIRED)
                    .addField("note", String.class, FieldAttribute.REQUIRED);

            schema.get("RealmOrderFee").addRealmListField("orderFees", orderFeeSchema);

            oldVersion++;
        }

        if(oldVersion == 45) {
            // Versions 45 through 48 each add one RealmStore column with no data change.
            schema.get("RealmStore")
                    .addField("supportsPickup", boolean.class);
            oldVersion++;
        }

        if(oldVersion == 46) {
            schema.get("RealmStore")
                    .addField("supportsDineIn", boolean.class);
            oldVersion++;
        }

        if(oldVersion == 47) {
            schema.get("RealmStore")
                    .addField("supportsGooglePay", boolean.class);
            oldVersion++;
        }

        if(oldVersion == 48) {
            schema.get("RealmStore")
                    .addField("mobileUrl", String.class);
            oldVersion++;
        }

        if (oldVersion == 49) {
            // Same shape as version 44: RealmDiscount gets two required columns and then a list
            // field on itself that points at its own schema.
            RealmObjectSchema discount = schema.create("RealmDiscount")
                    .addField("description", String.class, FieldAttribute.REQUIRED)
                    .addField("amount", Double.class, FieldAttribute.REQUIRED);
            schema.get("RealmDiscount").addRealmListField("orderDiscounts", discount);
            oldVersion++;
        }

        if (oldVersion == 50) {
            // isRewardsApplied starts false for every stored recent order.
            schema.get("RealmRecentOrder")
                    .addField("isRewardsApplied", Boolean.TYPE);
            oldVersion++;
        }

        if (oldVersion == 51) {
            // suggestedTipPercentage is added only if missing and starts at 0.
            if(!schema.get("RealmStore").hasField("suggestedTipPercentage")) {
                schema.get("RealmStore")
                        .addField("suggestedTipPercentage", int.class);
            }
            oldVersion++;
        }

        if (oldVersion == 52) {
            // id is a long column, so existing order products read 0; migrateOrderProducts falls
            // back to 0 as well when the column is absent.
            schema.get("RealmOrderProduct")
                    .addField("id", long.class);
            oldVersion++;
        }

        // From here the tests use <=, so any lower value still in oldVersion enters the step.
        // oldVersion is bumped only when RealmOrderChoice exists; without that class the following
        // steps still match through <=.
        if (oldVersion <= 53) {
            if(schema.get("RealmOrderChoice") != null) {
                if (!schema.get("RealmOrderChoice").hasField("id")) {
                    schema.get("RealmOrderChoice")
                            .addField("id", long.class);
                }
                if (!schema.get("RealmOrderChoice").hasField("chainChoiceId")) {
                    schema.get("RealmOrderChoice")
                            .addField("chainChoiceId", long.class);
                }
                oldVersion++;
            }
        }

        // Same pattern as version 53: optionId is added when missing, and the bump depends only on
        // RealmOrderChoice existing.
        if (oldVersion <= 54) {
            if(schema.get("RealmOrderChoice") != null) {
                if (!schema.get("RealmOrderChoice").hasField("optionId")) {
                    schema.get("RealmOrderChoice")
                            .addField("optionId", long.class);
                }
                oldVersion++;
            }
        }

        // Here the bump sits inside the hasField check, so it happens only when mobileImagePath
        // was just added; the <= test of the next step matches either way.
        if (oldVersion <= 55) {
            if(schema.get("RealmOrderProduct") != null) {
                if (!schema.get("RealmOrderProduct").hasField("mobileImagePath")) {
                    schema.get("RealmOrderProduct")
                            .addField("mobileImagePath", String.class);
                    oldVersion++;
                }
            }
        }

        if(oldVersion <= 56) {
            // disabled is added without a presence check, while chainProductId is added only if
            // missing.
            schema.get("RealmOrderProduct")
                    .addField("disabled", Boolean.TYPE);
            if (!schema.get("RealmOrderProduct").hasField("chainProductId")) {
                schema.get("RealmOrderProduct")
                        .addField("chainProductId", long.class);
            }
            oldVersion++;
        }

        if (oldVersion <= 57) {
            // supportsDriveThru is added only if missing and starts false.
            if (!schema.get("RealmStore").hasField("supportsDriveThru")) {
                schema.get("RealmStore")
                        .addField("supportsDriveThru", boolean.class);
            }
            oldVersion++;
        }

        if(oldVersion <= 58) {
            // The last step adds customPassthroughData when it is missing and leaves oldVersion
            // unchanged, since no step follows.
            if(schema.get("RealmOrderProduct") != null) {
                if (!schema.get("RealmOrderProduct").hasField("customPassthroughData")) {
                    schema.get("RealmOrderProduct")
                            .addField("customPassthroughData", String.class);
                }
            }
        }
    }

    /**
     * Gives RealmAddress a String primary key, storeAddressId, built from street plus city, so
     * that stores at the same street and city share one address row. All rows are first read into
     * Store objects, because every RealmAddress is deleted before the key is added.
     */
    private void migrateStoreAddresses(DynamicRealm realm, RealmSchema schema) {
        RealmResults<DynamicRealmObject> realmStores = realm.where("RealmStore").findAll();
        List<Store> storeObjects = new ArrayList<Store>();

        for (DynamicRealmObject rs : realmStores) {
            // The linked address row supplies the six strings that go into an SDK Address.
            DynamicRealmObject realmAddress = rs.getObject("address");
            Store storeEntity = new Store();
            // storeId is read as an int and used later to find the same store again after the
            // addresses are cleared.
            storeEntity.setStoreId(rs.getInt("storeId"));
            storeEntity.setAddress(new Address(
                realmAddress.getString("street"),
                realmAddress.getString("street2"),
                realmAddress.getString("city"),
                realmAddress.getString("state"),
                realmAddress.getString("zip"),
                realmAddress.getString("country")
            ));
            storeObjects.add(storeEntity);
        }

        // Existing addresses are removed first because a new String key column would hold null in
        // every row, while a key needs unique values.
        realm.where("RealmAddress").findAll().deleteAllFromRealm();
        schema.get("RealmAddress")
            .addField("storeAddressId", String.class, FieldAttribute.PRIMARY_KEY);

        for (Store storeEntity : storeObjects) {
            // Looks the store up again by storeId after the deletion instead of reusing the result
            // rows read earlier.
            DynamicRealmObject realmStore = realm.where("RealmStore").equalTo("storeId", storeEntity.getStoreId()).findFirst();

            Address addressEntity = storeEntity.getAddress();

            // Key example: street "12 Main St" and city "Springfield" give "12 Main
            // StSpringfield"; a second store with the same street and city finds that row and
            // links to it.
            DynamicRealmObject realmAddress = realm.where("RealmAddress").equalTo("storeAddressId",
                addressEntity.getStreet() + addressEntity.getCity()).findFirst();

            // A new row is created only when no row has this key yet, so a repeated street and
            // city never asks createObject for an existing key.
            if (realmAddress == null) {
                realmAddress = realm.createObject("RealmAddress", addressEntity.getStreet() + addressEntity.getCity());
                realmAddress.setString("street", addressEntity.getStreet());
                realmAddress.setString("street2", addressEntity.getStreet2());
                realmAddress.setString("city", addressEntity.getCity());
                realmAddress.setString("state", addressEntity.getState());
                realmAddress.setString("zip", addressEntity.getZip());
                realmAddress.setString("country", addressEntity.getCountry());
            }

            // Relinks the store to its rebuilt or shared address.
            realmStore.setObject("address", realmAddress);
        }
    }

    /**
     * Gives RealmOrderProduct and RealmOrderChoice String primary keys. It reads every product
     * into OrderProduct models and merges equal ones. It records which merged product each recent
     * order held. It then deletes all products and choices, adds the keys, creates one row per
     * merged product and per distinct choice, and relinks the orders.
     */
    private void migrateOrderProducts(DynamicRealm realm, RealmSchema schema) {
        // get all original productData
        RealmResults<DynamicRealmObject> productData = realm.where("RealmOrderProduct").findAll();
        ArrayList<OrderProduct> productObjects = new ArrayList<>();
        // position in productObjects of each row of productData
        List<Integer> productIndexes = new ArrayList<>();

        // for each productData, get all its choices

        for (DynamicRealmObject rs : productData) {
            // id and disabled are read only if the stored schema has them; otherwise they become 0
            // and false.
            ArrayList<OrderChoice> choices = new ArrayList<>();

            // append all choices for product
            for (DynamicRealmObject choice : rs.getList("choices")) {
                // Choices are copied by name and quantity only.
                choices.add(new OrderChoice(choice.getString("name"), choice.getInt("quantity")));
            }

            // add product if it isn't already there
            OrderProduct workingProduct = new OrderProduct(
                    rs.hasField("id") ? rs.getLong("id") : 0L,
                    rs.getString("name"),
                    rs.getInt("quantity"),
                    rs.getDouble("totalCost"),
                    rs.getString("specialInstructions"),
                    choices,
                    rs.hasField("disabled") && rs.getBoolean("disabled"));

            // contains and indexOf use OrderProduct's equals, so rows that compare equal collapse
            // into one entry, and productIndexes keeps each row's entry position in productData
            // order. Example: rows A, B, A2, with A2 equal to A, give productObjects [A, B] and
            // productIndexes [0, 1, 0].
            if (!productObjects.contains(workingProduct)) {
                productObjects.add(workingProduct);
            }
            productIndexes.add(productObjects.indexOf(workingProduct));
        }
        // remember which products each recent order held, so they can be linked again
        HashMap<String, List<Integer>> orderProductIndexes = new HashMap<>();
        // This runs before the deletion. productData.indexOf maps each linked product to its row
        // position, and productIndexes then maps that to the merged entry, keyed by orderId.
        for (DynamicRealmObject order : realm.where("RealmRecentOrder").findAll()) {
            List<Integer> indexes = new ArrayList<>();
            for (DynamicRealmObject product : order.getList("orderProducts")) {
                indexes.add(productIndexes.get(productData.indexOf(product)));
            }
            orderProductIndexes.put(order.getString("orderId"), indexes);
        }
        // clear old product data
        productData.deleteAllFromRealm();
        // Choices are cleared too. Both classes get their key columns only while empty, since
        // existing rows would all hold null in a new String key.
        realm.where("RealmOrderChoice").findAll().deleteAllFromRealm();
        schema.get("RealmOrderChoice")
                .addField("orderChoiceId", String.class, FieldAttribute.PRIMARY_KEY);
        schema.get("RealmOrderProduct")
                .addField("orderProductId", String.class, FieldAttribute.PRIMARY_KEY);

        // choiceHashMap lets every product with the same choice name and quantity link one shared
        // RealmOrderChoice row.
        HashMap<String, DynamicRealmObject> choiceHashMap = new HashMap<>();
        List<DynamicRealmObject> newProducts = new ArrayList<>();
        // create all writable objects from products, including choices
        for (OrderProduct workingProduct : productObjects) {
            DynamicRealmObject newProduct;

            // get new product object
            String cartKey = OrderProductRecord.buildCartKey(workingProduct);
            // Each merged product is created with OrderProductRecord.buildCartKey as its key.
            // newProducts is filled in the same order as productObjects, so the saved positions
            // still select the matching row.
            newProduct = realm.createObject("RealmOrderProduct", cartKey);
            newProducts.add(newProduct);

            newProduct.setString("name", workingProduct.getName());

            newProduct.setInt("quantity", workingProduct.quantity);
            newProduct.setDouble("totalCost", workingProduct.totalCost);
            newProduct.setString("specialInstructions", workingProduct.specialInstructions);

            // create a default new choices
            RealmList<DynamicRealmObject> choices = new RealmList<>();

            // process choices
            for (OrderChoice choice : workingProduct.choices) {
                // choiceId is the name followed by the quantity, so "Cheese" with 2 gives
                // "Cheese2"; a hit in the map reuses the row instead of creating a second one with
                // that key.
                String choiceId = choice.name + String.valueOf(choice.quantity);
                DynamicRealmObject newChoice = choiceHashMap.get(choiceId);

                if (newChoice == null) {
                    newChoice = realm.createObject("RealmOrderChoice", choiceId);

                    newChoice.setString("name", choice.name);
                    newChoice.setInt("quantity", choice.quantity);

                    choiceHashMap.put(choiceId, newChoice);
                }

                choices.add(newChoice);
            }

            // setList replaces the new product's empty choices list with the built one.
            newProduct.setList("choices", choices);
        }

        // link the rebuilt products back into the recent orders that held them
        for (DynamicRealmObject order : realm.where("RealmRecentOrder").findAll()) {
            // An order with no saved entry gets no products. With the example above, an order that
            // held rows A and A2 saved [0, 0] and is relinked to newProducts[0] twice.
            List<Integer> indexes = orderProductIndexes.get(order.getString("orderId"));
            if (indexes != null) {
                RealmList<DynamicRealmObject> orderProducts = order.getList("orderProducts");
                for (Integer index : indexes) {
                    orderProducts.add(newProducts.get(index));
                }
            }
        }
    }

    /**
     * Converts an int field of realmClassName to double and keeps its name. When isPrimaryKey
     * is true, the new field is made the primary key again, because dropping the old field dropped
     * its key.
     */
    public void convertFieldToDouble(DynamicRealm realm, String realmClassName, final String fieldName, boolean isPrimaryKey) {
        RealmObjectSchema realmClass = realm.getSchema().get(realmClassName);

        realmClass.addField("tmp", Double.TYPE);
        realmClass.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                // getInt reads the old value, and any int fits a double exactly, so 7 becomes 7.0.
                obj.setDouble("tmp", obj.getInt(fieldName));
            }
        });

        // Removing the original column frees its name for the rename below.
        realmClass.removeField(fieldName);

        if(isPrimaryKey) {
            // The key is added only after the rename, on the field under its final name; the
            // copied values stay as distinct as the old ints were.
            realmClass.renameField("tmp", fieldName).addPrimaryKey(fieldName);
        } else {
            realmClass.renameField("tmp", fieldName);
        }
    }

    /**
     * Same swap as convertFieldToDouble, but into a long column: each int is copied unchanged, so
     * 42 becomes 42L, and when isPrimaryKey is true the renamed field is made the key again. The
     * class must not already have a field named tmp.
     */
    public void convertFieldToLong(DynamicRealm realm, String realmClassName, final String fieldName, boolean isPrimaryKey) {
        RealmObjectSchema realmClass = realm.getSchema().get(realmClassName);

        realmClass.addField("tmp", Long.TYPE);
        realmClass.transform(new RealmObjectSchema.Function() {
            @Override
            public void apply(DynamicRealmObject obj) {
                // Widening an int to long never loses a value, so key values stay distinct.
                obj.setLong("tmp", obj.getInt(fieldName));
            }
        });

        realmClass.removeField(fieldName);

        // Without re-adding the key, the field would stay an ordinary column, because the key was
        // dropped along with the old field.
        if(isPrimaryKey) {
            realmClass.renameField("tmp", fieldName).addPrimaryKey(fieldName);
        } else {
            realmClass.renameField("tmp", fieldName);
        }
    }

    @Override
    public int hashCode() {
        // A constant hash, together with an equals that is true for any instance, makes every
        // StoreRealmMigration equal, so Realm configurations built with separate instances compare
        // equal.
        return 37;
    }

    @Override
    public boolean equals(Object o) {
        // Any other StoreRealmMigration counts as equal, since the class holds no state to
        // compare.
        return o instanceof StoreRealmMigration;
    }
}
