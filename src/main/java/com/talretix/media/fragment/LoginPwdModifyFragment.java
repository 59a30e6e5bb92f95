/*
 * Lets the user change the login password. onCreateView binds the three edit boxes and the button,
 * then makes the fragment the button's click listener. A click runs checkInput, which trims the
 * inputs into fields and validates them in a fixed order; only if that passes does
 * modifyPwdRequest send them through a ChangeLoginPwdController. The button stays unclickable
 * while the request is in flight and is re-enabled by the failure callback and by the success
 * callback while the fragment is attached. On success the boxes are cleared, LoginRegisterActivity
 * is started and the host activity is finished.
 */
package com.talretix.media.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseFragment;
import com.talretix.media.R;
import com.talretix.media.activity.LoginRegisterActivity;
import com.talretix.media.bean.ChangeLoginPwd;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.ChangeLoginPwdController;
import com.talretix.media.model.ApiResponse;

/**
 * 登录密码修改Fragment
 */
public class LoginPwdModifyFragment extends BaseFragment implements View.OnClickListener {
    @InjectView(R.id.old_pwd_edit)//原密码编辑框
    EditText old_pwd_edit;
    @InjectView(R.id.new_pwd_edit)//新密码编辑框
    EditText new_pwd_edit;
    @InjectView(R.id.new_pwd_repeat_edit)//确认新密码编辑框
    EditText new_pwd_repeat_edit;
    @InjectView(R.id.modify_pwd_btn)//确认更改
    Button modify_pwd_btn;

    //定义输入的密码，和新密码
    private String userPassword;
    private String newPassword;
    private String reUserPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView=inflater.inflate(R.layout.fragment_login_pwd_modify, container, false);
        ButterKnife.inject(this,contentView);
        // Must follow ButterKnife.inject, since initListener uses modify_pwd_btn, which is null
        // until injection.
        initListener();
        return contentView;
    }

    /**
     * 初始化各种监听
     */
    protected void initListener(){
        modify_pwd_btn.setOnClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.modify_pwd_btn://确认修改按钮点击事件
                if(checkInput()){
                    modifyPwdRequest();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检测输入的合法性
     */
    protected boolean checkInput(){
        boolean flag=false;
        userPassword=old_pwd_edit.getText().toString().trim();
        newPassword=new_pwd_edit.getText().toString().trim();
        reUserPassword=new_pwd_repeat_edit.getText().toString().trim();
        //检测输入的合法性
        if(userPassword==null||"".equals(userPassword)){
            Toast.makeText(getActivity(), "请输入原密码", Toast.LENGTH_SHORT).show();
        }else if(newPassword==null||"".equals(newPassword)){
            Toast.makeText(getActivity(), "请输入新密码", Toast.LENGTH_SHORT).show();
        }else if(6>newPassword.length()){
            Toast.makeText(getActivity(), "密码不能少于6位", Toast.LENGTH_SHORT).show();
        }else if(reUserPassword==null||"".equals(reUserPassword)){
            Toast.makeText(getActivity(), "请再次输入原密码", Toast.LENGTH_SHORT).show();
        }else if(!newPassword.equals(reUserPassword)){
            Toast.makeText(getActivity(), "两次输入不一致", Toast.LENGTH_SHORT).show();
        }else{
            flag=true;
        }
        return flag;
    }

    /**
     * 下拉刷新回调方法
     */
    @Override
    public void onRefresh() {

    }

    /**
     * 修改密码请求
     */
    private void modifyPwdRequest(){
        // Blocks further clicks so repeated taps cannot send several requests before a response
        // arrives.
        modify_pwd_btn.setClickable(false);
        // Sends the old password and the repeated new password, which checkInput has already shown
        // to equal newPassword.
        ChangeLoginPwdController changeLoginPwdController=new ChangeLoginPwdController(userPassword,reUserPassword,new UiDisplayListener<ChangeLoginPwd>() {
            @Override
            public void onSuccessDisplay(ApiResponse<ChangeLoginPwd> data) {
                // Returns before touching the UI if the fragment is no longer attached; the button
                // is then left unclickable.
                if(getActivity()==null){
                    return;
                }
                if(data!=null){
                    if ("success".equals(data.flag)) {
                        Toast.makeText(getActivity(),"修改成功",Toast.LENGTH_SHORT).show();
                        clearText();
                        //跳转至登录注册页
                        Intent intent=new Intent(getActivity(),LoginRegisterActivity.class);
                        startActivity(intent);
                        // Finishes the host activity after starting the login screen, so it is
                        // removed from the back stack.
                        getActivity().finish();
                    }else{
                        // On a non-success flag the server's message is shown when info is
                        // present, otherwise a generic failure toast.
                        if(data.info!=null){
                            Toast.makeText(getActivity(),data.info.Msg,Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getActivity(),"修改失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                }else{
                    Toast.makeText(getActivity(),"服务器数据错误",Toast.LENGTH_SHORT).show();
                }
                modify_pwd_btn.setClickable(true);
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                Toast.makeText(getActivity(),"吖~网络离家出走了@_@",Toast.LENGTH_SHORT).show();
                modify_pwd_btn.setClickable(true);
            }
        });
        changeLoginPwdController.setChangeLoginPwd();
    }

    /**
     * 清空输入框
     */
    protected void clearText(){
        old_pwd_edit.setText("");
        new_pwd_edit.setText("");
        new_pwd_repeat_edit.setText("");
    }
}
