package com.dorronix.sdk;

/**
 * The user agreement and privacy policy texts last fetched by OkHttpUtils.
 */
public class StringBean {
    private static final StringBean singleton = new StringBean();
    private String yhxy = "";
    private String yszc = "";

    public static StringBean getSingleton() {
        return singleton;
    }

    public String getYhxy() {
        return yhxy;
    }

    public void setYhxy(String yhxy) {
        this.yhxy = yhxy;
    }

    public String getYszc() {
        return yszc;
    }

    public void setYszc(String yszc) {
        this.yszc = yszc;
    }
}
