package com.facebook.accountkit.ui;

import java.io.Serializable;

// Stand-in for AccountKit's login screen configuration
public class AccountKitConfiguration implements Serializable {
    private final LoginType loginType;
    private final AccountKitActivity.ResponseType responseType;
    private final boolean receiveSMS;

    AccountKitConfiguration(LoginType loginType, AccountKitActivity.ResponseType responseType, boolean receiveSMS) {
        this.loginType = loginType;
        this.responseType = responseType;
        this.receiveSMS = receiveSMS;
    }

    public static class AccountKitConfigurationBuilder {
        private final LoginType loginType;
        private final AccountKitActivity.ResponseType responseType;
        private boolean receiveSMS;

        public AccountKitConfigurationBuilder(LoginType loginType, AccountKitActivity.ResponseType responseType) {
            this.loginType = loginType;
            this.responseType = responseType;
        }

        public AccountKitConfigurationBuilder setReceiveSMS(boolean receiveSMS) {
            this.receiveSMS = receiveSMS;
            return this;
        }

        /**
         * No code reads the values stored in this configuration, so the login screen stub ignores
         * every option set here.
         */
        public AccountKitConfiguration build() {
            return new AccountKitConfiguration(loginType, responseType, receiveSMS);
        }
    }
}
