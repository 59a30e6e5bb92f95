/*
 * Collects a media account application, validates it and posts it, with the header and ID-card
 * photos, as one upload. onCreate binds the views, then initData builds the area popup from asset
 * JSON, fills the field Spinner through AddFieldController and, when the "class" extra is 49,
 * prefills the form through FreeMediaApplyDataController. Photos come back from TakePhotoActivity
 * through onActivityResult, which sets headerPath and idCardPath; the popup's three lists set the
 * names, ids and addressCode; the Spinner sets field and textFiled. goCommit reads all of this
 * shared state and hands the request maps to ImageLoaderAsync, whose result opens
 * ApplyActSuccessActivity or shows a failure toast.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.AppApplication;
import com.talretix.media.R;
import com.talretix.media.adapter.AreaListAdapter;
import com.talretix.media.adapter.CityListAdapter;
import com.talretix.media.adapter.FreeMediaFieldAdapter;
import com.talretix.media.adapter.ProvinceListAdapter;
import com.talretix.media.bean.FreeMediaField;
import com.talretix.media.bean.MedaiAccountData;
import com.talretix.media.bean.ProvinceBean;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.AddFieldController;
import com.talretix.media.controller.FreeMediaApplyDataController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.IOUtils;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.StringUtils;
import com.talretix.media.utils.UploadUtil;
import com.talretix.media.utils.Utily;
import com.talretix.media.view.CustomProgressDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyAccountActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * These fields are assigned directly by ApplyAccountActivity$$ViewInjector.inject during
     * ButterKnife.inject in onCreate, so they stay package-visible and are null before that call.
     */
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.tv_mid_title)
    TextView tvMidTitle;
    @InjectView(R.id.tv_right_title)
    TextView tvRightTitle;
    @InjectView(R.id.et_fire_account)
    EditText etFireAccount;
    @InjectView(R.id.et_fire_introduction)
    EditText etFireIntroduction;
    @InjectView(R.id.iv_fire_header)
    ImageView ivFireHeader;
    @InjectView(R.id.et_assist_material)
    EditText etAssistMaterial;
    @InjectView(R.id.ll_chose_address)
    LinearLayout llChoseAddress;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.sp_field)
    Spinner spField;
    @InjectView(R.id.et_operators_name)
    EditText etOperatorsName;
    @InjectView(R.id.et_id_card)
    EditText etIdCard;
    @InjectView(R.id.iv_id_card_img)
    ImageView ivIdCardImg;
    @InjectView(R.id.et_operators_phone)
    EditText etOperatorsPhone;
    @InjectView(R.id.et_operators_mail)
    EditText etOperatorsMail;
    @InjectView(R.id.et_other_contact)
    EditText etOtherContact;
    @InjectView(R.id.cb_info)
    CheckBox cbInfo;
    @InjectView(R.id.btn_agree)
    Button btnAgree;
    /**
     * Request codes for TakePhotoActivity, matched again in onActivityResult.
     */
    private static final int HEADER_REQUEST = 0;
    private static final int IDCARD_REQUEST = 1;
    /**
     * Local file path returned by TakePhotoActivity in the "image_path" extra. It stays null until
     * a header photo comes back, and goCommit requires it to name an existing file; idCardPath
     * follows the same rule for the ID-card photo.
     */
    private String headerPath;
    private String idCardPath;
    /**
     * Remote header image path taken from the loaded account in update mode; it is sent as
     * headImgPath alongside the new header file.
     */
    private String everheadImgPath;
    /**
     * Value of the "class" intent extra, 0 when absent. The value 49 switches both the prefill in
     * initData and the oper value in goCommit.
     */
    private int from_frag;

    //选择地址
    private PopupWindow areaWindow;
    /**
     * The popup's three columns: provinces on the left, cities of the chosen province in the
     * middle, and areas of the chosen city on the right.
     */
    ListView leftList, middleList, rightList;
    /**
     * Only assigned here, so the city list always starts with its first row marked.
     */
    private int txtLeftPosition = 0;
    private CityListAdapter cityListAdapter;
    private AreaListAdapter areaAdapter;
    private List<ProvinceBean.Province> provinces;
    private List<ProvinceBean.city> citys;
    private List<ProvinceBean.area> areas;
    /**
     * These names and the ids below track the current popup selection. addressCode stays null
     * until an area row is tapped, and goCommit refuses to submit without it.
     */
    private String provinceName, cityName, addressCode;

    private String provinceId, cityId;
    private List<FreeMediaField> freeMediaFieldList;
    private FreeMediaFieldAdapter freeMediaFieldAdapter;
    /**
     * field is the selected FreeMediaField whose industryId is sent. textFiled holds its name and
     * serves only as the presence check in goCommit.
     */
    private FreeMediaField field;
    private String textFiled;
    /**
     * Account id from the loaded account; it is sent only in update mode.
     */
    private String accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_huozimei_account);
        // Must run before initView, initData and initListener, since all three touch the injected
        // views.
        ButterKnife.inject(this);
        from_frag = getIntent().getIntExtra("class", 0);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvMidTitle.setText(getResources().getString(R.string.text_apply_account));
        tvRightTitle.setText(getResources().getString(R.string.text_commit));
        tvRightTitle.setVisibility(View.VISIBLE);
    }

    private void initData() {

        // initAreaWindow creates leftList, middleList and rightList, which initProvinces then
        // fills, so this order cannot be swapped.
        this.initAreaWindow();
        this.initProvinces();
        setSpinerFiled();
        //49 表示修改已有账号,需要加载原有资料
        if (from_frag == 49){
            // Prefilling restores the text fields and the header preview only. headerPath,
            // idCardPath, addressCode and the Spinner choice are not restored, so the user must
            // still pick both photos and an area before goCommit passes.
            initNetData();
        }

        Log.e("Tag",from_frag+"");
    }

    private void initNetData() {
        FreeMediaApplyDataController controller= new FreeMediaApplyDataController(new UiDisplayListener<MedaiAccountData>() {
            @Override
            public void onSuccessDisplay(ApiResponse<MedaiAccountData> data) {
            if(data != null){
                Log.e("Tag",data.toJson());
                // Any flag other than "success", or a failure callback, leaves the form as it is
                // and shows no message.
                if (data.flag.equals("success")){
                    MedaiAccountData info=data.info;
                    setInfo(info);
                }
            }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });
        controller.getMediaAccount();
    }

    /**
     * Each value overwrites its input only when it is non-blank, so a blank server field keeps
     * whatever the input already shows; accountId keeps its previous value in the same way.
     */
    private void setInfo(MedaiAccountData info) {
        if (StringUtils.isNotBlank(info.name)){
            etFireAccount.setText(info.name);
        }
        if (StringUtils.isNotBlank(info.summary)) {
            etFireIntroduction.setText(info.summary);
        }
        // Shows the remote image through ImageLoader's shared instance and remembers its path for
        // the update request.
        if (StringUtils.isNotBlank(info.headImgPath)){
            everheadImgPath=info.headImgPath;
            ImageLoader.getInstance().displayImage(info.headImgPath,ivFireHeader);

        }
        if (StringUtils.isNotBlank(info.axtraInfo)) {
            etAssistMaterial.setText(info.axtraInfo);
        }
        if (StringUtils.isNotBlank(info.operatorName)){
            etOperatorsName.setText(info.operatorName);
        }
        if (StringUtils.isNotBlank(info.operatorId)){
            etIdCard.setText(info.operatorId);
        }
        if (StringUtils.isNotBlank(info.operatorTel)){
            etOperatorsPhone.setText(info.operatorTel);
        }
        if (StringUtils.isNotBlank(info.operatorMail)){
            etOperatorsMail.setText(info.operatorMail);
        }
        if (StringUtils.isNotBlank(info.operatorOtherContact)){
            etOtherContact.setText(info.operatorOtherContact);
        }
        if (StringUtils.isNotBlank(info.accountId)){
            accountId = info.accountId;
        }

    }

    private void setSpinerFiled() {
        freeMediaFieldList = new ArrayList<FreeMediaField>();

        // The adapter is bound to a list that starts empty. The callback later fills that same
        // list in place, so notifyDataSetChanged is enough and the adapter is never replaced.
        freeMediaFieldAdapter = new FreeMediaFieldAdapter(freeMediaFieldList, this);
        spField.setAdapter(freeMediaFieldAdapter);
        AddFieldController controller = new AddFieldController(new UiDisplayListener<ArrayList<FreeMediaField>>() {
            @Override
            public void onSuccessDisplay(ApiResponse<ArrayList<FreeMediaField>> data) {
                Log.e("TAG", data.toJson());
                if (data != null) {
                    if (data.flag.equals("success")) {
                        if (data.info != null && data.info.size() > 0) {
                            if (freeMediaFieldAdapter != null) {
                                freeMediaFieldList.addAll(data.info);
                                freeMediaFieldAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailDisplay(String errorMsg) {

            }
        });
        controller.getField();
        spField.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The Spinner position indexes freeMediaFieldList directly; this matches the
                // Spinner rows because the adapter wraps that list.
                field = freeMediaFieldList.get(pos);
                textFiled = freeMediaFieldList.get(pos).name;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    private void initListener() {
        ivBack.setOnClickListener(this);
        tvRightTitle.setOnClickListener(this);
        ivFireHeader.setOnClickListener(this);
        ivIdCardImg.setOnClickListener(this);
        llChoseAddress.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_fire_header:
                getHeaderImg();
                break;
            case R.id.ll_chose_address:
                gotoChoseAddress();
                break;
            case R.id.iv_id_card_img:
                getIDCardImg();
                break;
            // The bottom button and the title-bar text are two entry points to the same submit;
            // ids not listed in this switch do nothing.
            case R.id.btn_agree:
                goCommit();
                break;
            case R.id.iv_back:
                goBack();
                break;
            case R.id.tv_right_title:
                goCommit();
                break;
        }
    }

    /**
     * 选择地区
     */
    private void gotoChoseAddress() {
        // Toggles the popup. When it is closed, it opens below llChoseAddress, shifted 10 px right
        // and 30 px down.
        if (areaWindow.isShowing()) {
            areaWindow.dismiss();
        } else {
            areaWindow.showAsDropDown(llChoseAddress, 10, 30);
        }
    }

    /**
     * 获取身份证照片
     */
    private void getIDCardImg() {
        // The "img_name" extra gives the file name TakePhotoActivity uses for this photo, and
        // IDCARD_REQUEST tells onActivityResult which preview and path to fill. getHeaderImg does
        // the same with header.jpg and HEADER_REQUEST.
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("img_name", "idcard.jpg");
        startActivityForResult(intent, IDCARD_REQUEST);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    /**
     * 获取头像
     */
    private void getHeaderImg() {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("img_name", "header.jpg");
        startActivityForResult(intent, HEADER_REQUEST);
        overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast, so the user
     * sees one problem at a time. Text is trimmed before every check. The name needs at least 2
     * characters, the introduction at least 10 and the assist material at least 100, all counted
     * after trimming. The ID card, phone and mail fields must also pass Utily.isIdCardNum,
     * isMobileNO and isEmail. The request maps are built and the upload started only after every
     * check passes.
     */
    private void goCommit() {
        //火号名称
        if (StringUtils.isBlank(etFireAccount.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_fire_account), Toast.LENGTH_SHORT).show();
            return;
        }else if (etFireAccount.getText().toString().trim().length()<2){
            Toast.makeText(ApplyAccountActivity.this,"火号名称不能少于2个字",Toast.LENGTH_SHORT).show();
            return;
        }
        String fireAccount = etFireAccount.getText().toString().trim();
        //火号介绍
        if (StringUtils.isBlank(etFireIntroduction.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_fire_introduction), Toast.LENGTH_SHORT).show();
            return;
        }else if (etFireIntroduction.getText().toString().trim().length()<10){
            Toast.makeText(ApplyAccountActivity.this,"介绍不能少于10字",Toast.LENGTH_SHORT).show();
            return;
        }
        String fireIntroduction = etFireIntroduction.getText().toString().trim();
        //头像
        if (!StringUtils.isNotBlank(headerPath)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_fire_headuri), Toast.LENGTH_SHORT).show();
            return;
        }
        // A non-blank path is not enough: the file must still exist on disk, since it is uploaded
        // as headImg.
        File headImage = new File(headerPath);
        if (!headImage.exists()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_fire_headuri), Toast.LENGTH_SHORT).show();
            return;
        }
        //辅助材料
        if (StringUtils.isBlank(etAssistMaterial.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_assist_material), Toast.LENGTH_SHORT).show();
            return;
        }else if (etAssistMaterial.getText().toString().trim().length()<100){
            Toast.makeText(ApplyAccountActivity.this,"材料不能少于100字",Toast.LENGTH_SHORT).show();
            return;
        }
        String assistMaterial = etAssistMaterial.getText().toString().trim();
        //所在地区
        if (!StringUtils.isNotBlank(addressCode)) {
            // addressCode is set only by tapping an area row in the popup, so opening the popup
            // without choosing a row fails here.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_address), Toast.LENGTH_SHORT).show();
            return;
        }

        //领域类型
        if (!StringUtils.isNotBlank(textFiled)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_no_field), Toast.LENGTH_SHORT).show();
            return;
        }
        //运营者名字
        if (!StringUtils.isNotBlank(etOperatorsName.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_operators_name), Toast.LENGTH_SHORT).show();
            return;
        }
        String operatorsName = etOperatorsName.getText().toString().trim();
        //身份证号
        if (StringUtils.isBlank(etIdCard.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_idcard_num), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utily.isIdCardNum(etIdCard.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_idcard_num), Toast.LENGTH_SHORT).show();
            return;
        }
        String idCard = etIdCard.getText().toString().trim();
        //身份证照片
        if (!StringUtils.isNotBlank(idCardPath)) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_idcard_img), Toast.LENGTH_SHORT).show();
            return;
        }
        // Same existence rule as the header photo, because this file is uploaded as cardImg.
        File idCardImage = new File(idCardPath);
        if (!idCardImage.exists()) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_idcard_img), Toast.LENGTH_SHORT).show();
            return;
        }
        //运营手机号码
        if (StringUtils.isBlank(etOperatorsPhone.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_operators_phone), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utily.isMobileNO(etOperatorsPhone.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_phone_format), Toast.LENGTH_SHORT).show();
            return;
        }
        String operatorsPhone = etOperatorsPhone.getText().toString().trim();
        //运营者邮件
        if (StringUtils.isBlank(etOperatorsMail.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_operators_mail), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!Utily.isEmail(etOperatorsMail.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.error_mail_format), Toast.LENGTH_SHORT).show();
            return;
        }
        String operatorsMail = etOperatorsMail.getText().toString().trim();
        //其他联系方式
        String otherContact = etOtherContact.getText().toString().trim();
        //是否同意协议
        if (!cbInfo.isChecked()) {
            // The agreement checkbox is checked last. The other-contact field above it is optional
            // and may be sent as an empty string.
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.no_agree_protocol), Toast.LENGTH_SHORT).show();
            return;
        }
        HashMap<String, String> prams = new HashMap<>();
        HashMap<String, File> files = new HashMap<>();
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored; it is sent either way.
        String userId = helper.getString("userId", "");
        prams.put("userId", userId);
        // Update mode (from_frag 49) adds the existing remote header path and accountId. Any other
        // value sends oper "add" without them.
        if (from_frag==49) {
            prams.put("oper", "update");
            prams.put("headImgPath", everheadImgPath);
            prams.put("accountId",accountId);
        }else {
            prams.put("oper", "add");
        }
        prams.put("name", fireAccount);
        prams.put("summary", fireIntroduction);
        prams.put("axtraInfo", assistMaterial);
        prams.put("areaCode", addressCode);
        // field is set only by the Spinner's selection listener, together with textFiled, whose
        // check above runs first.
        prams.put("industryId", String.valueOf(field.industryId));
        prams.put("operatorName", operatorsName);
        prams.put("operatorId", idCard);
        prams.put("operatorTel", operatorsPhone);
        prams.put("operatorMail", operatorsMail);
        prams.put("operatorOtherContact", otherContact);


        // Both images are always sent as files, in add mode and update mode alike.
        files.put("headImg", headImage);
        files.put("cardImg", idCardImage);

        // The base address comes from the "media.server" system property, with a built-in default,
        // followed by the fixed save-or-update path.
        String url = System.getProperty("media.server", "https://app.example") + "/appOwnMediaAccount/saveOrUpdateAccountInfo.htm";
        new ImageLoaderAsync(prams, files, url).execute();
        // dialog is assigned after execute. onPostExecute runs on this main thread only after
        // goCommit returns, so it always sees the dialog set here.
        dialog = CustomProgressDialog.show(this, "正在处理,请稍后", true, null);

    }


    private void goBack() {
        this.finish();
        // Besides finishing, the activity removes itself through AppApplication.removeActivity.
        // onKeyDown repeats the same three steps for the back key.
        AppApplication.getInstance().removeActivity(this);
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a result is used whenever data is present and "imageUri" is
        // non-empty.
        switch (requestCode) {
            case HEADER_REQUEST:
                if (data!=null) {
                    String headUri = data.getStringExtra("imageUri");
                    Log.e("TAG", headUri);
                    if (headUri != null && !"".equals(headUri)) {
                        // The preview is decoded small from the content URI. The path kept for
                        // upload is the separate "image_path" extra, so the full file is what gets
                        // sent.
                        Bitmap bitmap = decodeUriAsBitmap(headUri);
                        ivFireHeader.setImageBitmap(bitmap);
                        headerPath=data.getStringExtra("image_path");
                        Log.e("TAG", headerPath);
                    }
                }
                break;
            case IDCARD_REQUEST:
                if(data!=null) {
                    String idCardUri = data.getStringExtra("imageUri");
                    Log.e("TAG", idCardUri);
                    if (idCardUri != null && !"".equals(idCardUri)) {
                        Bitmap bitmap = decodeUriAsBitmap(idCardUri);
                        ivIdCardImg.setImageBitmap(bitmap);
                        idCardPath=data.getStringExtra("image_path");
                    }
                }
                break;
        }
    }

    /**
     * Shared between goCommit, which shows it, and ImageLoaderAsync.onPostExecute, which dismisses
     * it. It stays null until the first submit.
     */
    CustomProgressDialog dialog;

    /**
     * Posts params and files as one request through UploadUtil.post off the main thread. It hands
     * the raw response text, or null, back to onPostExecute on the main thread.
     */
    private class ImageLoaderAsync extends AsyncTask<String, Integer, String> {
        HashMap<String, String> params;
        HashMap<String, File> files;
        String url;

        /**
         * params, files and url are kept by reference; the task ignores the varargs passed to
         * execute.
         */
        public ImageLoaderAsync(HashMap<String, String> params, HashMap<String, File> files, String url) {
            this.files = files;
            this.params = params;
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {
            String response = null;
            try {
                // Any exception becomes a null response, which onPostExecute reports as a failure.
                response = UploadUtil.post(url, params, files);
            } catch (Exception e) {
                e.printStackTrace();


            }
            return response;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog closes whatever the outcome. A "success" flag opens the success screen
            // and finishes this form. Any other flag, or no response, shows a toast. Unparseable
            // JSON is only logged.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (result != null) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // result is reused to hold the flag value. A reply without a "flag" key also
                    // lands in the catch, so the dialog closes without a toast.
                    result = jsonObject.getString("flag");
                    if (result.equals("success")) {
                        startActivity(new Intent(ApplyAccountActivity.this, ApplyActSuccessActivity.class));
                        finish();
                    } else {
                        Toast.makeText(ApplyAccountActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(ApplyAccountActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * 地区选择弹出框消失时的监听
     */
    PopupWindow.OnDismissListener areaPopDismissListener = new PopupWindow.OnDismissListener() {
        // Runs after the popup closes by any route, such as an outside tap, the back key or an
        // area choice.
        @Override
        public void onDismiss() { //弹出框消失时执行
            areaWindow.dismiss();
        }
    };
    /**
     * Builds the area popup once per activity. It fills the screen, takes focus so the back key
     * reaches it, and accepts outside touches.
     */
    private void initAreaWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_choose_area_popwindow, null);
        leftList = (ListView) contentView.findViewById(R.id.left_list);
        middleList = (ListView) contentView.findViewById(R.id.middle_list);
        rightList = (ListView) contentView.findViewById(R.id.right_list);
        ImageView img_layer = (ImageView) contentView.findViewById(R.id.img_layer);

        areaWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        areaWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        areaWindow.setFocusable(true);
        areaWindow.setOutsideTouchable(true);
        // A PopupWindow needs a background drawable for outside touches and the back key to
        // dismiss it on older platform versions. An empty BitmapDrawable meets that need without
        // changing the look.
        areaWindow.setBackgroundDrawable(new BitmapDrawable());
        // Returning false lets every touch go on to the popup's own views and to its outside-touch
        // handling.
        areaWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        areaWindow.setOnDismissListener(areaPopDismissListener);

        //监听某个点的触摸时间
        img_layer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching img_layer closes the popup; returning false still lets the touch pass
                // on.
                if (areaWindow.isShowing()) {
                    areaWindow.dismiss();
                }
                return false;
            }
        });

    }
    //加载数据
    private void initProvinces() {
        // Parses province.txt, marks the first province without a redraw, and loads that
        // province's cities and areas through initAreaData. Nothing is set up when parsing yields
        // null.
        ProvinceBean provinceBean = loadProvinces();
        if (provinceBean != null) {
            provinces = provinceBean.getProvinceList();
            final ProvinceListAdapter provinceListAdapter = new ProvinceListAdapter(this, provinces);//加载左边一级列表
            leftList.setAdapter(provinceListAdapter);
            provinceListAdapter.setSelectedPositionNoNotify(0);
            provinceName = provinceListAdapter.getSelectedText();
            provinceId = provinces.get(0).getId();
            // Choosing a province reloads its cities from that province's own asset. It then
            // resets the city state to the new province's first city and that city's areas.
            provinceListAdapter.setOnItemClickListener(new ProvinceListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ProvinceBean.Province pro = provinces.get(position);
                    provinceName = pro.getName();
                    provinceId = pro.getId();
                    citys = getProvince(pro.getId()).getCity();
                    cityListAdapter.setCityList(citys);
                    cityListAdapter.setSelectedPositionNoNotify(0);
                    cityName = cityListAdapter.getSelectedText();
                    areas = citys.get(0).getArea();
                    cityId = citys.get(0).getId();
                    areaAdapter.setmAreaList(areas);
                }
            });
            // initAreaData must run here, after provinces is set, because it creates
            // cityListAdapter and areaAdapter, which the province click handler uses.
            initAreaData(provinces.get(0).getId());
        }
    }
    /**
     * Reads the asset named by the province id plus ".txt" into one buffer sized from available().
     * It decodes the buffer with the platform default charset and parses it as a single Province
     * through fromJson.
     */
    public ProvinceBean.Province getProvince(String id){
        InputStream is = null;
        byte[] buffer = null;
        try {
            is = getResources().getAssets().open(id+".txt");
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuffer result = new StringBuffer(new String(buffer));
        ProvinceBean.Province bean = fromJson(result.toString(), ProvinceBean.Province.class);
        return bean;
    }


    //城市与区县联动
    private void initAreaData(String id) {
        // Builds the middle and right lists for the given province, with its first city current.
        // areaAdapter is created only when that city has an area list.
        citys = getProvince(id).getCity();
        areas = citys.get(0).getArea();
        cityId = citys.get(0).getId();
        if (areas!= null){
            cityName = citys.get(0).getName();
            areaAdapter = new AreaListAdapter(this, areas);
            rightList.setAdapter(areaAdapter);
        }

        cityListAdapter = new CityListAdapter(this, citys);
        // txtLeftPosition is 0, so the first city is marked without a redraw.
        cityListAdapter.setSelectedPositionNoNotify(txtLeftPosition);
        middleList.setAdapter(cityListAdapter);
        cityListAdapter.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                cityName = citys.get(position).getName();
                cityId = citys.get(position).getId();
                areas = citys.get(position).getArea();
                if (areas!= null){
                    areaAdapter.setmAreaList(areas);
                }
            }
        });
         // Tapping an area finishes the choice: it sets tvAddress and addressCode from the current
         // province, city and area, then closes the popup.
         areaAdapter.setOnItemClickListener(new ProvinceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                ProvinceBean.area area = areas.get(position);

                // Row 0 adds no area name or id to the result. When the province and city names
                // match, the province part is dropped. With provinceId "P", cityId "C" and area id
                // "A", row 0 gives "PC" and any other row gives "PCA"; with matching names they
                // give "C" and "CA".
                if (position == 0) {
                    if (provinceName.equals(cityName)) {
                        tvAddress.setText(cityName);
                        addressCode = cityId;
                    } else {
                        tvAddress.setText(provinceName + cityName);
                        addressCode = provinceId + cityId;
                    }
                } else {
                    if (provinceName.equals(cityName)) {
                        tvAddress.setText(cityName + area.getName());
                        addressCode = cityId + area.getId();
                    } else {
                        tvAddress.setText(provinceName + cityName + area.getName());
                        addressCode = provinceId + cityId + area.getId();
                    }
                }
                areaWindow.dismiss();
            }
        });
    }
    /**
     * 读取assets中省份数据的方法
     * @return
     */
    public ProvinceBean loadProvinces(){
        // Same read-and-parse steps as getProvince, applied to province.txt and the whole
        // ProvinceBean.
        InputStream is = null;
        byte[] buffer = null;
        try {
            is = getResources().getAssets().open("province.txt");
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuffer result = new StringBuffer(new String(buffer));
        ProvinceBean bean = fromJson(result.toString(), ProvinceBean.class);
        return bean;
    }

    /**
     * 通用的从JSON转为对象的方法
     * @param str
     * @param type 对象类型,eg:User.class
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String str, Class<T> type) {
        // Creates a new Gson on each call; the result has whatever class is passed in.
        Gson gson = new Gson();
        return gson.fromJson(str, type);
    }


    /**
     * Decodes in two passes. The first, with inJustDecodeBounds, fills only outWidth and
     * outHeight; the second decodes with the sample size computed from them. The stream is opened
     * twice because the first pass consumes it. When the URI target is missing, the method returns
     * null, which leaves the ImageView empty.
     */
    private Bitmap decodeUriAsBitmap(String url){
        Bitmap bitmap = null;
        BitmapFactory.Options option =new BitmapFactory.Options();
        //设置图片可以被回收
        option.inDither = false;
        option.inPurgeable = true;
        //设置inJustDecodeBounds属性为true
        option.inJustDecodeBounds = true;
        //第一次decode的目的只是获取图片的尺寸大小
        try {
            InputStream in = this.getContentResolver().openInputStream(Uri.parse(url));
            BitmapFactory.decodeStream(in, null, option);
            IOUtils.closeStream(in);
            //设置图片的缩放大小
            option.inSampleSize = calculateInSampleSize(option, 60 , 60);
            //再次decode图片
            option.inJustDecodeBounds = false;
            in = this.getContentResolver().openInputStream(Uri.parse(url));
            bitmap = BitmapFactory.decodeStream(in, null, option);
            IOUtils.closeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /** 计算SampleSize的方法 */
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
        // Divides the shorter side by its target and rounds, so the shorter side ends near 60 px;
        // the decoder may round the value down to a power of two. A 4000x3000 image gives
        // round(3000/60) = 50, a 1080x1920 image gives round(1080/60) = 18, and a 50x40 image
        // exceeds neither limit and keeps 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) reqHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) reqWidth);
            }
        }
        return inSampleSize;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with no repeat finishes the activity as goBack does, then still passes the
        // key to the superclass, which handles back as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            this.finish();
            AppApplication.getInstance().removeActivity(this);
            overridePendingTransition(0, R.anim.base_slide_right_out);
        }
        return super.onKeyDown(keyCode, event);
    }

}
