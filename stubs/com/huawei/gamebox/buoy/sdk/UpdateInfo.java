// Stand-in for Huawei's game buoy SDK: the result of an update check (never made by the stand-in).
package com.huawei.gamebox.buoy.sdk;

public class UpdateInfo {
}
