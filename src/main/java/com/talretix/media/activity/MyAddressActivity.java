/*
 * Shows the user's saved addresses in a swipe list, or a hint text in its place when there are
 * none. onCreate fills the list at once from a UserInfo passed in the "address_list" intent extra.
 * Each onResume then fetches fresh user info from the server and either refreshes the existing
 * adapter or builds one. A swipe-delete reported by the adapter sends a delete request, and on
 * success removes the row and decides again between list and hint. addrList and addressAdapter are
 * shared by all these paths.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.adapter.MyAddressAdapter;
import com.talretix.media.bean.DelAddrBean;
import com.talretix.media.bean.UserInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.DeleteAddressController;
import com.talretix.media.controller.PersonalInfoShowController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.view.swiptlistview.SwipeListView;

import java.util.List;

//我的地址管理
public class MyAddressActivity extends BaseActivity implements View.OnClickListener{

	@InjectView(R.id.my_address_info_tv)
	TextView my_address_info_tv;
	@InjectView(R.id.address_swipelistview)
	SwipeListView address_swipelistview;
	
	/**
	 * Stays null until initAdapter runs; the fetch callback checks for null to choose between
	 * refreshing and creating the adapter.
	 */
	private MyAddressAdapter addressAdapter;
	
	private List<UserInfo.Address> addrList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_address);
		ButterKnife.inject(this);
		initView();
		initData();
	}
	
	private void initView(){
		showLeftImg();
		setMidTxt("地址管理");
		textRightBtn.setText("新增");
		textRightBtn.setVisibility(View.VISIBLE);
		textRightBtn.setOnClickListener(this);
	}

	public void initData(){
		Intent data = this.getIntent();
		if(data != null)
		{
			// With no such extra, addrList stays null and the hint shows until the server fetch in
			// onResume returns.
			UserInfo uInfo = (UserInfo)data.getSerializableExtra("address_list");
			if(uInfo != null)
			{
				addrList = uInfo.user.addressList;
			}
		}
		// When the list is missing or empty no adapter is made, so addressAdapter stays null and a
		// later fetch builds it through initAdapter.
		if(addrList != null && addrList.size() > 0)
		{
			initAdapter(addrList);
		}else{
			isShowInfo(true);
		}
		
	}
	
	/**
	 * Returns true when the list is empty (hint shown) and false otherwise, matching isShowInfo's
	 * argument; e.g. 3 addresses give false and the list is made visible.
	 */
	private boolean initAdapter(List<UserInfo.Address> addrList)
	{
		boolean flag = true;
		
		addressAdapter = new MyAddressAdapter(addrList, this);
		address_swipelistview.setAdapter(addressAdapter);
		
		// The adapter reports swipe-delete requests here, and they go on to deleteAddr.
		addressAdapter.setAddressCallBackListener(new MyAddressAdapter.AddressCallBackListener() {
			
			@Override
			public void deletePostion(UserInfo.Address item) {
				deleteAddr(item);
			}
		});

		if (addrList.size() > 0) {
			flag = false;
		} else {
			flag = true;
		}
		
		isShowInfo(flag);
		return flag;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to this screen, e.g. back from AddAddressActivity, so a newly added
		// address appears.
		getAddressInfo();
	}
	
	private void getAddressInfo()
	{
		PersonalInfoShowController controller = new PersonalInfoShowController(new UiDisplayListener<UserInfo>() {

			@Override
			public void onSuccessDisplay(ApiResponse<UserInfo> data) {
				// Starts as true, so null info, a null user or a null address list all leave the
				// hint showing.
				boolean flag = true;
				if(data != null)
				{
					// Shares the fetched info with PersonalInfoActivity through its static field.
					PersonalInfoActivity.uInfo = data.info;
					
					if(data.info != null && data.info.user != null){
						addrList = data.info.user.addressList;
						
						if(addrList != null){
							if(addressAdapter != null)
							{
								addressAdapter.refresh(addrList);
								
								if(addrList.size() > 0){
									flag = false;
								}else{
									flag = true;
								}
								
							}else{
								flag = initAdapter(addrList);
							}
							// Closes any row left swiped open before the data changed.
							address_swipelistview.closeOpenedItems();//刷新时都关闭一下
						}
					}
				}else{
					Toast.makeText(MyAddressActivity.this, "吖~没取到数据~_~", Toast.LENGTH_SHORT).show();
				}
				
				isShowInfo(flag);
			}

			@Override
			public void onFailDisplay(String errorMsg) {
				Toast.makeText(MyAddressActivity.this, "吖~网络离家出走了*_*", Toast.LENGTH_SHORT).show();
			}
		});
		controller.getAppUserInfo();
	}
	
	/**
	 * true shows the hint and hides the list; false does the reverse.
	 */
	public void isShowInfo(boolean falg){
		if(falg)
		{
			address_swipelistview.setVisibility(View.GONE);
			my_address_info_tv.setVisibility(View.VISIBLE);
		}else{
			address_swipelistview.setVisibility(View.VISIBLE);
			my_address_info_tv.setVisibility(View.GONE);
		}
	}
	
	private void deleteAddr(final UserInfo.Address item)
	{
		DeleteAddressController delAddress = new DeleteAddressController(item.id, "2", new UiDisplayListener<DelAddrBean>() {
			
			@Override
			public void onSuccessDisplay(ApiResponse<DelAddrBean> data) {
				boolean flag = false;
				if(data != null)
				{
					if("success".equals(data.flag))
					{
						Toast.makeText(MyAddressActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
						// The return value is treated as the number of addresses left; deleting
						// the only address gives 0, and the hint is shown.
						int count = addressAdapter.deleteSuccess(item);
						address_swipelistview.closeOpenedItems();//刷新后都关闭一下
						
						if(count > 0){
							flag = false;
						}else{
							flag = true;
						}
						isShowInfo(flag);
					}else{
						Toast.makeText(MyAddressActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
			
			@Override
			public void onFailDisplay(String errorMsg) {
				Toast.makeText(MyAddressActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
		delAddress.deleteUserAddr();
	}
	
	@Override
	protected void onClickLeftBtn() {
		close();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back key-down finishes the activity itself, and returning true stops the default
		// handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{
			close();
			flag = true;
		}else{
			flag = super.onKeyDown(keyCode, event);
		}
		
		return flag;
	}
	
	private void close(){
		finish();
	}
	
	@Override
	protected void onClickRigthBtn() {
		
	}

	@Override
	protected void goMorecommentActivity() {
		
	}

	@Override
	public void onClick(View v) {
		// Only the right header button is registered here; it opens AddAddressActivity, and
		// onResume reloads the list when that screen returns.
		if(v == textRightBtn)
		{
			Intent intent = new Intent(this, AddAddressActivity.class);
			startActivity(intent);
		}
	}
}
