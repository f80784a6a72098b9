// Stand-in for the sign-in SDK's relation query result, which no registry serves; DamiSDKApi
// reads nothing from it.
package com.tencent.ysdk.module.user;

public class UserRelationRet {
}
