// Stand-in for the FN SDK's platform config: the ids a packaged game carries.
package com.ssjj.fnsdk.platform;

public class FNConfig {
    public static String fn_platformId = "1";
    public static String fn_gameId = "1001";
    public static String fn_platformTag = "4399";
}
