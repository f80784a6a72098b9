// Stand-in for the anti-addiction instruction of the sign-in SDK, which no registry serves.
package com.tencent.ysdk.module.antiaddiction.model;

public class AntiAddictRet {
    public int ret;
    public int type;
    public int modal;
    public String title;
    public String content;
    public String url;
}
