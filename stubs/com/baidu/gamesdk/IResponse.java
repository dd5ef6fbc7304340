// Stand-in for Baidu's game SDK: the result of an SDK call (code, description, data).
package com.baidu.gamesdk;

public interface IResponse<T> {
    void onResponse(int resultCode, String resultDesc, T extraData);
}
