/*
 * Lets the user pick a problem type, describe the problem, attach images and send the result as
 * feedback. initViews fills a two-column grid of types through HelpPresenter.loadHelp and
 * showHelp, and tapping a type stores its value in type. The add-image control starts a picker
 * through the activity, which must forward the result to handleActivityResult so the image URI is
 * appended. Submit checks type and content, then sends them with the image URIs; onFeedbackSent
 * clears the form.
 */
package com.ixneren.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixneren.mine.adapter.FeedbackImageAdapter;
import com.ixneren.mine.adapter.HelpCenterAdapter;
import com.ixneren.mine.entity.HelpCenterInfo;
import com.ixneren.mine.entity.HelpInfo;
import com.ixneren.mine.mvp.contract.HelpContract;
import com.ixneren.mine.mvp.presenter.HelpPresenter;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.iwanvi.common.base.BaseFragment;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.ToastUtil;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;

public class ProblemFragment extends BaseFragment implements HelpContract.HelpView, View.OnClickListener {

    /**
     * The picker is started from the activity, so this code comes back in the activity's
     * onActivityResult and is checked again in handleActivityResult.
     */
    private static final int REQUEST_PICK_IMAGE = 1001;

    private HelpCenterAdapter typeAdapter;
    private FeedbackImageAdapter imageAdapter;
    /**
     * Picked image URIs in pick order; they are joined with commas when feedback is sent and
     * emptied after a successful send.
     */
    private ArrayList<String> images = new ArrayList<>();
    private TextView tvType;
    private EditText etContent;
    /**
     * Null until a type is tapped and again after a successful send; submit is refused while it is
     * null.
     */
    private String type;

    @Override
    protected BasePresenter initPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_problem_layout;
    }

    @Override
    protected void initViews() {
        View root = getView();
        tvType = (TextView) root.findViewById(R.id.tv_problem_type);
        etContent = (EditText) root.findViewById(R.id.et_problem_content);
        typeAdapter = new HelpCenterAdapter(getActivity(), new ArrayList<HelpInfo>());
        typeAdapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                // Only the last tapped type is kept; tapping another one replaces it, and the
                // label shows the prefix followed by that value.
                type = ((HelpInfo) data).getValue();
                tvType.setText("问题类型：" + type);
            }
        });
        RecyclerView rvType = (RecyclerView) root.findViewById(R.id.rv_problem_type);
        // Two columns of problem types.
        rvType.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvType.setAdapter(typeAdapter);
        imageAdapter = new FeedbackImageAdapter(getActivity(), images);
        RecyclerView rvImage = (RecyclerView) root.findViewById(R.id.rv_problem_img);
        // Horizontal row showing the attached images.
        rvImage.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvImage.setAdapter(imageAdapter);
        root.findViewById(R.id.tv_problem_add_img).setOnClickListener(this);
        // Both controls route to onClick; after the wiring, the type list is loaded through
        // HelpPresenter and filled in by showHelp.
        root.findViewById(R.id.btn_problem_submit).setOnClickListener(this);
        ((HelpPresenter) presenter).loadHelp();
    }

    @Override
    public void onClick(View v) {
        // Trimming makes an all-space entry count as empty, so "   " is refused just like "".
        String content = etContent.getText().toString().trim();
        // Any other click is the submit button, the only other view wired to this listener. The
        // type check comes first, so with neither a type nor text only the type prompt shows; with
        // images [a, b] the feedback carries "a,b", and with none the empty string.
        if (v.getId() == R.id.tv_problem_add_img) {
            // by the activity: HelpActivity.onActivityResult gets the result
            getActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK_IMAGE);
        } else if (type == null) {
            ToastUtil.show("请选择问题类型");
        } else if (content.isEmpty()) {
            ToastUtil.show("请描述你遇到的问题");
        } else {
            ((HelpPresenter) presenter).sendFeedback(type, content, TextUtils.join(",", images));
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, cancelled picks and results without a URI are ignored, so only a
        // real pick grows the list.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // Picking the same image twice adds its URI twice.
            images.add(data.getData().toString());
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHelp(HelpCenterInfo info) {
        // Only the problems part of the help center is used here.
        typeAdapter.setData(info.getProblems(), true);
    }

    @Override
    public void onFeedbackSent() {
        ToastUtil.show("提交成功，感谢反馈");
        // Resetting type to null means the next submit needs a new type choice.
        type = null;
        tvType.setText("");
        etContent.setText("");
        images.clear();
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        // Load and send failures both end up as a toast, and the form keeps what was entered.
        ToastUtil.show(msg);
    }
}
