/*
 * Starts the app through its launch intent and checks what the first screen does with the server:
 * the free fragment, the gift and bind toasts, the update dialog and the update page. The first
 * test seeds a saved account in preferences and reruns onCreate so the app reads it back. The
 * second test logs in through CommonParams and launches twice, to see that the gift is paid once
 * and that an up-to-date app is offered nothing.
 */
package com.ixneren;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.ixneren.free.fragment.FreeFragment;
import com.ixneren.reader.ui.MainActivity;
import com.ixneren.reader.ui.mvp.presenter.RegisterGiftPresenterImpl;
import com.ixneren.reader.ui.util.GlobalApp;
import com.ixneren.readerapi.network.UrlManager;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends ServerTest {

    /**
     * The saved account is read back at start; the launcher offers the newer version, cashes that
     * user's register gift, tells of the bind reward and hosts the free page.
     */
    @Test
    public void launcherOffersTheUpdateCashesTheGiftAndShowsTheFreePage() throws Exception {
        GlobalApp app = (GlobalApp) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the onCreate call below already sees both values.
        app.getSharedPreferences("accountInfo", Context.MODE_PRIVATE).edit().putString("sp_account_info_uid", "u1")
                .putString("sp_account_info_sign_id", "s1").commit();
        app.onCreate();
        // The server URL is set again after onCreate, so the launch below reaches this test's
        // server whatever onCreate left there.
        UrlManager.serverUrl = server.url();
        FragmentActivity activity = launch(
                Class.forName(launchIntent().getComponent().getClassName()).asSubclass(FragmentActivity.class), launchIntent());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content) instanceof FreeFragment);
        assertTrue(ShadowToast.showedToast("成功"));
        assertTrue(ShadowToast.showedToast("绑定手机号即送100铜币"));
        // The balance is read from the server's users data, so it shows the gift as the server
        // booked it.
        assertEquals(700, user("u1").get("balance").getAsInt());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本1.1.0，是否更新？", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        String page = next(activity).getDataString();
        assertEquals(server.url() + "app/update.html", page);
        // The \A delimiter makes Scanner return the whole page as a single token.
        assertTrue(new Scanner(new URL(page).openStream(), "UTF-8").useDelimiter("\\A").next().contains("最新版本 1.1.0"));
    }

    /**
     * A second start offers no gift and, with the app up to date, no update; cashing again is refused.
     */
    @Test
    public void theGiftIsCashedOnceAndAnUpToDateAppIsNotOffered() {
        login(1);
        launch(MainActivity.class, launchIntent());
        // Lowering versionCode in the server's live version data makes the second launch count as
        // up to date.
        server.data("free").getAsJsonObject().getAsJsonObject("version").addProperty("versionCode", 1);
        // Toasts and dialogs from the first launch are cleared, so the checks below see only the
        // second launch.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        MainActivity second = launch(MainActivity.class, launchIntent());
        assertFalse(ShadowToast.showedToast("成功"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        new RegisterGiftPresenterImpl(second).loadCashRegisterGift();
        settle();
        assertEquals("新手礼包已领取", ShadowToast.getTextOfLatestToast());
        // The balance is unchanged at 700, so the refused second cash took nothing.
        assertEquals(700, user("u1").get("balance").getAsInt());
    }
}
