/*
 * Exercises the help screen. On its first tab, tapping a common question expands or collapses its
 * answer. On the problem tab, a chosen type, typed text and picked pictures are sent as feedback,
 * which the test reads back from the server's "feedback" data. Each test starts from a freshly
 * launched HelpActivity, and pick() answers the image picker's request directly instead of opening
 * it.
 */
package com.ixneren.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.ixneren.ServerTest;
import com.ixneren.mine.activity.HelpActivity;
import com.ixneren.photopreview.PhotoModel;
import com.ixneren.photopreview.PhotoPreviewActivity;
import com.xinmiao.mfqbxs.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpTest extends ServerTest {

    /**
     * Set by openHelp before each test and used by every helper.
     */
    private HelpActivity activity;

    @Before
    public void openHelp() {
        activity = launch(HelpActivity.class, new Intent());
    }

    private RecyclerView list(int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    /**
     * Clicks the add-picture button and checks that it asks for image content. A null uri is then
     * answered as RESULT_CANCELED with no data; any other uri is answered as RESULT_OK with the
     * uri as data. settle() lets the result reach the picture list.
     */
    private void pick(String uri) {
        click(activity, R.id.tv_problem_add_img);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        shadowOf(activity).receiveResult(picker, uri == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                uri == null ? null : new Intent().setData(Uri.parse(uri)));
        settle();
    }

    @Test
    public void answersOpenAndAReportIsSent() {
        RecyclerView rvHelp = list(R.id.rv_common_list);
        // Three questions. Tapping the first inserts its answer as text 1; tapping it again
        // collapses the answer, so text 1 is the second question again.
        assertEquals(3, rvHelp.getAdapter().getItemCount());
        assertEquals("如何充值铜币？", texts(rvHelp).get(0));
        click(rvHelp.getChildAt(0));
        assertTrue(texts(rvHelp).get(1).startsWith("在消费记录页"));
        click(rvHelp.getChildAt(0));
        assertEquals("购买的章节在哪里看？", texts(rvHelp).get(1));

        // The radio button moves the pager to page 1, the problem tab.
        click(activity, R.id.rb_help_problem);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_help);
        assertEquals(1, pager.getCurrentItem());
        RecyclerView rvType = list(R.id.rv_problem_type);
        // There are 11 problem types. The second row's icon is matched by the resource it was
        // created from, and clicking that row selects the type that is later sent as "购买问题".
        assertEquals(11, rvType.getAdapter().getItemCount());
        ImageView icon = (ImageView) rvType.getChildAt(1).findViewById(R.id.iv_item_help_center);
        assertEquals(R.drawable.ic_problem_buy, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(rvType.getChildAt(1));
        ((EditText) activity.findViewById(R.id.et_problem_content)).setText("买了整本还要付费");
        pick("content://media/external/images/1");
        click(activity, R.id.btn_problem_submit);
        assertEquals("提交成功，感谢反馈", ShadowToast.getTextOfLatestToast());
        // The first stored report must carry the type name, the text and the picked uri. After a
        // successful send, the picture list is empty again.
        JsonObject report = server.data("feedback").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("购买问题", report.get("type").getAsString());
        assertEquals("买了整本还要付费", report.get("content").getAsString());
        assertEquals("content://media/external/images/1", report.getAsJsonArray("images").get(0).getAsString());
        assertEquals(0, list(R.id.rv_problem_img).getAdapter().getItemCount());

        // Moving the pager in code must also check the matching radio button, so the pager and the
        // buttons stay in step in both directions.
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_help_use)).isChecked());
    }

    @Test
    public void pickedPicturesArePreviewedAndIncompleteReportsAreNotSent() {
        click(activity, R.id.rb_help_problem);
        pick("content://media/external/images/1");
        // A cancelled pick adds nothing: three picks leave two pictures, and the second picture is
        // at position 1.
        pick(null);
        pick("content://media/external/images/2");
        RecyclerView rvImg = list(R.id.rv_problem_img);
        assertEquals(2, rvImg.getAdapter().getItemCount());
        click(rvImg.getChildAt(1));
        Intent preview = next(activity);
        // The preview intent carries the tapped position and all picked photos in pick order.
        assertEquals(1, preview.getIntExtra("position", -1));
        List<PhotoModel> photos = (List<PhotoModel>) preview.getSerializableExtra("photos");
        assertEquals("content://media/external/images/2", photos.get(1).getOriginalPath());

        RecyclerView rvPhotos = (RecyclerView) launch(PhotoPreviewActivity.class, preview).findViewById(R.id.rv_common_list);
        assertEquals(2, rvPhotos.getAdapter().getItemCount());
        // The preview opened from that intent starts scrolled to the tapped photo, so its first
        // visible item is 1.
        assertEquals(1, ((LinearLayoutManager) rvPhotos.getLayoutManager()).findFirstVisibleItemPosition());

        // Submit checks the type before the text. With neither, it shows the type toast; with a
        // type but no text, it shows the text toast. In both cases no report reaches the server.
        click(activity, R.id.btn_problem_submit);
        assertEquals("请选择问题类型", ShadowToast.getTextOfLatestToast());
        click(list(R.id.rv_problem_type).getChildAt(0));
        click(activity, R.id.btn_problem_submit);
        assertEquals("请描述你遇到的问题", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.data("feedback").getAsJsonArray().size());
    }
}
