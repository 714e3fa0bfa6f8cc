// Stand-in for the GDT (Tencent ads) load parameters: accepted and not used, nothing leaves the machine.
package com.qq.e.comm.constants;

public class LoadAdParams {

    public void setLoginAppId(String loginAppId) {
    }

    public void setLoginOpenid(String loginOpenid) {
    }

    public void setUin(String uin) {
    }
}
