/*
 * Holds the app's JPush message permission name as a compile-time string constant.
 */
package com.symetec.silkroad;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.symetec.silkroad.permission.JPUSH_MESSAGE";
    }
}
