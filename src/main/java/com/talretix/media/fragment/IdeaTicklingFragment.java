/*
 * Feedback form shown inside SettingActivity. The fragment inflates its layout, binds the content
 * and contact boxes, and registers itself as the activity's button listener. When the activity's
 * save button fires btnClick, checkInput trims both inputs and stores them in fields. Only if both
 * are non-empty does sendFeedbackRequest hand those stored values to a FeedbackController. The
 * controller's callback shows a toast for success, a server-side failure or a network error, and
 * clears both boxes only on success.
 */
package com.talretix.media.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.SettingActivity;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.FeedbackController;
import com.talretix.media.model.ApiResponse;

/**
 * 意见挠痒Fragment
 */
public class IdeaTicklingFragment extends BaseFragment implements  View.OnClickListener,SettingActivity.BtnClickListener{

    @InjectView(R.id.feedback_content_edit)
    EditText feedback_content_edit;

    @InjectView(R.id.contact_edit)
    EditText contact_edit;

    String feedbackContent;
    String contact;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.fragment_idea_tickling,container,false);
        // Binds the edit boxes before the fragment registers itself with the host; the cast in
        // that call requires the host to be SettingActivity and throws ClassCastException
        // otherwise.
        ButterKnife.inject(this, contentView);
        ((SettingActivity)getActivity()).setBtnClickListener(this);
        return contentView;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 实现SettingActivity的保存按钮点击接口
     */
    @Override
    public void btnClick() {
        if(checkInput()){
            sendFeedbackRequest();
        }
    }

    /**
     *检测输入的合法性
     */
    protected boolean checkInput(){
        boolean flag=false;
        // Stores the trimmed text in fields because sendFeedbackRequest reads these fields, not
        // the boxes; e.g. input of only spaces trims to empty and is rejected.
        feedbackContent=feedback_content_edit.getText().toString().trim();
        contact=contact_edit.getText().toString().trim();
        if(feedbackContent==null||"".equals(feedbackContent)){
            Toast.makeText(getActivity(),"反馈内容不能为空..",Toast.LENGTH_SHORT).show();
        }else if(contact==null||"".equals(contact)){
            Toast.makeText(getActivity(), "联系方式不能为空..", Toast.LENGTH_SHORT).show();
        }else{
            flag=true;
        }
        return flag;
    }

    /**
     * 清空输入框
     */
    protected void clearText(){
        feedback_content_edit.setText("");
        contact_edit.setText("");
    }

    /**
     * 发送意见反馈请求
     */
    protected void sendFeedbackRequest(){
        FeedbackController feedbackController=new FeedbackController(feedbackContent, contact, new UiDisplayListener<String>() {
            @Override
            public void onSuccessDisplay(ApiResponse<String> data) {
                // Only a flag equal to "success" counts; any other flag, including null, shows the
                // failure toast and keeps the text so the user can send it again.
                if("success".equals(data.flag)){
                    Toast.makeText(getActivity(),"提交成功,感谢您宝贵的意见..",Toast.LENGTH_SHORT).show();
                    clearText();
                }else{
                    Toast.makeText(getActivity(),"提交失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(),"网络错误..",Toast.LENGTH_SHORT).show();
            }
        });
        feedbackController.sendFeedback();
    }
}
