/*
 * Shows the header of a media account and one of three layouts, chosen by the integer intent extra
 * "class". Value 45 shows a pending-review notice. Value 46 shows a rejected status with an update
 * button. Value 47 shows three tabs (passed, not passed, pending) that switch between fragments.
 * onCreate binds views, wires listeners, prepares the chosen layout and then requests account
 * data. The response fills the header and, in tab mode, adds counts to the tab labels.
 * setHeaderInfo caches the header strings so a tap on the avatar can forward them to
 * FreeMediaInfoActivity. A tab click reaches selectTab through onClick, with the tab view's id
 * used as its index.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.FreeMediaAccount;
import com.talretix.media.bean.FreeMediaArticle;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FreeMediaAccountController;
import com.talretix.media.fragment.PersonMediaAddDeleteFragment;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.network.AppNetworkInfo;
import com.talretix.media.view.CircularImage;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;

public class FreeMediaAccountActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.iv_header)
    CircularImage ivHeader;


    @InjectView(R.id.tv_name)
    TextView tvName;

    @InjectView(R.id.tv_filed)
    TextView tvFiled;
    @InjectView(R.id.ll_user_imformation)
    LinearLayout llUserImformation;
    @InjectView(R.id.tv_introduction)
    TextView tvIntroduction;

    @InjectView(R.id.tv_status)
    TextView tvStatus;
    @InjectView(R.id.iv_right_img)
    ImageView ivRightImg;
    @InjectView(R.id.mRadioGroup_content)
    LinearLayout mRadioGroupContent;
    @InjectView(R.id.fragment_container)
    RelativeLayout fragmentContainer;
    @InjectView(R.id.tv_status_reson)
    TextView tvStatusReson;
    @InjectView(R.id.tv_status_hint)
    LinearLayout tvStatusHint;
    @InjectView(R.id.btn_update)
    Button btnUpdate;
    @InjectView(R.id.tv_checking)
    TextView tvChecking;

    private boolean isRefresh = true;//是否进行刷新操作
    private int pageIndex = 1;//分页页数
    /**
     * Passed only to FreeMediaAccountController together with pageIndex; nothing in this class
     * changes it.
     */
    private int status = 2;
    private boolean isLastData = false;
    /**
     * Shared by all tabs built in initTab. Weight 1 on each tab splits the row's spare width
     * evenly among them.
     */
    private LinearLayout.LayoutParams lp;
    /**
     * Holds the "class" extra, or 0 when it is missing. onCreate uses it to pick the layout, and
     * the response callback uses it to pick between setInitTabView and setInitTitleView.
     */
    private int from_frag;
    private ArrayList<View> mViewList = new ArrayList<View>();
    /**
     * Tab labels, used in three ways: tab i shows myList.get(i), its fragment is tagged with that
     * label, and i is also the tab's view id and the fragment's position.
     */
    private ArrayList<String> myList = new ArrayList<>(
            Arrays.asList("通过", "不通过", "待审核"));
    /**
     * The three tab fragments stay null until they are found by tag in onCreate or created in
     * loadFragmentUi.
     */
    private Fragment passFragment;
    private Fragment nopassFragment;
    private Fragment auditFragment;
    /**
     * Tab views in display order, filled only by initTab in mode 47. setInitTabView reads entries
     * 0 to 2, so it must run only after initTab.
     */
    private ArrayList<View> myTitleListView = new ArrayList<View>();
    private ArrayList<FreeMediaArticle> articleList;
    /**
     * Index of the tab that initTab marks as selected when the tabs are first built.
     */
    private int columnSelectIndex = 0;


    /**
     * Header strings cached from the last response. They stay null until a response arrives; the
     * avatar click handler replaces null with "" before forwarding.
     */
    private String name;
    private String summary;
    private String industryName;
    private String headImgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freemedia_centry);
        setMidTxt("个人主页");
        showLeftImg();
        // Views must be bound before initListener and the switch below, because both use the bound
        // fields.
        ButterKnife.inject(this);
        // Built before the switch because initTab, in case 47, applies these params to every tab.
        lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        lp.weight = 1;
        initListener();
        from_frag = getIntent().getIntExtra("class", 0);
        // Any value other than 45, 46 or 47, including the default 0, keeps the layout's default
        // visibility and builds no tabs; the response then goes to setInitTitleView.
        switch (from_frag) {

            // Pending review: the fragment area is hidden and the status reads "待审核" (pending
            // review), alongside the checking notice.
            case 45:
                fragmentContainer.setVisibility(View.GONE);
                tvFiled.setVisibility(View.VISIBLE);
                tvStatus.setText("待审核");
                tvStatus.setVisibility(View.VISIBLE);
                tvChecking.setVisibility(View.VISIBLE);
                break;
            // Rejected: the fragment area is hidden and the status reads "驳回" (rejected), with the
            // update button shown.
            case 46:
                fragmentContainer.setVisibility(View.GONE);
                btnUpdate.setVisibility(View.VISIBLE);
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("驳回");

                break;
            case 47:
                initTab();
                // Fragments are first looked up by their label tags, so fragments the
                // FragmentManager restored after the activity was recreated get reused instead of
                // added a second time.
                passFragment = getSupportFragmentManager().findFragmentByTag(myList.get(0));
                nopassFragment = getSupportFragmentManager().findFragmentByTag(myList.get(1));
                auditFragment = getSupportFragmentManager().findFragmentByTag(myList.get(2));
                loadFragmentUi(0);
                break;
        }
        // Runs in every layout, because the header is filled from the response in all of them.
        initNetWork();

    }

    /**
     * 调用网络请求获取头部信息
     */
    private void initNetWork() {

        if (AppNetworkInfo.isNetworkAvailable(AppApplication.getContext())) {
            // The request uses the current pageIndex (1) and status (2); the callback chooses how
            // to fill the view.
            FreeMediaAccountController controller = new FreeMediaAccountController(pageIndex, status, new UiDisplayListener<FreeMediaAccount>() {

                @Override
                public void onSuccessDisplay(ApiResponse<FreeMediaAccount> data) {
                    Log.e("TAG", data.toJson());
                    if (data != null && data.info != null) {

                        // The tab variant is chosen only in mode 47, the only mode in which
                        // initTab has filled myTitleListView.
                        if (from_frag == 47) {
                            setInitTabView(data.info);

                        } else {
                            setInitTitleView(data.info);

                        }

                    }


                }

                // A failure is ignored, so the header keeps the layout's default content.
                @Override
                public void onFailDisplay(String errorMsg) {

                }
            });

            controller.getMediaAccount();

        } else {
            // With no network no request is made; only a toast is shown and the header stays
            // unfilled.
            Toast.makeText(this, R.string.no_newwork, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化滑动标题
     */
    private void initTab() {
        View tabview;
        TextView columnTextView;
        View columnView;
        for (int i = 0; i < myList.size(); i++) {
            // The tab is inflated with attachToRoot set to false and then added explicitly below,
            // after its id, text and params are set.
            tabview = LayoutInflater.from(FreeMediaAccountActivity.this).inflate(R.layout.myfilmnavigatioinview, mRadioGroupContent, false);
            columnTextView = (TextView) tabview.findViewById(R.id.txt_tab_name);
            columnView = tabview.findViewById(R.id.view_tab_color);
            // The id equals the loop index, so onClick can pass v.getId() straight to selectTab as
            // a tab position.
            tabview.setId(i);
            columnTextView.setText(myList.get(i));
            tabview.setLayoutParams(lp);

            // Only the tab at columnSelectIndex starts with its text selected and its indicator
            // shown; the others keep the layout defaults.
            if (columnSelectIndex == i) {
                columnTextView.setSelected(true);
                columnView.setVisibility(View.VISIBLE);
            }
            myTitleListView.add(tabview);
            mRadioGroupContent.addView(tabview);
            tabview.setOnClickListener(this);

        }
    }

    /**
     * 滑动页面中部菜单对应的Fragment
     *
     * @param position fragment选择
     */
    private void loadFragmentUi(int position) {
        // The two other fragments are hidden. The fragment for the position is then shown, or on
        // first use created with the argument "myid" = position and added to fragment_container
        // under its label as tag. Any position other than 0 or 1 takes the third branch. For
        // example, the first tap on tab 1 hides the pass fragment added at start, then creates
        // nopassFragment with myid 1 and tags it with the second label.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        if (position == 0) {
            if (nopassFragment != null) {
                fragmentTransaction.hide(nopassFragment);
            }
            if (auditFragment != null) {
                fragmentTransaction.hide(auditFragment);
            }
            if (passFragment == null) {
                passFragment = new PersonMediaAddDeleteFragment();

                Bundle bundle = new Bundle();
                bundle.putInt("myid", position);
                passFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fragment_container, passFragment, myList.get(0));
            } else {
                fragmentTransaction.show(passFragment);
            }

        } else if (position == 1) {
            if (auditFragment != null) {
                fragmentTransaction.hide(auditFragment);
            }
            if (passFragment != null) {
                fragmentTransaction.hide(passFragment);
            }
            if (nopassFragment == null) {
                nopassFragment = new PersonMediaAddDeleteFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("myid", position);
                nopassFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fragment_container, nopassFragment, myList.get(1));
            } else {
                fragmentTransaction.show(nopassFragment);
            }

        } else {
            if (passFragment != null) {
                fragmentTransaction.hide(passFragment);
            }
            if (nopassFragment != null) {
                fragmentTransaction.hide(nopassFragment);
            }
            if (auditFragment == null) {
                auditFragment = new PersonMediaAddDeleteFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("myid", position);
                auditFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.fragment_container, auditFragment, myList.get(2));
            } else {
                fragmentTransaction.show(auditFragment);
            }

        }
        // The hide, show and add steps are committed as one transaction.
        fragmentTransaction.commit();
    }


    /**
     * 点击事件监听
     */
    private void initListener() {
        //更新信息按钮点击
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ApplyAccountActivity with "class" = 49.
                Intent intent = new Intent(FreeMediaAccountActivity.this, ApplyAccountActivity.class);//打开添加页面
                intent.putExtra("class", 49);
                startActivity(intent);
            }
        });
        //头像
        ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FreeMediaAccountActivity.this, FreeMediaInfoActivity.class);
                // Each cached value that is null is replaced by "" before it is put in the intent,
                // so the four extras are always non-null strings. If the avatar is tapped before a
                // response arrives, all four are empty.
                if (headImgPath == null) {
                    headImgPath = "";
                }
                intent.putExtra("headImgPath", headImgPath);

                if (name == null) {
                    name = "";
                }
                intent.putExtra("name", name);
                if (industryName == null) {
                    industryName = "";
                }
                intent.putExtra("industryName", industryName);

                if (summary == null) {
                    summary = "";
                }
                intent.putExtra("summary", summary);
                startActivity(intent);
            }
        });
    }

    /**
     * 滑动菜单被选择时
     *
     * @param tab_postion 菜单位置
     */
    private void selectTab(int tab_postion) {
        // The child at tab_postion gets its indicator shown, its text selected and its fragment
        // loaded. Every other child gets its indicator set to INVISIBLE, which keeps its space,
        // and its text deselected. This relies on the child index matching the id set in initTab.
        // Tapping the current tab again just shows its fragment again.
        for (int j = 0; j < mRadioGroupContent.getChildCount(); j++) {
            View viewcheck = mRadioGroupContent.getChildAt(j).findViewById(
                    R.id.view_tab_color);
            TextView checkTabView = (TextView) mRadioGroupContent.getChildAt(j)
                    .findViewById(R.id.txt_tab_name);


            boolean ischeck;

            if (j == tab_postion) {
                ischeck = true;
                viewcheck.setVisibility(View.VISIBLE);
                loadFragmentUi(j);
            } else {
                ischeck = false;
                viewcheck.setVisibility(View.INVISIBLE);
            }
            checkTabView.setSelected(ischeck);

        }
    }


    @Override
    protected void onClickLeftBtn() {
        finish();
        finishActivity(this);
    }

    /**
     * First caches the header strings. Then each tab label gets its count appended only when the
     * count is non-null and not "0". For example, count2 = "3" gives "不通过(3)", while "0" leaves
     * the label as it is. Header views are then filled from the non-null fields only.
     */
    public void setInitTabView(FreeMediaAccount data) {
        setHeaderInfo(data);
        TextView firstTabText = (TextView) myTitleListView.get(0).findViewById(R.id.txt_tab_name);
        TextView secondTabText = (TextView) myTitleListView.get(1).findViewById(R.id.txt_tab_name);
        TextView thirdTabText = (TextView) myTitleListView.get(2).findViewById(R.id.txt_tab_name);

        if (data.count1 != null && !data.count1.equals("0")) {
            firstTabText.setText(myList.get(0) + "(" + data.count1 + ")");
        }
        Log.e("TAG", myList.get(0) + "(" + data.count1 + ")");

        if (data.count2 != null && !data.count2.equals("0")) {
            secondTabText.setText(myList.get(1) + "(" + data.count2 + ")");
        }
        if (data.count3 != null && !data.count3.equals("0")) {
            thirdTabText.setText(myList.get(2) + "(" + data.count3 + ")");
        }
        if (data.headImgPath != null) {

            ImageLoader.getInstance().displayImage(data.headImgPath, ivHeader);

        }
        if (data.name != null) {
            tvName.setText(data.name);
        }
        if (data.industryName != null) {
            tvFiled.setText(data.industryName);
        }
        if (data.summary != null) {
            tvIntroduction.setText(data.summary);
        }

    }

    /**
     * Fills the header the same way as the tab variant, without touching any tabs. Null fields
     * leave the layout's default content.
     */
    public void setInitTitleView(FreeMediaAccount data) {
        setHeaderInfo(data);
        if (data.headImgPath != null) {

            ImageLoader.getInstance().displayImage(data.headImgPath, ivHeader);

        }
        if (data.name != null) {
            tvName.setText(data.name);
        }
        if (data.industryName != null) {
            tvFiled.setText(data.industryName);
        }
        if (data.summary != null) {
            tvIntroduction.setText(data.summary);
        }

    }

    /**
     * Both branches of each check assign the response value, so every cached field simply takes
     * that value, null included.
     */
    private void setHeaderInfo(FreeMediaAccount data) {

        if (data.headImgPath == null) {
            headImgPath = data.headImgPath;

        } else {
            headImgPath = data.headImgPath;
        }

        if (data.name == null) {
            name = data.name;
        } else {
            name = data.name;
        }

        if (data.industryName == null) {
            industryName = data.industryName;
        } else {
            industryName = data.industryName;
        }
        if (data.summary == null) {
            summary = data.summary;
        } else {
            summary = data.summary;
        }
    }


    @Override
    protected void onClickRigthBtn() {
    }

    @Override
    protected void goMorecommentActivity() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the tab views use this listener, because the button and the avatar have their own, so
     * the id is always a tab index.
     */
    @Override
    public void onClick(View v) {
        selectTab(v.getId());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 根据按键进行判断
        if (keyCode == KeyEvent.KEYCODE_BACK  // 返回键
                && event.getRepeatCount() == 0) {
            finish();
            finishActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
