// Stand-in for the FN SDK's user entity: the account a login answers with.
package com.ssjj.fnsdk.core.entity;

public class SsjjFNUser {
    public String uid;
    public String name;
    public String ext;
}
