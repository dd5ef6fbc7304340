// Stand-in for Huawei's pay plugin: builds the text a pay's sign covers.
package com.android.huawei.pay.util;

import java.util.Map;
import java.util.TreeMap;

public class HuaweiPayUtil {
    /** "key=value" for every non-null value, keys in ascending order, joined by '&'. */
    public static String getSignData(Map<String, Object> params) {
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
            if (e.getValue() != null) {
                data.append(data.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        return data.toString();
    }
}
