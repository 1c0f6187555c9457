// Stand-in for the iFlytek speech SDK.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
