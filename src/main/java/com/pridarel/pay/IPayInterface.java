package com.pridarel.pay;

/**
 * One way to pay, held by PayApi under its getType().
 */
public interface IPayInterface {
    void initCfg(String jsonCfg);

    void doPayReq(OrderBean orderBean);

    void onPayResult(String payType, int status);

    String getType();
}
