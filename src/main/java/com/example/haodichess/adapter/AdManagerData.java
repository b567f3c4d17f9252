/*
 * Holds four string values, appId, kaipin, quanpin and shipin, each read and written only through
 * its getter and setter; none is validated, and each stays null until its setter is called.
 */
package com.example.haodichess.adapter;

public class AdManagerData {
    private String appId;
    private String kaipin;
    private String quanpin;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getKaipin() {
        return kaipin;
    }

    public void setKaipin(String kaipin) {
        this.kaipin = kaipin;
    }

    public String getShipin() {
        return shipin;
    }

    public void setShipin(String shipin) {
        this.shipin = shipin;
    }

    public String getQuanpin() {
        return quanpin;
    }

    public void setQuanpin(String quanpin) {
        this.quanpin = quanpin;
    }

    private String shipin;


}
