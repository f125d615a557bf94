/*
 * Parses one stored billing account from JSON and converts it into the SDK's BillingAccount,
 * CreditCard or StoreValueCard models, or serves it directly as a StoredPaymentMethod. The nested
 * balance is optional and may stay null, so the conversions that carry a balance copy it only when
 * present. The card-type string drives getDetails, and the expiration string drives getExpiryDate.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.BillingAccount;
import com.seltatix.DrabeLioCoreSDK.Models.CreditCard;
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard;

import app.drabelio.model.CardBrandType;
import app.drabelio.model.StoredPaymentMethod;
import app.model.CardType;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class BillingAccountData implements StoredPaymentMethod {
	private long accountId;
	private String accountType;
	private String cardType;
	private String cardSuffix;
	private String description;
	private String expiration;
	private AccountBalance balance;

	public BillingAccountData(JSONObject obj) throws JSONException {
		accountId = JsonUtils.getLong(obj, "accountid");
		accountType = obj.getString("accounttype");
		cardType = obj.getString("cardtype");
		cardSuffix = obj.getString("cardsuffix");
		description = obj.getString("description");
		expiration = obj.getString("expiration");
		// An absent or JSON-null balance leaves the field null instead of throwing.
		if (!obj.isNull("balance")) balance = new AccountBalance(obj.getJSONObject("balance"));
	}

	public long getAccountId() {
		return accountId;
	}

	public String getAccountType() {
		return accountType;
	}

	public String getCardSuffix() {
		return cardSuffix;
	}

	public AccountBalance getBalance() {
		return balance;
	}

	public StoredPaymentMethod asPaymentSource() {
		return this;
	}

	public void setBalance(AccountBalance balance) {
		this.balance = balance;
	}

	public BillingAccount toBillingAccount() {
		BillingAccount billingAccount = new BillingAccount();
		billingAccount.accountId = accountId;
		billingAccount.accountType = accountType;
		billingAccount.cardType = cardType;
		billingAccount.cardSuffix = cardSuffix;
		billingAccount.description = description;
		billingAccount.expiration = expiration;
		// Without a balance the SDK field keeps whatever BillingAccount initialises it to.
		if (balance != null) billingAccount.balance = balance.balance;
		return billingAccount;
	}

	public CreditCard toCreditCard() {
		CreditCard creditCard = new CreditCard();
		creditCard.setAccountId(accountId);
		creditCard.setCardSuffix(cardSuffix);
		creditCard.setCardType(cardType);
		creditCard.setDescription(description);
		creditCard.setExpiration(expiration);
		return creditCard;
	}

	@Override
	public String getId() {
		// The numeric account id becomes the string id, so 1234 gives "1234".
		return Long.toString(accountId);
	}

	@Override
	public org.joda.time.LocalDate getExpiryDate() {

		// Expiration is parsed as year-month, so the resulting date lands on the first day of that
		// month; a null expiration falls back to today, and a value in any other format makes
		// parse throw.
		return expiration != null ? org.joda.time.LocalDate.parse(expiration, org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM")) : org.joda.time.LocalDate.now();
	}

	@Override
	public CardBrandType getDetails() {
		// Card names match ignoring case, so "VISA" and "Visa" both give VISA; any name not
		// listed, such as "jcb", gives UNKNOWN.
		if (cardType.equalsIgnoreCase("visa")) {
			return CardType.VISA;
		}
		if (cardType.equalsIgnoreCase("mastercard")) {
			return CardType.MASTER;
		}
		if (cardType.equalsIgnoreCase("amex")) {
			return CardType.AMEX;
		}
		if (cardType.equalsIgnoreCase("discover")) {
			return CardType.DISCOVER;
		}
		return CardType.UNKNOWN;
	}

	@Override
	public String getType() {
		return cardSuffix;
	}

	public StoreValueCard toStoreValueCard() {
		StoreValueCard storeValueCard = new StoreValueCard();
		storeValueCard.setAccountId(accountId);
		storeValueCard.setCardName(description);
		storeValueCard.setSuffix(cardSuffix);
		// Only the numeric balance is copied; its message and success flag are dropped.
		if (balance != null) storeValueCard.setBalance(balance.balance);
		return storeValueCard;
	}
}
