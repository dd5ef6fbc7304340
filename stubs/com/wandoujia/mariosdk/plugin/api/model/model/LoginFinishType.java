// Stand-in for Wandoujia's game SDK: how a login ended.
package com.wandoujia.mariosdk.plugin.api.model.model;

public enum LoginFinishType {
    LOGIN, CANCEL
}
