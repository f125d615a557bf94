/*
 * Parses a billing scheme, its capability flags, its stored accounts and its name/value settings
 * from JSON, then builds the SDK's BillingScheme from them. The account and setting arrays are
 * always non-null after construction, so toBillingScheme can loop over them. Each account and
 * setting is converted by its own class.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BillingAccount;
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme;
import com.seltatix.DrabeLioCoreSDK.Models.BillingSetting;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class BillingSchemeData {
	public long id;
	public String name;
	public String type;
	public boolean supportsFullAddressCollection;
	public boolean supportsSaveOnFile;
	public boolean supportsTokens;
	public boolean supportsOloPay;
	public BillingAccountData[] accounts;
	public BillingSettingData[] billingSettings;

	public BillingSchemeData(JSONObject json) throws JSONException {
		id = JsonUtils.getLong(json, "id");
		name = json.getString("name");
		type = json.getString("type");
		// optBoolean yields false for a missing or non-boolean flag, so an absent flag reads as
		// unsupported.
		supportsFullAddressCollection = json.optBoolean("supportsfulladdresscollection");

		supportsSaveOnFile = json.optBoolean("supportssaveonfile");
		supportsTokens = json.optBoolean("supportstokens");
		supportsOloPay = json.optBoolean("supportsolopay");

		// A missing accounts array becomes an empty array rather than null; a malformed entry
		// still throws from BillingAccountData.
		JSONArray accountsArr = json.optJSONArray("accounts");
		if (accountsArr != null) {
			accounts = new BillingAccountData[accountsArr.length()];
			for (int i = 0; i < accountsArr.length(); i++) {
				accounts[i] = new BillingAccountData(accountsArr.getJSONObject(i));
			}
		} else
			accounts = new BillingAccountData[0];

		JSONArray billingSettingsJsonArray = json.optJSONArray("billingsettings");
		if (billingSettingsJsonArray != null) {
			billingSettings = new BillingSettingData[billingSettingsJsonArray.length()];
			for (int i = 0; i < billingSettingsJsonArray.length(); i++) {
				billingSettings[i] = new BillingSettingData(billingSettingsJsonArray.getJSONObject(i));
			}
		} else
			billingSettings = new BillingSettingData[0];
	}

	public BillingScheme toBillingScheme() {
		BillingScheme billingScheme = new BillingScheme();
		billingScheme.billingSchemeId = id;
		billingScheme.name = name;
		billingScheme.type = type;
		billingScheme.supportsfulladdressverification = supportsFullAddressCollection;
		billingScheme.supportsSaveOnFile = supportsSaveOnFile;
		billingScheme.supportsTokens = supportsTokens;
		billingScheme.supportsOloPay = supportsOloPay;
		// Zero accounts leave billingScheme.accounts as BillingScheme sets it by default, whereas
		// zero settings still produce a zero-length billingSetting array below.
		if (accounts != null && accounts.length > 0) {
			billingScheme.accounts = new BillingAccount[accounts.length];
			for (int i = 0; i < accounts.length; i++) {
				billingScheme.accounts[i] = accounts[i].toBillingAccount();
			}
		}
		if (billingSettings != null) {
			billingScheme.billingSetting = new BillingSetting[billingSettings.length];
			for (int i = 0; i < billingSettings.length; i++) {
				// Each setting keeps its position, so setting i of the JSON becomes entry i.
				billingScheme.billingSetting[i] = billingSettings[i].toBillingSetting();
			}
		}
		return billingScheme;
	}
}
