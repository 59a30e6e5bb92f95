/*
 * Activity form that creates a new shipping address or edits an existing one. When the launching
 * intent carries a "modify_address" extra, its values prefill the form and the activity runs in
 * modify mode; otherwise the form starts blank. A popup with three linked lists (province, city,
 * area) is filled from JSON asset files, and picking an area writes the region prefix text and
 * addressCode. The right title button runs checkInput, which copies the field values into members,
 * and then addAddress sends them through AddAddressController or ModifyAddressController.
 * onCreate's order matters: views are injected before listeners and initView use them, and the
 * popup lists exist before the province data is loaded into them.
 */
package com.talretix.media.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.AreaListAdapter;
import com.talretix.media.adapter.CityListAdapter;
import com.talretix.media.adapter.ProvinceListAdapter;
import com.talretix.media.bean.ProvinceBean;
import com.talretix.media.bean.UserInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.AddAddressController;
import com.talretix.media.controller.ModifyAddressController;
import com.talretix.media.model.ApiResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 新增&修改地址
 */
public class AddAddressActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.province_city_area_ll)
    LinearLayout province_city_area_ll;
    @InjectView(R.id.consignee_name_edit)
    EditText consignee_name_edit;
    @InjectView(R.id.phone_number_edit)
    EditText phone_number_edit;
    @InjectView(R.id.postcode_edit)
    EditText postcode_edit;
    @InjectView(R.id.preffix_address_tv)
    TextView preffix_address_tv;
    @InjectView(R.id.detail_address_edit)
    EditText detail_address_edit;
    @InjectView(R.id.default_address_box)
    CheckBox default_address_box;

    /**
     * Province list parsed from "province.txt"; position i matches row i of the left list.
     */
    private List<ProvinceBean.Province> provinces;
    /**
     * Cities of the currently loaded province; replaced whenever a province is clicked.
     */
    private List<ProvinceBean.city> citys;
    private List<ProvinceBean.area> areas;

    /**
     * Set by initAreaData from the loaded province and read by initProvinces to find the matching
     * row in the left list.
     */
    private String provinceId;
    private String provinceName;
    private String cityName;
    /**
     * Id of the chosen area; comes from the edited address or from an area click, and is the code
     * sent to the controllers.
     */
    private String addressCode;
    private String preffixAddress;
    private String consigneeName;
    private String consigneePhone;
    private String postCode;
    private String detailAddress;
    /**
     * The address being edited; when null the activity is in add mode.
     */
    private UserInfo.Address address;//保存受到的地址对象

    private CityListAdapter cityListAdapter;
    private AreaListAdapter areaAdapter;

    private PopupWindow areaWindow;
    ListView leftList, middleList, rightList; // 地区选择弹出
    /**
     * Index of the selected city. It stays 0 in add mode and is set from getAreasByCode in modify
     * mode.
     */
    private int txtLeftPosition = 0;

    /**
     * True only when an address was received, so addAddress chooses the modify request.
     */
    boolean isMofidy=false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.inject(this);
        initListener();
        initView();
    }

    /**
     * The title text, the button label and the isMofidy flag all depend on whether the intent
     * holds an address. addressCode must be set before initProvinces runs, because initProvinces
     * uses it to preselect the stored province, city and area.
     */
    private void initView() {
        showLeftImg();
        Intent intent=getIntent();
        if(intent!=null){
            address= (UserInfo.Address) intent.getSerializableExtra("modify_address");
        }

        if(address!=null){
            setMidTxt("修改地址");
            textRightBtn.setText("修改");
            consignee_name_edit.setText(address.reciverName);
            phone_number_edit.setText(address.reciverMobile);
            postcode_edit.setText(address.zip);
            preffix_address_tv.setText(address.areaName);
            detail_address_edit.setText(address.address);
            // isFirst "1" marks the default address; any other value, including null, leaves the
            // box unchecked.
            if("1".equals(address.isFirst)){
                default_address_box.setChecked(true);
            }else {
                default_address_box.setChecked(false);
            }
            addressCode=address.areaCode;

            isMofidy=true;
        }else {
            setMidTxt("新增地址");
            textRightBtn.setText("保存");
        }

        textRightBtn.setVisibility(View.VISIBLE);
        textRightBtn.setOnClickListener(this);

        // The popup must be built first, because initProvinces sets adapters on leftList,
        // middleList and rightList.
        initAreaWindow();
        initProvinces();
    }



    /**
     * Checks the fields in a fixed order: name, phone (non-empty, then isMobileNO), postcode
     * (non-empty, then isZipNO), region prefix and detail. The first failure shows a toast and
     * returns false. Each passing value is stored in a member field, and addAddress reads those
     * fields, so it must run only after this returns true.
     */
    private boolean checkInput() {
        boolean b=false;
        consigneeName= consignee_name_edit.getText().toString();
        if(consigneeName!=null && !"".equals(consigneeName)){

            consigneePhone = phone_number_edit.getText().toString();
            if(consigneePhone!=null && !"".equals(consigneePhone)){

                if(!isMobileNO(consigneePhone)){
                    Toast.makeText(this,"请输入合法的手机号",Toast.LENGTH_SHORT).show();
                }else {

                    postCode = postcode_edit.getText().toString();
                    if(postCode!=null && !"".equals(postCode)){
                        if(!isZipNO(postCode)){
                            Toast.makeText(this,"请输入合法的邮政编码",Toast.LENGTH_SHORT).show();
                        }else {

                            preffixAddress = preffix_address_tv.getText().toString();
                            if(preffixAddress!=null && !"".equals(preffixAddress)){

                                detailAddress = detail_address_edit.getText().toString();
                                if(detailAddress!=null && !"".equals(detailAddress)){
                                    b=true;
                                }else {
                                    Toast.makeText(this,"请填写详细地址",Toast.LENGTH_SHORT).show();
                                }

                            }else {
                                Toast.makeText(this,"请选择省市区",Toast.LENGTH_SHORT).show();
                            }



                        }
                    }else {
                        Toast.makeText(this,"请填写邮政编码",Toast.LENGTH_SHORT).show();
                    }



                }
            }else {
                Toast.makeText(this,"请填写收货人手机号",Toast.LENGTH_SHORT).show();
            }

        }else{
            Toast.makeText(this,"请填写收货人姓名",Toast.LENGTH_SHORT).show();
        }
        return b;
    }

    private void initListener() {
        province_city_area_ll.setOnClickListener(this);

    }



    /**
     * 初始化地区选择的popwindow
     */
    private void initAreaWindow() {

        // Inflated with a null parent because the view becomes the popup's content, which fills
        // the screen.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_choose_area_popwindow, null);
        leftList = (ListView) view.findViewById(R.id.left_list);
        middleList = (ListView) view.findViewById(R.id.middle_list);
        rightList = (ListView) view.findViewById(R.id.right_list);
        ImageView img_layer = (ImageView) view.findViewById(R.id.img_layer);

        areaWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        areaWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        areaWindow.setFocusable(true);
        areaWindow.setOutsideTouchable(true);
        // A background drawable is set together with focusable and outside-touchable on the popup.
        areaWindow.setBackgroundDrawable(new BitmapDrawable());

        areaWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the popup handle every touch as usual.
                return false;
            }
        });
        areaWindow.setOnDismissListener(areaPopDismissListener);
        // img_layer fills the area outside the lists, so touching it closes the popup; returning
        // false still passes the touch on.
        img_layer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (areaWindow.isShowing())
                    areaWindow.dismiss();
                return false;
            }
        });
    }

    PopupWindow.OnDismissListener areaPopDismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            areaWindow.dismiss();
        }
    };

    /**
     * Loads the province list, wires the province column and preselects a row. In modify mode
     * initAreaData(addressCode) runs first, because it sets provinceId, which getPositionById then
     * needs. In add mode the first province and its first city are chosen.
     */
    private void initProvinces() {
        ProvinceBean bean = loadProvinces();
        if (bean != null) {
            provinces = bean.getProvinceList();
            final ProvinceListAdapter provinceListAdapter = new ProvinceListAdapter(this, provinces);
            leftList.setAdapter(provinceListAdapter);
            // The click relies on cityListAdapter and areaAdapter, which initAreaData creates
            // below before any click can happen. It reloads the cities for the clicked province,
            // selects city 0 and shows that city's areas.
            provinceListAdapter.setOnItemClickListener(new ProvinceListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ProvinceBean.Province pro = provinces.get(position);
                    provinceName = pro.getName();
                    citys = getProvince(pro.getId()).getCity();
                    cityListAdapter.setCityList(citys);
                    cityListAdapter.setSelectedPositionNoNotify(0);

                    cityName = cityListAdapter.getSelectedText();
                    areas = citys.get(0).getArea();
                    areaAdapter.setmAreaList(areas);
                }
            });

            if(addressCode!=null && !"".equals(addressCode)){

                initAreaData(addressCode);
                provinceListAdapter.setSelectedPositionNoNotify(provinceListAdapter.getPositionById(provinceId));
            }else {
                //init default
                provinceListAdapter.setSelectedPositionNoNotify(0);
                // The id passed here is only used for its first three characters when getProvince
                // names the asset file.
                initAreaData(provinces.get(0).getId());
            }

            // Read after the selection is set, so it holds the name of the preselected row.
            provinceName = provinceListAdapter.getSelectedText();
        }
    }

    /**
     * Loads one province's cities and builds the city and area adapters and their click handlers.
     * In modify mode the city whose area list contains addressCode is selected; otherwise city 0
     * is used.
     */
    private void initAreaData(String id) {
        ProvinceBean.Province bean = getProvince(id);


        if (bean != null) {
            citys = bean.getCity();
            provinceId = bean.getId();

            if(addressCode!=null && !"".equals(addressCode)){
                txtLeftPosition = getAreasByCode(addressCode);
                areas = citys.get(txtLeftPosition).getArea();
            }else {
                areas = citys.get(0).getArea();
            }


            // The area adapter is created only when the chosen city has an area list.
            if (areas != null) {
                cityName =citys.get(txtLeftPosition).getName();

                areaAdapter = new AreaListAdapter(AddAddressActivity.this, areas);
                rightList.setAdapter(areaAdapter);

            }

            cityListAdapter = new CityListAdapter(this, citys);

            cityListAdapter.setSelectedPositionNoNotify(txtLeftPosition);

            middleList.setAdapter(cityListAdapter);
            cityListAdapter.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    cityName = citys.get(position).getName();
                    areas = citys.get(position).getArea();
                    if (areas != null)
                        areaAdapter.setmAreaList(areas);

                }
            });

            // Builds the region prefix text from the current provinceName and cityName. Position 0
            // shows only province plus city, and the area name is left out. When the province and
            // city names are equal, the name appears once: with both equal to "X" and area "Y" at
            // position 2, the text becomes "XY" instead of "XXY". The clicked area's id becomes
            // addressCode and the popup closes.
            areaAdapter.setOnItemClickListener(new ProvinceListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    ProvinceBean.area bean = areas.get(position);
                    //直辖市特殊处理
                    if(position == 0){
                        if(provinceName.equals(cityName)){
                            preffix_address_tv.setText(cityName);
                        }else {
                            preffix_address_tv.setText(provinceName + cityName);
                        }


                    }else if(provinceName.equals(cityName)){
                        preffix_address_tv.setText(cityName + bean.getName());
                    } else {
                        preffix_address_tv.setText(provinceName + cityName + bean.getName());
                    }
                    addressCode = bean.getId();
                    areaWindow.dismiss();
                }
            });



        }
    }

    /**
     * 根据areaCode判断对应的地址
     * @param areaCode
     * @return
     */
    public int getAreasByCode(String areaCode){

        int index=0;
        for(int i=0;i<citys.size();i++){
            List<ProvinceBean.area> arealist=citys.get(i).getArea();
            for(ProvinceBean.area a:arealist){
                if(a.getId().equals(areaCode)){
                    index=i;
                    return index;
                }
            }

        }

        return index;
    }

    /**
     * Reads the province asset named by the first three characters of id followed by "000". For
     * example, id "123456" opens "123000.txt". The file is read into a buffer sized by available()
     * and parsed with Gson into a Province.
     */
    public ProvinceBean.Province getProvince(String id) {

        byte[] buffer = null;
        try {
            if (id != null && !"".equals(id)) id = id.substring(0, 3);
            InputStream is = getResources().getAssets().open(id + "000.txt");
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer(new String(buffer));
        ProvinceBean.Province result = fromJson(sb.toString(), ProvinceBean.Province.class);
        return result;
    }

    /**
     * Reads "province.txt" in the same way and parses it into the whole ProvinceBean.
     */
    public ProvinceBean loadProvinces() {
        byte[] buffer = null;
        try {
            InputStream is = getResources().getAssets().open("province.txt");
            int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringBuffer sb = new StringBuffer(new String(buffer));
        ProvinceBean result = fromJson(sb.toString(), ProvinceBean.class);
        return result;
    }


    /**
     * Creates a new Gson for each call; Gson returns null for empty input.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        T t = gson.fromJson(json, classOfT);
        return t;
    }

    @Override
    protected void onClickLeftBtn() {
        close();
    }

    @Override
    protected void onClickRigthBtn() {

    }

    @Override
    protected void goMorecommentActivity() {

    }

    /**
     * Back on key-down closes the activity and consumes the event; all other keys go to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnBln = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            close();
            returnBln = true;
        } else {
            returnBln = super.onKeyDown(keyCode, event);
        }

        return returnBln;
    }

    private void close() {
        AddAddressActivity.this.finish();
    }

    /**
     * The region row toggles the popup. The keyboard is hidden before the popup is shown below the
     * row, offset 10 pixels right and 30 down. The right title button saves only after checkInput
     * passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.province_city_area_ll:
                //地区选择选择框
                if (areaWindow.isShowing()) {
                    areaWindow.dismiss();
                } else {
                    hideKeyboard(v);
                    areaWindow.showAsDropDown(province_city_area_ll, 10, 30);
                }
                break;

            case R.id.text_right_item://保存or修改

                if(checkInput()){

                    addAddress();
                }

                break;

        }
    }

    /**
     * The default flag is sent as "1" when checked and "0" otherwise. In modify mode a request is
     * sent only if checkModify finds a change; otherwise the activity just closes. In both modes
     * the activity closes only when the reply's flag is "success"; a null reply, another flag or a
     * failure callback shows a toast and keeps the form open.
     */
    private void addAddress() {
        String isFirst="0";
        if(default_address_box.isChecked()){
            isFirst="1";
        }

        //如果是修改地址
        if(isMofidy==true){
            if(checkModify(isFirst)){
                ModifyAddressController controller=new ModifyAddressController(address.id, consigneeName, consigneePhone, postCode, addressCode, detailAddress, isFirst,new UiDisplayListener<String>() {
                    @Override
                    public void onSuccessDisplay(ApiResponse<String> data) {
                        if(data!=null){
                            if("success".equals(data.flag)){
                                Toast.makeText(AddAddressActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                close();
                            }else {
                                Toast.makeText(AddAddressActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
                            }

                        }else {
                            Toast.makeText(AddAddressActivity.this,"吖~失败了~_~",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailDisplay(String errorMsg) {
                        Toast.makeText(AddAddressActivity.this,"吖~网络离家出走了*_*",Toast.LENGTH_SHORT).show();
                    }
                });
                // Starts the request; the result arrives later through the listener above.
                controller.modifyUserAddr();
            }else {

                close();
            }

        }//如果是增加地址
        else {
            AddAddressController controller=new AddAddressController(consigneeName, consigneePhone, postCode, addressCode, detailAddress, isFirst, new UiDisplayListener<String>() {
                @Override
                public void onSuccessDisplay(ApiResponse<String> data) {
                    if(data!=null){
                           if("success".equals(data.flag)){
                               Toast.makeText(AddAddressActivity.this,"增加成功",Toast.LENGTH_SHORT).show();
                            close();
                           }else {
                               Toast.makeText(AddAddressActivity.this,"增加失败",Toast.LENGTH_SHORT).show();
                           }

                    }else {
                        Toast.makeText(AddAddressActivity.this,"吖~失败了~_~",Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailDisplay(String errorMsg) {
                    Toast.makeText(AddAddressActivity.this,"吖~网络离家出走了*_*",Toast.LENGTH_SHORT).show();
                }
            });
            // Starts the insert request; its result is handled by the listener above.
            controller.insertUserAddr();
        }

    }

    /**
     * 判断是否修改
     * @return
     */
    public boolean checkModify(String isFirst){
        boolean b=false;
        if(address!=null){
            b=true;
            if(address.reciverName.equals(consigneeName)
                    && address.reciverMobile.equals(consigneePhone)
                    && address.zip.equals(postCode)
                    && address.address.equals(detailAddress)
                    && address.areaCode.equals(addressCode)
                    &&address.isFirst.equals(isFirst)){
                b=false;
            }
        }


        return b;
    }

    /**
     * 隐藏软键盘
     *
     * @param v
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() is checked before the keyboard is hidden through the given view's window
        // token.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * 验证手机格式
     */
    public boolean isMobileNO(String mobiles) {
	/*
	移动：134、135、136、137、138、139、150、151、157、158、159、182、187、188 
	联通：130、131、132、152、155、156、185、186 
	电信：133、153、180、189、（1349卫通）
	总结起来就是第一位必定为1，第二位必定为3或5或8，其他位置的可以为0-9
	*/
        String telRegex = "[1][358]\\d{9}";
        //"[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。

        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 验证邮政编码格式
     * @param zipString
     * @return
     */
    public boolean isZipNO(String zipString){
        // Exactly six digits with a non-zero first digit: "100080" passes, "012345" and "10008"
        // fail.
        String str="^[1-9][0-9]{5}$";
        Pattern p= Pattern.compile(str);
        Matcher m=p.matcher(zipString);
        return m.matches();
    }

}
