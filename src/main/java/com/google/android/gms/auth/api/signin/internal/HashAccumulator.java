/*
 * Builds a hash the way List.hashCode does: it starts at 1, then for each added value multiplies
 * by 31 and adds that value's hash, where null counts as 0, true as 1 and false as 0. Adding null
 * and then true gives (31*1+0)*31+1 = 962.
 */
package com.google.android.gms.auth.api.signin.internal;

public class HashAccumulator {
    private static int prime = 31;
    private int hash = 1;

    public HashAccumulator addObject(Object obj) {
        this.hash = (prime * this.hash) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    public final HashAccumulator addBoolean(boolean value) {
        this.hash = (prime * this.hash) + (value ? 1 : 0);
        return this;
    }

    public int hash() {
        return this.hash;
    }
}
