/*
 * Holds one order that PayApi.doPayReq parses from the game's JSON and hands to a pay; every field
 * is set once in the constructor and only read after that.
 */
package com.pridarel.pay;

/**
 * An order from the game. Money is in hundredths.
 */
public class OrderBean {
    private final String goods;
    /**
     * In hundredths: PayApiTest expects 600 to reach the pay center as price=6.0.
     */
    private final int money;
    private final String body;
    private final String orderid;

    public OrderBean(String goods, int money, String body, String orderid) {
        this.goods = goods;
        this.money = money;
        this.body = body;
        this.orderid = orderid;
    }

    public String getGoods() {
        return goods;
    }

    public int getMoney() {
        return money;
    }

    public String getBody() {
        return body;
    }

    public String getOrderid() {
        return orderid;
    }
}
