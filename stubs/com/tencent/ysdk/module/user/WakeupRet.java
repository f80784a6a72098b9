// Stand-in for the sign-in SDK's wakeup result, which no registry serves.
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
}
