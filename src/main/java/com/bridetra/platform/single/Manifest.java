/*
 * Exposes one permission name as a compile-time string constant, nested under a permission holder
 * class.
 */
package com.bridetra.platform.single;

public final class Manifest {
    public static final class permission {
        public static final String baidu = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.pridarel.gouji.baidu";
    }
}
