/*
 * Unlike AccountKit's Account, this carries no id or email, only the phone number.
 */
package com.facebook.accountkit;

// Stand-in for AccountKit's Account
public class Account {
    private final PhoneNumber phoneNumber;

    public Account(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }
}
