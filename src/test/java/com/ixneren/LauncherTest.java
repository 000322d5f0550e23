package com.ixneren;

import android.support.v4.app.FragmentActivity;

import com.ixneren.free.fragment.FreeFragment;
import com.xinmiao.mfqbxs.R;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LauncherTest extends ServerTest {

    @Test
    public void launcherShowsTheFreePage() throws Exception {
        FragmentActivity activity = (FragmentActivity) launch(
                Class.forName(launchIntent().getComponent().getClassName()).asSubclass(FragmentActivity.class), launchIntent());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_content) instanceof FreeFragment);
        assertNotNull(activity.findViewById(R.id.rv_free));
    }
}
