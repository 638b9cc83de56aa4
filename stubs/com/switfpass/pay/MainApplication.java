// Stand-in for the Swiftpass payment SDK (a billing service, not rebuilt): the trade type the app names.
package com.switfpass.pay;

public class MainApplication {
    public static final String WX_APP_TYPE = "wechat.app";
}
