package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;

import app.core.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loyalty reward, as listed by the qualifying-rewards call and in a basket's "appliedrewards".
 * Only "reference" is required; every other key is optional and leaves 0 or null.
 */
public class RewardJson {
    public long rewardId;
    public long membershipId;
    public String reference;
    public String externalReference;
    public String label;
    public String name;
    public String type;
    public String imageUrl;
    public String metaData;
    public double amount;
    public int quantity;
    public int quantityAvailable;

    public RewardJson(JSONObject json) throws JSONException {
        reference = json.getString("reference");
        if (!json.isNull("rewardid")) rewardId = JsonUtils.getLong(json, "rewardid");
        if (!json.isNull("membershipid")) membershipId = JsonUtils.getLong(json, "membershipid");
        if (!json.isNull("externalreference")) externalReference = json.getString("externalreference");
        if (!json.isNull("label")) label = json.getString("label");
        // A reward without its own name shows its label.
        name = json.isNull("name") ? label : json.getString("name");
        if (!json.isNull("type")) type = json.getString("type");
        if (!json.isNull("imageurl")) imageUrl = json.getString("imageurl");
        if (!json.isNull("metadata")) metaData = json.getString("metadata");
        if (!json.isNull("amount")) amount = json.getDouble("amount");
        if (!json.isNull("quantity")) quantity = json.getInt("quantity");
        if (!json.isNull("quantityavailable")) quantityAvailable = json.getInt("quantityavailable");
    }

    public LoyaltyReward toLoyaltyReward() {
        LoyaltyReward reward = new LoyaltyReward();
        reward.rewardId = rewardId;
        reward.membershipId = membershipId;
        reward.reference = reference;
        reward.externalReference = externalReference;
        reward.label = label;
        reward.name = name;
        reward.type = type;
        reward.imageUrl = imageUrl;
        reward.metaData = metaData;
        reward.amount = amount;
        reward.quantity = quantity;
        reward.quantityAvailable = quantityAvailable;
        return reward;
    }
}
