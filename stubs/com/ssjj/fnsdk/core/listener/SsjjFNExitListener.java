// Stand-in for the FN SDK's exit listener: the SDK has released its resources.
package com.ssjj.fnsdk.core.listener;

public interface SsjjFNExitListener {
    void onCompleted();
}
