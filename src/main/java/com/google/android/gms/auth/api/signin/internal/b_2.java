package com.google.android.gms.auth.api.signin.internal;

public class b_2 {
    private static int aPG = 31;
    private int aPH = 1;

    public b_2 aI(Object obj) {
        this.aPH = (aPG * this.aPH) + (obj == null ? 0 : obj.hashCode());
        return this;
    }

    public final b_2 bj(boolean value) {
        this.aPH = (aPG * this.aPH) + (value ? 1 : 0);
        return this;
    }

    public int Bk() {
        return this.aPH;
    }
}
