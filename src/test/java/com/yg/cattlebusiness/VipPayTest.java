/*
 * Covers buying a VIP plan from the personal center. Tapping a plan card creates an order and
 * opens the pay screen. Paying either ends on the result screen or, for WeChat, waits for the
 * SDK's answer, which is delivered to WXPayEntryActivity. weChatAnswers fakes that answer by
 * sending a PayResp through MMessageActV2 from a context that reports the WeChat package, then
 * runs the entry activity on the captured intent. The tests check the order shown, the chosen
 * payment row, the success and failure screens, the stored VIP flag, and that an expired token at
 * each request opens login.
 */
package com.yg.cattlebusiness;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yg.cattlebusiness.adapter.VipPersionAdapter;
import com.yg.cattlebusiness.app.AppApplication;
import com.yg.cattlebusiness.fragment.PayFragment;
import com.yg.cattlebusiness.fragment.PersonalCenterFragment;
import com.yg.cattlebusiness.fragment.SuccessfulOperationFragment;
import com.yg.cattlebusiness.fragment.VipBuyFragment;
import com.yg.cattlebusiness.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: buy VIP, pay by Alipay or WeChat, result screen. */
public class VipPayTest extends AppTestBase {

    /** Taps the card of the second plan (季度会员, 80.00, 90 days); its order request is sent at once. */
    void tapCard(VipBuyFragment buy) {
        ViewPager cards = view(buy, R.id.card_vip);
        ((VipPersionAdapter) cards.getAdapter()).getItemViewList().get(1).performClick();
    }

    PayFragment openPay() {
        tapLater(view(openMy(newUser()), R.id.rl_three));
        tapCard(shown(VipBuyFragment.class));
        netIdle();
        return shown(PayFragment.class);
    }

    void assertResult(int title, int text) {
        // The title and text are compared as a pair. tv_back then leaves the result screen, and
        // netIdle lets whatever it triggers finish.
        SuccessfulOperationFragment done = shown(SuccessfulOperationFragment.class);
        assertEquals(Arrays.asList(activity.getString(title), activity.getString(text)),
                Arrays.asList(text(done, R.id.tv_success), text(done, R.id.tv_content)));
        click(view(done, R.id.tv_back));
        netIdle();
    }

    /**
     * The WeChat app's answer to a payment: a PayResp sent over the SDK's own message channel
     * (MMessageActV2, with the sender's package and checksum) to the app's WXPayEntryActivity.
     */
    void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // The response is written into the bundle that the receiving side reads back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.launchMode = ConstantsAPI.LaunchApplication.LAUNCH_MODE_USING_START_ACTIVITY;
        // A one-slot array lets the anonymous ContextWrapper hand back the intent it was asked to
        // start.
        Intent[] sent = new Intent[1];
        // The wrapper reports com.tencent.mm as its package and keeps the intent instead of
        // launching anything. send must return true for the intent to be usable.
        assertTrue(MMessageActV2.send(new ContextWrapper(activity) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }

            @Override
            public void startActivity(Intent intent) {
                sent[0] = intent;
            }
        }, args));
        // Starting the entry activity on the captured intent mimics WeChat's reply. Once its
        // requests settle, it must have finished itself.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, sent[0]).setup().get();
        netIdle();
        assertTrue(entry.isFinishing());
    }

    @Test
    public void buyVipPaidByWeChat() {
        PersonalCenterFragment pc = openMy(newUser());
        assertEquals(View.GONE, view(pc, R.id.img_vip).getVisibility());
        tapLater(view(pc, R.id.rl_three));
        VipBuyFragment buy = shown(VipBuyFragment.class);
        // Three plan cards are offered.
        assertEquals(3, ((ViewPager) view(buy, R.id.card_vip)).getAdapter().getCount());
        tapCard(buy);
        netIdle();
        PayFragment pay = shown(PayFragment.class);
        assertEquals(Arrays.asList(activity.getString(R.string.huiyuan) + "季度会员", "90", "￥80.00",
                        activity.getString(R.string.money_all) + "80.00" + activity.getString(R.string.yuan)),
                Arrays.asList(text(pay, R.id.title), text(pay, R.id.time), text(pay, R.id.money), text(pay, R.id.tv_money)));

        click(view(pay, R.id.rl_wx));
        // The chosen payment row gets the pressed background and the other row keeps the plain
        // one.
        assertEquals(R.drawable.bg_choose_pay_p, shadowOf(view(pay, R.id.rl_wx).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_choose_pay, shadowOf(view(pay, R.id.rl_zfb).getBackground()).getCreatedFromResId());
        click(view(pay, R.id.tv_ok));
        netIdle();
        // With WeChat chosen, paying shows no result screen until the SDK's answer arrives.
        assertNull(shown(SuccessfulOperationFragment.class));
        weChatAnswers(0);
        // errCode 0 is success, and the VIP flag is stored as 1 before the result screen is left.
        assertEquals(1, prefInt("is_vip"));
        assertResult(R.string.toast_pay_sunccess, R.string.toast_pay_back);
        // Back from success lands on the same personal center at pager index 3, now showing the
        // VIP badge.
        assertTrue(shown(PersonalCenterFragment.class) == pc);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.VISIBLE, view(pc, R.id.img_vip).getVisibility());
    }

    @Test
    public void unpaidAlipayAndWeChatFailureOrCancelReturnToPay() {
        PayFragment pay = openPay();
        // Paying without first choosing WeChat, and with nothing paid, ends on the failure screen.
        // Back returns to the same pay screen for another try.
        click(view(pay, R.id.tv_ok));
        waitUntil(() -> shown(SuccessfulOperationFragment.class) != null);
        assertResult(R.string.toast_pay_failed, R.string.toast_pay_back_failed);
        assertTrue(shown(PayFragment.class) == pay);

        click(view(pay, R.id.rl_wx));
        click(view(pay, R.id.tv_ok));
        netIdle();
        // errCode -2 only shows the pay_cancel toast and stays on the pay screen, while -1 shows
        // the failure screen and leaves the VIP flag at 0.
        weChatAnswers(-2);
        assertEquals(activity.getString(R.string.pay_cancel), lastToast());
        assertTrue(shown(PayFragment.class) == pay);
        weChatAnswers(-1);
        assertEquals(0, prefInt("is_vip"));
        assertResult(R.string.toast_pay_failed, R.string.toast_pay_back_failed);
        assertTrue(shown(PayFragment.class) == pay);
    }

    @Test
    public void expiredTokenAtEachStepOpensLogin() {
        PersonalCenterFragment pc = openMy(newUser());
        // The valid token is saved so it can be restored after each expire() to reach the next
        // step.
        String token = pref("token");
        expire();
        // Step 1: opening the VIP screen with an expired token.
        tapLater(view(pc, R.id.rl_three));
        assertLoginOpened();
        back();
        back();
        // Login is dismissed and the token restored, so the VIP screen opens this time.
        AppApplication.mSharedPref.putSharePrefString("token", token);
        tapLater(view(pc, R.id.rl_three));
        VipBuyFragment buy = shown(VipBuyFragment.class);
        expire();
        // Step 2: creating the order with an expired token.
        tapCard(buy);
        assertLoginOpened();
        back();
        AppApplication.mSharedPref.putSharePrefString("token", token);
        tapCard(buy);
        netIdle();
        PayFragment pay = shown(PayFragment.class);
        expire();
        // Step 3: the pay request with an expired token.
        click(view(pay, R.id.tv_ok));
        assertLoginOpened();
        back();
        back();
        // The order is made, then the token expires before the order's details load.
        AppApplication.mSharedPref.putSharePrefString("token", token);
        tapCard(buy);
        expire();
        assertLoginOpened();
    }
}
