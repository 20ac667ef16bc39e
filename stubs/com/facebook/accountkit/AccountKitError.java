/*
 * Only two error types exist here; AccountKit's Type has more.
 */
package com.facebook.accountkit;

// Stand-in for AccountKit's AccountKitError
public class AccountKitError {
    public enum Type {
        ARGUMENT_ERROR("Invalid phone number"),
        LOGIN_INVALIDATED("No user is logged in");

        private final String message;

        Type(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private final Type errorType;

    public AccountKitError(Type errorType) {
        this.errorType = errorType;
    }

    public Type getErrorType() {
        return errorType;
    }
}
