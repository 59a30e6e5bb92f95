/*
 * Lets the user build a set of labels. The top flow shows a prompt, the chosen labels and a
 * trailing entry that opens a dialog for a custom label. The bottom flow shows candidate labels
 * from a fixed list and from labels loaded for the film id. definedList is the shared state:
 * additions go just before its last entry, and initTitleLabel then rebuilds the top flow from it,
 * so top child i shows entry i. Tapping a bottom label copies it upward and marks it selected;
 * tapping a top label removes it and resets that mark.
 */
package com.talretix.media.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.LabelItemBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.LoadLabelController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.KeyBoardUtils;
import com.talretix.media.view.FlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

public class AddLabelActivity extends BaseActivity {

    /**
     * Top flow, rebuilt from definedList by initTitleLabel.
     */
    @InjectView(R.id.flow_title_view)
    FlowLayout flowTitleView;
    /**
     * Bottom flow of candidates, filled by initMoreLabelTest and, when loading succeeds, by
     * initMoreLabel.
     */
    @InjectView(R.id.flow_bottom_view)
    FlowLayout flowBottomView;

    /**
     * Marker entries: initTitleLabel matches them by equals to choose the prompt and the
     * custom-field button, so any entry with the same text gets that treatment.
     */
    private String title_add = "添加标签：";
    private String Custom = "自定义字段";

    /**
     * Labels in top-flow order; Custom stays last because additions go to index size()-1, e.g.
     * [prompt, Custom] plus "X" gives [prompt, X, Custom].
     */
    private ArrayList<String> definedList = new ArrayList<String>(Arrays.asList(title_add, Custom));
    /**
     * Fixed candidates for the bottom flow; also checked for duplicates in definedDialog and
     * searched for a bottom child's index in deleteDefinedData.
     */
    private ArrayList<String> myList = new ArrayList<String>(Arrays.asList("火新闻", "火自煤", "火礼品", "火影评", "火票务", "哎呦，不错哦", "给你个赞"));

    private int filmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label);
        // Binds the two flow fields, which the init calls below use.
        ButterKnife.inject(this);
        showLeftImg();
        setMidTxt(getResources().getString(R.string.add_image));
        setShowRightTxt(getResources().getString(R.string.save));
        // Defaults to 0 when the starting intent has no "filmid" extra.
        filmId = getIntent().getIntExtra("filmid", 0);
        initTitleLabel(definedList);
        loadLabel();
        initMoreLabelTest(myList);
    }

    private void loadLabel() {
        // A success with a non-empty list appends those labels to the bottom flow; a failure
        // changes nothing.
        LoadLabelController loadLabelController = new LoadLabelController(filmId, new UiDisplayListener<ArrayList<LabelItemBean>>() {
            @Override
            public void onSuccessDisplay(ApiResponse<ArrayList<LabelItemBean>> data) {
                if (data.info != null && data.info.size() > 0) {
                    initMoreLabel(data.info);
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });
        loadLabelController.loadLabel();
    }

	/*
     * 添加默认标签的内容
	 */

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initTitleLabel(ArrayList<String> titleList) {
        // Clearing first lets callers re-render after every change without duplicating children.
        flowTitleView.removeAllViews();
        for (int i = 0; i < titleList.size(); i++) {
            final String titleName = titleList.get(i);
            View view;
            // The prompt is plain text with no background and no click handler.
            if (titleName.equals(title_add)) {//添加标签：
                view = LayoutInflater.from(this).inflate(R.layout.else_flow_item_ad_delete, flowTitleView, false);
                TextView else_text = (TextView) view.findViewById(R.id.else_text);
                else_text.setText(titleName);
                else_text.setTextColor(getResources().getColor(R.color.text_black_dark));
                else_text.setBackground(null);

                ImageView else_image = (ImageView) view.findViewById(R.id.else_image);
                else_image.setVisibility(View.GONE);
            } else if (titleName.equals(Custom)) {//自定义字段
                view = LayoutInflater.from(this).inflate(R.layout.else_flow_item_ad_delete, flowTitleView, false);
                TextView else_text = (TextView) view.findViewById(R.id.else_text);
                else_text.setText(titleName);
                else_text.setTextColor(getResources().getColor(R.color.text_black_dark));
                else_text.setBackgroundResource(R.drawable.add_label_txt_default_bg);

                ImageView else_image = (ImageView) view.findViewById(R.id.else_image);
                else_image.setVisibility(View.GONE);

                // Tapping the Custom entry opens the dialog for typing a new label.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        definedDialog();//添加自定义字段
                    }
                });
            } else {
                view = LayoutInflater.from(this).inflate(R.layout.else_flow_item_ad_delete, flowTitleView, false);
                TextView else_text = (TextView) view.findViewById(R.id.else_text);
                else_text.setText(titleName);
                else_text.setTextColor(getResources().getColor(R.color.text_black_dark));
                // Any other entry is a chosen label, and a tap removes it.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDefinedData(titleName);//移除定义字段
                    }
                });
            }
            flowTitleView.addView(view);
        }

    }


    /**
     * Appends one centered TextView per loaded bean showing its contentTxt; these children get no
     * click handler.
     */
    private void initMoreLabel(ArrayList<LabelItemBean> mList) {
        for (int i = 0; i < mList.size(); i++) {
            LabelItemBean labelitem = mList.get(i);
            TextView textview = new TextView(this);
            textview.setGravity(Gravity.CENTER);
            textview.setPadding(10, 4, 10, 4);
            textview.setBackgroundResource(R.drawable.add_label_txt_default_bg);
            textview.setText(labelitem.contentTxt);
            textview.setTextColor(getResources().getColor(R.color.text_black_dark));
            flowBottomView.addView(textview);
        }
    }

    /**
     * Adds the field at the end of definedList and as the last top child, so list and child
     * indexes stay in line.
     */
    private void addDefinedView(String fieldStr) {
        definedList.add(fieldStr);
        View view = LayoutInflater.from(this).inflate(R.layout.else_flow_item, flowTitleView, false);
        TextView else_text = (TextView) view.findViewById(R.id.else_text);
        else_text.setText(fieldStr);
        else_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                definedDialog();//添加自定义字段
            }
        });
        flowTitleView.addView(view);
    }

    private void definedDialog() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.add_defined_field_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout);
        final AlertDialog ad = builder.create();
        ad.setCanceledOnTouchOutside(false);
        ad.show();
        // Looked up after show(), once the dialog's content view exists.
        final EditText dialog_editor = (EditText) ad.findViewById(R.id.dialog_editor);
        KeyBoardUtils.openKeybord(dialog_editor, this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(dialog_editor, 0); //强制开启键盘
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //切换键盘的显示与隐藏

        TextView btnOK = (TextView) ad.findViewById(R.id.dialog_ok);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed input is checked in order: empty, longer than 10 chars (an 11-char entry
                // is refused), already in myList or definedList; only then does it close the
                // keyboard and dialog, go in before Custom and rebuild the top flow.
                String fieldStr = dialog_editor.getText().toString().trim();
                if (fieldStr.length() == 0) {
                    Toast.makeText(AddLabelActivity.this, "自定义字段不能为空", Toast.LENGTH_SHORT).show();
                } else if (fieldStr.length() > 10) {
                    Toast.makeText(AddLabelActivity.this, "自定义字段不能超过10个字", Toast.LENGTH_SHORT).show();
                } else if (myList != null && myList.contains(fieldStr) || definedList.contains(fieldStr)) {
                    Toast.makeText(AddLabelActivity.this, "不能存在相同的字段", Toast.LENGTH_SHORT).show();
                } else {
                    imm.hideSoftInputFromWindow(dialog_editor.getWindowToken(), 0);
                    ad.dismiss();
                    definedList.add(definedList.size() - 1, fieldStr);
                    initTitleLabel(definedList);
                }
            }
        });

        TextView btnCancel = (TextView) ad.findViewById(R.id.dialog_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(dialog_editor.getWindowToken(), 0);
                ad.dismiss();
            }
        });

        // The delete button only closes the dialog, the same as cancel.
        TextView dialog_delete = (TextView) ad.findViewById(R.id.dialog_delete);
        dialog_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imm.hideSoftInputFromWindow(dialog_editor.getWindowToken(), 0);
                ad.dismiss();
            }
        });

    }

    /**
     * Replaces the entry in place so list order and top-child index still match; an oldFieldStr
     * not in the list gives index -1, and set then throws IndexOutOfBoundsException.
     */
    private void editorDefied(String fieldStr, String oldFieldStr, TextView else_text) {
        int oldIndex = definedList.indexOf(oldFieldStr);
        definedList.set(oldIndex, fieldStr);
        else_text.setText(fieldStr);
    }

    private void initMoreLabelTest(ArrayList<String> mList) {
        for (int i = 0; i < mList.size(); i++) {
            final String name = mList.get(i);
            // Each child is added in myList order, so the child index matches the name's position
            // among these entries.
            View view = LayoutInflater.from(this).inflate(R.layout.else_flow_item, flowBottomView, false);
            TextView else_text = (TextView) view.findViewById(R.id.else_text);
            else_text.setText(name);
            else_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A label already chosen is ignored, so each name shows at most once above.
                    if (definedList.contains(name)) return;
                    v.setBackgroundResource(R.drawable.add_label_txt_bg);//设置成选中背景
                    definedList.add(definedList.size() - 1, name);//把选中的标签添加到上方的列表中
                    initTitleLabel(definedList);//重新把上方的列表View渲染一遍
                }
            });
            flowBottomView.addView(view);
        }
    }

    private void deleteDefinedData(String oldFieldStr) {
        // The list index doubles as the top child index, since initTitleLabel creates one child
        // per entry in list order.
        int oldFieldIndex = definedList.indexOf(oldFieldStr);
        definedList.remove(oldFieldIndex);
        flowTitleView.removeViewAt(oldFieldIndex);
        if (myList != null && myList.size() > 0) {
            // Names from myList also get their bottom child's background reset; the child at the
            // name's myList index is taken to be its view.
            int bottomFieldIndex = myList.indexOf(oldFieldStr);
            if (bottomFieldIndex >= 0) {
                View deleteView = flowBottomView.getChildAt(bottomFieldIndex);
                View else_text = deleteView.findViewById(R.id.else_text);
                else_text.setBackgroundResource(R.drawable.add_label_txt_default_bg);
            }
        }

    }

    private void SaveLabel() {

    }


    @Override
    protected void onClickLeftBtn() {
        onBackPressed();
    }

    @Override
    protected void onClickRigthBtn() {
        SaveLabel();
    }

    @Override
    protected void goMorecommentActivity() {

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, hides the right text, finishes and plays the
        // slide-right exit animation.
        super.onBackPressed();
        this.hideRightText();
        this.finish();
        this.overridePendingTransition(R.anim.slide_in_from_left,R.anim.slide_out_to_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down is sent to onBackPressed; returning true keeps it from the default
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    class LabelItem implements Serializable {
        public int id;
        public String contentTxt;
    }

}
