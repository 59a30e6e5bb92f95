/*
 * Shows one gift order, chosen by the int extra "giftOrderId" (0 if absent), and lets the user
 * claim it. onCreate binds the views, loads the detail through UCentryGiftDetailController and
 * sets up the title bar. setShowData fills the views and keeps the order's addressId, which the
 * claim request sends. The receive button is visible only for status 3; it shows a progress dialog
 * and calls ReciveGiftController. A successful claim reloads the detail, and that reload is what
 * dismisses the dialog.
 */
package com.talretix.media.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.UCenterGiftDetail;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.ReciveGiftController;
import com.talretix.media.controller.UCentryGiftDetailController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.StringUtils;
import com.talretix.media.view.CustomProgressDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class UCentryGiftDetailActivity extends BaseActivity {
    @InjectView(R.id.tv_gift_status)
    TextView tvGiftStatus;
    @InjectView(R.id.tv_receiver)
    TextView tvReceiver;
    @InjectView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @InjectView(R.id.iv_gift_img)
    ImageView ivGiftImg;
    @InjectView(R.id.tv_gigt_name)
    TextView tvGigtName;
    @InjectView(R.id.tv_gift_count)
    TextView tvGiftCount;
    @InjectView(R.id.btn_receive_gift)
    Button btnReceiveGift;
    /**
     * Progress dialog for the claim; it stays null until the first tap, so every dismissal checks
     * it for null.
     */
    private CustomProgressDialog dialog;
    @InjectView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;

    /**
     * Stays null until a detail load returns info; the claim sends whatever value it holds at that
     * moment.
     */
    private String addressId;
    private int giftOrderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucentrygift_detail);
        // Read before any load, since both controllers are built with this id.
        giftOrderId = getIntent().getIntExtra("giftOrderId", 0);
        ButterKnife.inject(this);
        initDetailData();
        initListener();
        showLeftImg();
        setMidTxt(getResources().getString(R.string.text_receive_gift_detail));
    }

    private void initListener() {
        btnReceiveGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new dialog, which replaces the one previously held in the
                // field.
                dialog = CustomProgressDialog.show(UCentryGiftDetailActivity.this, "正在提交", true, null);
                initReciveGift();
            }
        });
    }

    private void initReciveGift() {
        ReciveGiftController reciveGiftController = new ReciveGiftController(giftOrderId,addressId
                , new UiDisplayListener<String>() {
            @Override
            public void onSuccessDisplay(ApiResponse<String> data) {
                if(data != null){
                    // On success the dialog stays up until the reload in initDetailData dismisses
                    // it. Any other flag, or a null response, dismisses it here and shows a
                    // failure toast.
                    if(data.flag.equals("success")){
                        initDetailData();
                    }else{
                        Toast.makeText(getApplicationContext(),getResources().getString(R.string.text_failed_receive_gift),Toast.LENGTH_SHORT).show();
                        if(dialog !=null){
                            dialog.dismiss();
                        }
                    }
                }else{
                    if(dialog !=null){
                        dialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.text_failed_receive_gift),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                if(dialog !=null){
                    dialog.dismiss();
                }
                Toast.makeText(getApplicationContext(),getResources().getString(R.string.text_failed_receive_gift),Toast.LENGTH_SHORT).show();
            }
        });
        reciveGiftController.reciveGift();
    }

    private void initDetailData() {
        // A failed load or a non-success flag leaves the current views unchanged; a failed load
        // still dismisses the claim's dialog.
        UCentryGiftDetailController gitGiftListController = new UCentryGiftDetailController(giftOrderId, new UiDisplayListener<UCenterGiftDetail>() {

            @Override
            public void onSuccessDisplay(ApiResponse<UCenterGiftDetail> data) {
                if(data!=null){
                    // Logs the whole response as JSON at error level before checking the flag.
                    Log.e("Tag", data.toJson());
                    if(data.flag.equals("success")){
                        if(data.info !=null){
                            setShowData(data.info);
                        }
                        if(dialog !=null){
                            dialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {
                if(dialog !=null){
                    dialog.dismiss();
                }
            }
        });
        gitGiftListController.getGiftDetail();
    }

    private void setShowData(UCenterGiftDetail giftInfo) {
        addressId = giftInfo.addressId;
        tvGiftStatus.setText(giftInfo.statusName);
        tvReceiver.setText(giftInfo.reciverName);
        tvReceiverAddress.setText(giftInfo.address);
        // The image is loaded only for a non-empty URL; otherwise ivGiftImg keeps what it already
        // showed.
        if(!StringUtils.isEmpty(giftInfo.imgUrl) && giftInfo.imgUrl !=null){
            ImageLoader.getInstance().displayImage(giftInfo.imgUrl, ivGiftImg);
        }
        tvGigtName.setText(giftInfo.giftName);
        // The count text is the label followed by the number, so giftNum 2 shows the label then
        // "2". Zero or less leaves the previous text in place.
        if(giftInfo.giftNum >0){
            tvGiftCount.setText(this.getResources().getString(R.string.text_gift_count) + giftInfo.giftNum);
        }
        // Status 3 is the only value that shows the claim button; any other value hides it with
        // GONE so it takes no space.
        if(giftInfo.status == 3){
            btnReceiveGift.setVisibility(View.VISIBLE);
        }else{
            btnReceiveGift.setVisibility(View.GONE);
        }
        tvReceiverPhone.setText(giftInfo.reciverMobile);
    }

    @Override
    protected void onClickLeftBtn() {
        finish();
        finishActivity(this);
    }

    @Override
    protected void onClickRigthBtn() {

    }

    @Override
    protected void goMorecommentActivity() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press finishes the screen; held-key repeats, with a
        // count above zero, fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            finishActivity(this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
