/*
 * Holds one string, not AccountKit's country code and number pair.
 */
package com.facebook.accountkit;

// Stand-in for AccountKit's PhoneNumber
public class PhoneNumber {
    private final String number;

    public PhoneNumber(String number) {
        this.number = number;
    }

    @Override
    public String toString() {
        return number;
    }
}
