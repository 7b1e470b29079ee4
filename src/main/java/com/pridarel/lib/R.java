package com.pridarel.lib;

public final class R {
/**
 * string
 */
    public static final class string {
                                            /**
         * @string/app_name
         */
        public static final int app_name = 0x7f080000;
    }
    public static final class drawable {
                                            /**
         * @drawable/yw_1222_0335
         */
        public static final int yw_1222_0335=0x7f020320;
                                            /**
         * @drawable/yw_1222_0335_mwua
         */
        public static final int yw_1222_0335_mwua=0x7f020321;
    }

}
