/*
 * Exposes one permission name as a compile-time string constant, nested under a permission holder
 * class.
 */
package com.getui.library;

public final class Manifest {

    public static final class permission {
        public static final String baidu = "getui.permission.GetuiService.pridarel.gouji.baidu";
    }
}
