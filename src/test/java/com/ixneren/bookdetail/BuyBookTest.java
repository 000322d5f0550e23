/*
 * Walks the buy dialog of book 1002 through vouchers, payment, too little balance, network
 * failure, top-up and a VIP purchase. openBuyDialog sets the activity and dialog fields that pay
 * and the checks rely on, so each purchase test calls it first. Balances, vouchers and bought
 * books are read back from the server's user data rather than from the screen. The chooser's
 * result is handed to the detail page by hand, because the two activities are launched separately.
 */
package com.ixneren.bookdetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.ixneren.bookdetail.activity.ChoiceVouchersActivity;
import com.ixneren.bookdetail.entity.SubCashInfo;
import com.ixneren.mine.activity.MyVipActivity;
import com.ixneren.mine.activity.TopUpActivity;
import com.ixneren.readerapi.network.UrlManager;
import com.iwanvi.common.network.CommonParams;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stubserver.BookServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyBookTest extends DetailTest {

    /**
     * Both fields are set by openBuyDialog and are used by pay and the checks.
     */
    private BookDetailActivity activity;
    private AlertDialog dialog;

    /** Opens the page of book 1002 (120 coins, pay type 2) and its buy dialog. */
    private void openBuyDialog() {
        activity = open("1002");
        click(activity, R.id.btn_book_detail_download);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void pay() {
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private int balance(String uid) {
        return user(uid).get("balance").getAsInt();
    }

    private static RecyclerView list(Activity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_common_list);
    }

    @Test
    public void purchaseWithAVoucherTakesTheBalanceAndEndsTheDownload() {
        openBuyDialog();
        View buyView = dialog.findViewById(R.id.tv_buy_price).getRootView();
        // The dialog starts at a price of 120 with a balance of 500. Two vouchers are available
        // and nothing is deducted yet.
        assertTrue(texts(buyView).containsAll(Arrays.asList("价格：120铜币", "余额：500铜币", "代金券：2张可用，抵扣0铜币 >")));
        click(dialog.findViewById(R.id.tv_buy_vouchers));
        Intent choose = next(activity);
        ChoiceVouchersActivity chooser = launch(ChoiceVouchersActivity.class, choose);
        click(list(chooser), "20铜币代金券");
        click(chooser.findViewById(R.id.title_bar), "确定");
        // receiveResult delivers the chooser's result intent as the answer to the choose request.
        // Only after this does the dialog show the 20 deducted.
        shadowOf(activity).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertTrue(texts(buyView).contains("代金券：2张可用，抵扣20铜币 >"));

        pay();
        // The balance falls from 500 by 120 minus the 20 voucher, leaving 400.
        assertEquals(400, balance("u1"));
        // Only v2 worth 30 remains, so the voucher worth 20 was spent.
        assertEquals("[{\"id\":\"v2\",\"amount\":30}]", user("u1").get("vouchers").toString());
        assertEquals("[\"1002\"]", user("u1").get("bought").toString());
        JsonArray records = server.data("records").getAsJsonArray();
        // The purchase appends a record, and the newest one must carry type -2.
        assertEquals(-2, records.get(records.size() - 1).getAsJsonObject().get("type").getAsInt());
        assertFalse(activity.findViewById(R.id.btn_book_detail_download).isEnabled());
        // A freshly opened page keeps the button off, so the purchase is kept on the server.
        assertFalse(open("1002").findViewById(R.id.btn_book_detail_download).isEnabled());
    }

    @Test
    public void chooserStartsWithThePassedVouchersAndReturnsTheChosenWithTheirSum() {
        Gson gson = new Gson();
        // Gson parses leniently from a string, so unquoted names and single quotes are accepted.
        List<SubCashInfo> passed = Arrays.asList(gson.fromJson("{id:'v1',amount:20}", SubCashInfo.class),
                gson.fromJson("{id:'v2',amount:30}", SubCashInfo.class));
        ChoiceVouchersActivity chooser = launch(ChoiceVouchersActivity.class,
                ChoiceVouchersActivity.createIntent(RuntimeEnvironment.getApplication(), passed, "3001"));
        // Both passed vouchers start chosen. Tapping the 20 one drops it, leaving v2 with a sum of
        // 30.
        click(list(chooser), "20铜币代金券");
        click(chooser.findViewById(R.id.title_bar), "确定");
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(30, result.getIntExtra("result_vouchers_price", 0));
        List<SubCashInfo> chosen = (List<SubCashInfo>) result.getSerializableExtra("result_vouchers_list");
        assertEquals(1, chosen.size());
        assertEquals("v2", chosen.get(0).getId());
    }

    @Test
    public void tooLittleBalanceIsRefused() {
        // User 3 has 5 coins, far below the price of 120.
        login(3);
        openBuyDialog();
        pay();
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(5, balance("u3"));
        assertTrue(activity.findViewById(R.id.btn_book_detail_download).isEnabled());
    }

    @Test
    public void paymentErrorBuysAgainOnConfirm() {
        openBuyDialog();
        // Stopping the server makes the payment fail at the network level.
        server.stop();
        pay();
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        // A new server starts from its initial data again. The URL must be repointed because the
        // new server listens on another port.
        server = BookServer.start();
        UrlManager.serverUrl = server.url();
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the error dialog buys again. The balance is 500 minus 120 with no voucher
        // chosen, which gives 380.
        assertEquals(380, balance("u1"));
        assertFalse(activity.findViewById(R.id.btn_book_detail_download).isEnabled());
    }

    @Test
    public void topUpIsAnsweredUnpaidOrOpensTheWebPage() {
        openBuyDialog();
        click(dialog.findViewById(R.id.tv_buy_top_up));
        // next with a class asserts the started screen and launches it. Tapping its first option
        // is answered as unpaid.
        click(list(next(activity, TopUpActivity.class)).getChildAt(0));
        assertEquals("支付未完成，余额未变", ShadowToast.getTextOfLatestToast());
        assertEquals(500, balance("u1"));

        // The flag is static, so finally restores it and later tests see the native top-up again.
        CommonParams.webTopUpEnabled = true;
        try {
            click(dialog.findViewById(R.id.tv_buy_top_up));
            Intent web = next(activity);
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(UrlManager.webTopUp(0, 0), web.getDataString());
        } finally {
            CommonParams.webTopUpEnabled = false;
        }
    }

    @Test
    public void vipBoughtWithCoinsShowsOnTheBookPage() {
        openBuyDialog();
        click(dialog.findViewById(R.id.tv_buy_vip));
        MyVipActivity vip = next(activity, MyVipActivity.class);
        assertTrue(texts(list(vip)).containsAll(Arrays.asList("30天", "9折", "原价：500铜币", "450铜币", "365天")));
        // The second option costs more than the 500 balance, so it is refused and the page stays
        // open.
        click(list(vip).getChildAt(1));
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertFalse(vip.isFinishing());
        click(list(vip).getChildAt(0));
        assertTrue(vip.isFinishing());
        assertEquals(1, user("u1").get("vipFlag").getAsInt());
        // The first option costs 450, so 500 minus 450 leaves 50.
        assertEquals(50, balance("u1"));
        assertTrue(texts(open("1002").findViewById(R.id.rv_book_detail)).contains("已开通VIP，本作品免费阅读"));
    }
}
