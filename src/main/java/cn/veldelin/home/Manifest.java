/*
 * Exposes a fully qualified permission name as a compile-time string constant.
 */
package cn.veldelin.home;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE = "cn.veldelin.home.permission.JPUSH_MESSAGE";
    }
}
