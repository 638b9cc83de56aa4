/*
 * Holds the C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.tallevia.youwei;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.sytenex.farm.permission.C2D_MESSAGE";
    }
}
