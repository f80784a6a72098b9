// Stand-in for the sign-in SDK's platform list, which no registry serves: only the Guest platform
// that DamiSDKApi logs in with.
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    Guest
}
