// Stand-in for the sign-in SDK's login result, which no registry serves: flag 0 is a login, any
// other flag a failure code.
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

public class UserLoginRet {
    public int flag;
    public String msg;
    public String open_id;
    public ePlatform platform;
    public String nick_name;
}
