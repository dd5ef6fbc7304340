// Stand-in for the Yingyonghui (YYH) SDK: told when the SDK installed its companion apk.
package com.yyh.sdk;

public interface ApkInstall {
    void InstallApkSuccess();
}
