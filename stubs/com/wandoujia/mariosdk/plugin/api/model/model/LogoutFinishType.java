// Stand-in for Wandoujia's game SDK: how a logout ended.
package com.wandoujia.mariosdk.plugin.api.model.model;

public enum LogoutFinishType {
    LOGOUT
}
