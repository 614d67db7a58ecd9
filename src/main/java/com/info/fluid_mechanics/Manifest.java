/*
 * Declares the name of a custom C2D_MESSAGE permission as a string constant.
 */
package com.info.fluid_mechanics;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.info.nuclear_engineering.permission.C2D_MESSAGE";
    }
}
