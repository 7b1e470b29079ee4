package com.bridetra.platform.single.item;

/**
 * Stand-in for the Baidu billing SDK's props item: what the game asks the pay center to sell.
 */
public class GamePropsInfo {
    private final String mPropsId;
    private final String mPrice;
    private final String mTitle;
    private final String mOrderId;
    private String mThirdPay;

    public GamePropsInfo(String propsId, String price, String title, String orderId) {
        mPropsId = propsId;
        mPrice = price;
        mTitle = title;
        mOrderId = orderId;
    }

    public void setThirdPay(String thirdPay) {
        mThirdPay = thirdPay;
    }

    @Override
    public String toString() {
        return "propsId=" + mPropsId + " price=" + mPrice + " title=" + mTitle + " orderId=" + mOrderId
                + " thirdPay=" + mThirdPay;
    }
}
