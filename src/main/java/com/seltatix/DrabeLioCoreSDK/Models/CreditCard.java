/*
 * Holds one payment card's number, expiry, holder name, billing address, amounts and flags, with
 * getters and setters that the Parcelable wrapper uses. Two cards compare equal when number and
 * account id match, and hashCode is built from the same two values. The card type can be derived
 * from the number by three anchored patterns, and a nonzero account id marks a card as linked to a
 * saved account.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class CreditCard {

	/**
	 * Account id 0 means the card is not linked to a saved account; isSavedCard tests against it.
	 */
	private static final int 		CreditCardNoAccount = 0;

	/**
	 * Strings default to empty rather than null, so getters on a freshly constructed card return
	 * empty strings.
	 */
	private String 					token = "";
	private String 					cardNumber = ""; 		//credit card number
	private String 					cardSuffix = "";
	private String 					cardType = "";
	private int 					expiryyear = 0;
	private int						expirymonth = 0;
	private String 					expiration = "";
	private String 					cvv = "";
	private String 					zip = "";
	private long		  			accountId = CreditCardNoAccount; 			//used to link to saved credit card in user account.
	private String 					description = "";
	private boolean 				saveOnFile = false;
	private double 					amount = 0.0;
	private double 					tip = 0.0;
	private String					firstName = "";
	private String					lastName = "";
	private String					address1 = "";
	private String					address2 = "";
	private String					city = "";
	private String					state = "";

	private boolean 				isDefault = false;
	private boolean					isSelected = false;
	
	/**
	 * Anchored at both ends, so the whole number must match: a 4 followed by 2 to 12 digits and
	 * optionally 3 more, giving 3 to 16 digits in all; a 4 followed by fifteen digits matches as 1
	 * + 12 + 3.
	 */
	private static final Pattern 	mPatternVisa = Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$");
	/**
	 * A 2 or 5, then a digit from 1 to 7, then 1 to 14 digits, giving 3 to 16 digits; a number
	 * starting 50 fails on its second digit.
	 */
	private static final Pattern 	mPatternMasterCard = Pattern.compile("^[25][1-7][0-9]{1,14}$");
	/**
	 * A 3, then 4 or 7, then 1 to 13 digits, giving 3 to 15 digits.
	 */
	private static final Pattern 	mPatternAmex = Pattern.compile("^3[47][0-9]{1,13}$");


	@Override
	public boolean equals(Object o) {
		boolean equal = false;
		
		//credit card is equal if card number and account id are equal
		if(o instanceof CreditCard){
			CreditCard compare = (CreditCard)o;
			if(compare.cardNumber.equals(this.cardNumber) && compare.accountId == this.accountId)
				equal = true;
			
		}
		
		return equal;
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal cards hash alike; the long account id is
		// folded to an int by XOR-ing its high and low 32 bits.
		int result = cardNumber == null ? 0 : cardNumber.hashCode();
		result = 31 * result + (int)(accountId ^ (accountId >>> 32));
		return result;
	}

    public CreditCard(){}

	public String getCardType(){
	    return this.cardType;
    }

	public void setDescription(String description){
	    this.description = description;
    }

    /**
     * Overwrites cardType with what the current number implies, which is an empty string when no
     * pattern matches.
     */
    public void updateCardType(){
	    setCardType(getCardType(getCardnumber()));
    }

    public static String getCardType(String cardNumber){
        String cardType = "";

        // The patterns need different first digits (4, 2 or 5, 3), so at most one can match and
        // the order of checks does not change the result; spaces or dashes in the number make all
        // three fail.
        if(mPatternVisa.matcher(cardNumber).find())
            cardType = "Visa";
        else if(mPatternMasterCard.matcher(cardNumber).find())
            cardType = "Mastercard";
        else if(mPatternAmex.matcher(cardNumber).find())
            cardType = "Amex";

        return cardType;

    }

    /**
     * Formats with String.format using the default locale, then stores the result through the
     * one-argument setter.
     */
    public void setDescription(String format, Object... args){
	    setDescription(String.format(format, args));
    }

	public long getAccountId() {
		return accountId;
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public double getAmount() {
		return amount;
	}

	public String getCardSuffix() {
		return cardSuffix;
	}

	public String getCardnumber() {
		return cardNumber;
	}

	public String getCity() {
		return city;
	}

	public String getCvv() {
		return cvv;
	}

	public String getDescription() {
		return description;
	}

	public String getExpiration() {
		return expiration;
	}


	public int getExpirymonth() {
		return expirymonth;
	}

	public int getExpiryyear() {
		return expiryyear;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public boolean getSaveOnFile() {
		return saveOnFile;
	}

	public String getState() {
		return state;
	}

	public double getTip() {
		return tip;
	}

	public String getToken() {
		return token;
	}

	public String getZip() {
		return zip;
	}

	public boolean isDefault() {
		return isDefault;
	}

	public boolean isSavedCard() {
		return accountId != CreditCardNoAccount;
	}

	public boolean isSelected() {
		return isSelected;
	}


	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}


	public void setAddress1(String address1) {
		this.address1 = address1;
	}


	public void setAddress2(String address2) {
		this.address2 = address2;
	}


	public void setAmount(double amount) {
		this.amount = amount;
	}


	public void setCardSuffix(String cardSuffix) {
		this.cardSuffix = cardSuffix;
	}


	public void setCardType(String cardType) {
		this.cardType = cardType;
	}


	public void setCardnumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCvv(String cvv) {
		this.cvv = cvv;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public void setExpirymonth(int expirymonth) {
		this.expirymonth = expirymonth;
	}

	public void setExpiryyear(int expiryyear) {
		this.expiryyear = expiryyear;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setSaveOnFile(boolean saveOnFile) {
		this.saveOnFile = saveOnFile;
	}

	public void setSelected(boolean selected) {
		this.isSelected = selected;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTip(double tip) {
		this.tip = tip;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}
}
