/*
 * Drives PayApi the way Lua does for the baidu pay and reads the results back from the logs. The
 * pay center's log shows what it was asked for. The Lua bridge's log shows each callback's call
 * and then its release.
 */
package com.pridarel.pay;

import static org.junit.Assert.assertEquals;

import com.bridetra.platform.single.DKPlatform;
import com.pridarel.lib.AppActivityTest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayApiTest {
    /**
     * Returns the messages logged under tag, in order; ShareBySystemUtilTest reuses it for the Lua
     * bridge's log.
     */
    public static List<String> logged(String tag) {
        List<String> msgs = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            msgs.add(item.msg);
        }
        return msgs;
    }

    /**
     * Builds the JSON that PayApi.doPayReq parses; body is always gold, and money is in
     * hundredths.
     */
    private static String order(String goods, int money, String orderid) {
        return "{\"goods\":\"" + goods + "\",\"money\":" + money + ",\"body\":\"gold\",\"orderid\":\"" + orderid + "\"}";
    }

    @Before
    public void start() throws Exception {
        AppActivityTest.launch();
        // launch() comes first, so the baidu pay is registered when initCfg looks it up; goods
        // gold6 maps to props id P1.
        PayApi.initCfg("baidu", "{\"gold6\":\"P1\"}");
    }

    @After
    public void unpaid() {
        // DKPlatform keeps one instance across tests, so its paid answer is turned back off after
        // each test.
        DKPlatform.getInstance().setAnswerPaid(false);
    }

    @Test
    public void baiduPayAsksThePayCenterWithTheConfiguredPropsAndReportsToLua() {
        PayApi.doPayReq("baidu", order("gold6", 600, "o1"), 11);
        // Only the second order gets the paid answer, which reaches Lua as status 0; the first
        // reports DKPlatform.UNPAID as it stands.
        DKPlatform.getInstance().setAnswerPaid(true);
        PayApi.doPayReq("baidu", order("gold6", 600, "o2"), 12);

        assertEquals(Arrays.asList(
                "pay center propsId=P1 price=6.0 title=gold orderId=o1 thirdPay=qpfangshua",
                "pay center propsId=P1 price=6.0 title=gold orderId=o2 thirdPay=qpfangshua"),
                logged(DKPlatform.TAG));
        assertEquals(Arrays.asList(
                "call 11 return { payType=\"baidu\", status=" + DKPlatform.UNPAID + " }", "release 11",
                "call 12 return { payType=\"baidu\", status=0 }", "release 12"),
                logged(Cocos2dxLuaJavaBridge.TAG));
    }

    @Test
    public void unknownGoodsStillPaysWhileAnUnknownPayTypeOrABadOrderFails() {
        // gold9 has no entry in the config, yet the pay center is still asked, with an empty
        // propsId and 150 hundredths as price=1.5.
        PayApi.doPayReq("baidu", order("gold9", 150, "o3"), 21);
        // alipay is not registered, so STATUS_FAILED (-1) is reported and the pay center is never
        // asked.
        PayApi.doPayReq("alipay", order("gold6", 600, "o4"), 22);
        // The truncated JSON fails to parse, which also gives -1.
        PayApi.doPayReq("baidu", "{\"goods\":\"gold6\"", 23);

        assertEquals(Arrays.asList("pay center propsId= price=1.5 title=gold orderId=o3 thirdPay=qpfangshua"),
                logged(DKPlatform.TAG));
        assertEquals(Arrays.asList(
                "call 21 return { payType=\"baidu\", status=" + DKPlatform.UNPAID + " }", "release 21",
                "call 22 return { payType=\"alipay\", status=-1 }", "release 22",
                "call 23 return { payType=\"baidu\", status=-1 }", "release 23"),
                logged(Cocos2dxLuaJavaBridge.TAG));
    }
}
