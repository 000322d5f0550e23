package com.iwanvi.common.net;

/**
 * The server's answer: retCode "0000" means success, retInfo says why otherwise, result carries
 * the data.
 */
public class BaseResponse<T> {
    private String retCode;
    private String retInfo;
    private T result;

    public String getRetCode() {
        return retCode;
    }

    public String getRetInfo() {
        return retInfo;
    }

    public void setRetInfo(String retInfo) {
        this.retInfo = retInfo;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
