/*
 * Shows and edits a user profile: nickname, real name, head image, sex, birthday and default
 * address. onCreate binds the views, wires the row clicks and asks PersonalInfoShowController for
 * the profile; its callback fills the static uInfo and the views. Each editable row opens an
 * editor with startActivityForResult, and onActivityResult writes the returned value to the view,
 * then to uInfo and local storage or to a server call. The address row uses plain startActivity,
 * and onResume re-reads the address from uInfo. A new head image is decoded small for display and
 * uploaded by an AsyncTask whose reply either keeps or reverts it.
 */
package com.talretix.media.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.talretix.media.BaseActivity;
import com.talretix.media.R;
import com.talretix.media.bean.UserInfo;
import com.talretix.media.callback_listener.UiDisplayListener;
import com.talretix.media.controller.ModifyBirthdayController;
import com.talretix.media.controller.ModifySexController;
import com.talretix.media.controller.PersonalInfoShowController;
import com.talretix.media.model.ApiResponse;
import com.talretix.media.utils.IOUtils;
import com.talretix.media.utils.ImageOptions;
import com.talretix.media.utils.SharedPreferencesHelper;
import com.talretix.media.utils.UploadUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.nick_enter_ll)
	LinearLayout nick_enter_ll;

	@InjectView(R.id.head_enter_ll)
	LinearLayout head_enter_ll;

	@InjectView(R.id.name_enter_ll)
	LinearLayout name_enter_ll;

	@InjectView(R.id.sex_enter_ll)
	LinearLayout sex_enter_ll;

	@InjectView(R.id.birthday_enter_ll)
	LinearLayout birthday_enter_ll;

	@InjectView(R.id.my_address_ll)
	LinearLayout my_address_ll;
	
	@InjectView(R.id.nick_name_tv)
	TextView nick_name_tv;

	@InjectView(R.id.real_name_tv)
	TextView real_name_tv;

	@InjectView(R.id.gender_tv)
	TextView gender_tv;

	@InjectView(R.id.birthday_tv)
	TextView birthday_tv;

	@InjectView(R.id.head_img_iv)
	ImageView head_img_iv;

	@InjectView(R.id.default_address_tv)
	TextView default_address_tv;

	private ImageLoader imageLoader = ImageLoader.getInstance();
	private SharedPreferencesHelper helper;
	/**
	 * Static, so the loaded profile outlives this activity instance and is shared by every
	 * instance. It stays null until a load returns info. The click and result handlers check it,
	 * but the upload, sex and birthday callbacks dereference it directly.
	 */
	public static UserInfo uInfo;

	@Override
	protected void onClickLeftBtn() {
		finish();
	}

	@Override
	protected void onClickRigthBtn() {
	}

	@Override
	protected void goMorecommentActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		helper = SharedPreferencesHelper.getInstance();
		// Must follow setContentView, because the views are looked up in the inflated layout. Must
		// precede initListener, which dereferences the injected fields.
		ButterKnife.inject(this);
		initListener();
		initData();
	}

	private void initData() {
		showLeftImg();
		setMidTxt("个人资料");
		getAppUserInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and again each time the screen comes back, for example from
		// MyAddressActivity, so the address line follows the current uInfo.defAdr. On the first
		// pass the load may not have finished, so uInfo may still be null or hold what an earlier
		// instance stored.
		if (uInfo != null && uInfo.defAdr != null) {
			default_address_tv.setText(uInfo.defAdr.areaName + uInfo.defAdr.address);
		} else {
			default_address_tv.setText("");
		}
		
	}

	private void initListener() {
		nick_enter_ll.setOnClickListener(this);
		head_enter_ll.setOnClickListener(this);
		name_enter_ll.setOnClickListener(this);
		sex_enter_ll.setOnClickListener(this);
		birthday_enter_ll.setOnClickListener(this);
		my_address_ll.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The request codes 0 to 4 used here must match the cases in onActivityResult. The
		// nickname and real-name rows share UpdateNickNameActivity and are told apart by the type
		// extra, 1 or 2.
		switch (v.getId()) {
		case R.id.nick_enter_ll: {
			Intent intent = new Intent(this, UpdateNickNameActivity.class);
			intent.putExtra("type", 1);
			if (uInfo != null && uInfo.user != null) {
				intent.putExtra("name", uInfo.user.nickName);
			}
			startActivityForResult(intent, 0);
		}
			break;

		case R.id.head_enter_ll: {
			Intent intent = new Intent(this, TakePhotoActivity.class);
			intent.putExtra("img_name", "head.jpg");
			startActivityForResult(intent, 1);
			overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);

		}
			break;

		case R.id.name_enter_ll: {
			Intent intent = new Intent(this, UpdateNickNameActivity.class);
			intent.putExtra("type", 2);
			if (uInfo != null && uInfo.user != null) {
				intent.putExtra("name", uInfo.user.userName);
			}
			startActivityForResult(intent, 2);
		}
			break;

		case R.id.sex_enter_ll: {
			Intent intent = new Intent(this, DialogSexSelectActivity.class);
			startActivityForResult(intent, 3);
			overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
		}
			break;

		case R.id.birthday_enter_ll: {
			Intent intent = new Intent(this, DialogDateSelectActivity.class);
			// Passes the text currently shown, which is empty when no birthday was loaded.
			intent.putExtra("date", birthday_tv.getText().toString());
			startActivityForResult(intent, 4);
			overridePendingTransition(R.anim.bottom_in, R.anim.bottom_out);
		}
			break;
			
		case R.id.my_address_ll: {
			Intent intent = new Intent(this, MyAddressActivity.class);
			// Passes the whole profile, which may be null. No result is requested, and onResume
			// refreshes the address afterwards.
			intent.putExtra("address_list", uInfo);
			startActivity(intent);
		}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is ignored, so each case decides whether to apply anything only by whether
		// data is non-null.
		switch (requestCode) {
		case 0:
			// 保存昵称
			if (data != null && uInfo != null) {
				String nickName = data.getStringExtra("name");
				// Nickname and real name are written only to uInfo and local storage here. The
				// code expects uInfo.user to be non-null.
				uInfo.user.nickName = nickName;
				helper.saveUserInfo(uInfo);
				nick_name_tv.setText(nickName);
			}
			break;

		case 1:
			// 保存头像
			if (data != null) {
				String headUri = data.getStringExtra("imageUri");
				if (headUri != null && !"".equals(headUri)) {
					// Shows the thumbnail before the upload finishes. onPostExecute puts the
					// stored image back if the upload fails.
					Bitmap bitmap = decodeUriAsBitmap(headUri);
					head_img_iv.setImageBitmap(bitmap);
					doBackGroundPhoto(data.getStringExtra("image_path"));
				}
			}
			break;

		case 2:
			// 保存真实姓名
			if (data != null && uInfo != null) {
				String realName = data.getStringExtra("name");
				uInfo.user.userName = realName;
				helper.saveUserInfo(uInfo);
				real_name_tv.setText(realName);
			}
			break;

		case 3:
			// 保存性别
			if (data != null) {
				// A missing extra counts as 1, and any value other than 2 shows 男. uInfo.user.sex
				// changes only when the server reports success. For example, picking 2 while the
				// stored sex is 1 calls executeModifySex("2").
				int sex = data.getIntExtra("sex", 1);
				if (2 == sex) {
					gender_tv.setText("女");
				} else {
					gender_tv.setText("男");
				}
				if (uInfo != null && sex != uInfo.user.sex) {
					executeModifySex(String.valueOf(sex));
				}
			}

			break;

		case 4:
			// 保存生日
			if (data != null) {
				Bundle bundle = data.getExtras();
				if (bundle != null) {
					String showDate = bundle.getString("showdate");

					birthday_tv.setText(showDate);

					// The server is called only when the profile is loaded and the picked date
					// differs from the stored birthday after the same formatting.
					if (uInfo != null && !showDate.equals(dateFormate(uInfo.user.birthday))) {
						executeModifyBirthday(showDate);
					}
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 根据Uri获得缩放后的bitmap
	 * 
	 * @param url
	 */
	private Bitmap decodeUriAsBitmap(String url) {

		Bitmap bitmap = null;

		// The first pass, with inJustDecodeBounds set, only fills outWidth and outHeight without
		// allocating pixels. The stream is then opened a second time, because the first decode has
		// consumed it.
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inDither = false; /* 不进行图片抖动处理 */
		option.inPurgeable = true;
		option.inJustDecodeBounds = true;

		try {
			/*
			 * data用的到ContentResolver类，本类主要用于管理内置数据，如通讯录，
			 * 通过getContentResolver()在activity里面得到该类的对象
			 */

			InputStream in = getContentResolver().openInputStream(Uri.parse(url));
			BitmapFactory.decodeStream(in, null, option);
			IOUtils.closeStream(in);

			// For a 1200x800 image, width exceeds height, so the factor is round(800/60) = 13
			// before the full decode.
			option.inSampleSize = calculateInSampleSize(option, 60, 60);
			option.inJustDecodeBounds = false;

			in = getContentResolver().openInputStream(Uri.parse(url));
			bitmap = BitmapFactory.decodeStream(in, null, option);
			IOUtils.closeStream(in);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		// Returns null when the Uri cannot be opened, and setImageBitmap then receives null.
		return bitmap;
	}

	/**
	 * 提交后台修改头像
	 */
	private void doBackGroundPhoto(String filePath) {

		File outputImage = new File(filePath);
		// The upload is skipped without any message when the file is absent. userId comes from
		// preferences, with "1" as the fallback, and the host comes from the media.server system
		// property. Each call starts its own task.
		if (outputImage.exists()) {
			HashMap<String, String> prams = new HashMap();
			HashMap<String, File> files = new HashMap();
			prams.put("userId", SharedPreferencesHelper.getInstance().getString("userId", "1"));
			files.put("fileImage", outputImage);
			String url = System.getProperty("media.server", "http://app.example") + "/appPersonal/savePic.htm";
			new ImageLoaderAsync(prams, files, url).execute();
		}
	}

	/**
	 * 根据数据内容，返回缩放比例
	 * 
	 * @param options
	 * @param reqWidth
	 * @param reqHeight
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// An image no larger than 60 on either side keeps factor 1. Otherwise the ratio uses the
		// shorter side: a landscape image divides height by reqHeight, any other divides width by
		// reqWidth. So 70x50 gives round(50/60) = 1, and 400x900 gives round(400/60) = 7.
		if (height > reqHeight || width > reqWidth) {

			// Calculate ratios of height and width to requested height and
			// width
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}
		}
		return inSampleSize;
	}

	/**
	 * 开启线程，提交头像
	 * 
	 */
	private class ImageLoaderAsync extends AsyncTask<String, Integer, String> {

		HashMap<String, File> files;
		HashMap<String, String> params;
		String url;

		public ImageLoaderAsync(HashMap<String, String> params, HashMap<String, File> files, String url) {
			super();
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
			// Any exception from the post is swallowed and leaves null, which onPostExecute
			// reports as a failure.
			String result = null;
			try {
				result = UploadUtil.post(url, params, files);
			} catch (Exception e) {
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs on the UI thread. A reply counts as success only when its flag is "success".
			// The info field holds a JSON string that is parsed a second time for imgUrl, which is
			// then saved into uInfo. On failure, the preview is replaced by the stored image URL.
			// A JSONException, such as a missing flag, only prints a stack trace and leaves the
			// preview in place.
			if (result != null && !"".equals(result)) {
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getString("flag").equals("success")) {
						Toast.makeText(PersonalInfoActivity.this, "修改头像成功", Toast.LENGTH_SHORT).show();
						JSONObject j = new JSONObject(jsonObject.getString("info"));
						uInfo.user.userImg = j.getString("imgUrl");
						helper.saveUserInfo(uInfo);
					} else {
						Toast.makeText(PersonalInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
						imageLoader.displayImage(uInfo.user.userImg, head_img_iv, ImageOptions.getListOptions());
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(PersonalInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
				imageLoader.displayImage(uInfo.user.userImg, head_img_iv, ImageOptions.getListOptions());

			}
		}
	}

	/**
	 * 个人资料展示
	 * 
	 */
	private void getAppUserInfo() {

		PersonalInfoShowController controller = new PersonalInfoShowController(new UiDisplayListener<UserInfo>() {

			@Override
			public void onSuccessDisplay(ApiResponse<UserInfo> data) {
				if (data != null) {
					// info replaces the static profile even when it is null. The views are filled
					// only when info is present, but saveUserInfo is called either way.
					uInfo = data.info;
					if (uInfo != null) {
						nick_name_tv.setText(uInfo.user.nickName);

						real_name_tv.setText(uInfo.user.userName);
						// 2 shows 女, 1 shows 男, and any other value leaves the text empty.
						if (2 == uInfo.user.sex) {
							gender_tv.setText("女");
						} else if (1 == uInfo.user.sex) {
							gender_tv.setText("男");
						} else {
							gender_tv.setText("");
						}
						birthday_tv.setText(dateFormate(uInfo.user.birthday));
						if (uInfo.defAdr != null) {
							// Area name and address are joined with no separator.
							default_address_tv.setText(uInfo.defAdr.areaName + uInfo.defAdr.address);
						}else {
							default_address_tv.setText("");
						}
						
						
						imageLoader.displayImage(uInfo.user.userImg, head_img_iv, ImageOptions.getListOptions());
					}
					helper.saveUserInfo(uInfo);

				} else {
					Toast.makeText(PersonalInfoActivity.this, "咦~没取到数据~_~", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailDisplay(String errorMsg) {
				Toast.makeText(PersonalInfoActivity.this, "咦~网络离家出走了*_*", Toast.LENGTH_SHORT).show();
			}
		});
		controller.getAppUserInfo();

	}

	/*
	 * 格式化日期
	 */
	private String dateFormate(String dateString) {
		String s = "";
		// Returns "" for null, empty or unparsable input. Otherwise it parses and reformats with
		// the same pattern, so the text can be compared with the editor's showdate.
		if (dateString != null && !"".equals(dateString)) {
			// In this pattern mm is the minute field. "1990-05-12" therefore parses to minute 5 of
			// day 12 and prints back as "1990-05-12". Lenient parsing turns "1990-5-1" into
			// "1990-05-01", and text after the day, as in "1990-05-12 00:00:00", is ignored.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd");
			Date date;
			try {
				date = sdf.parse(dateString);
				s = sdf.format(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return s;

	}

	/**
	 * 修改性别
	 */
	private void executeModifySex(final String sex) {
		ModifySexController controller = new ModifySexController(sex, new UiDisplayListener<String>() {

			@Override
			public void onSuccessDisplay(ApiResponse<String> data) {
				if (data != null) {
					if("success".equals(data.flag)){
						// The local sex changes only on a success flag. A null response changes
						// nothing and shows no message.
						uInfo.user.sex = Integer.parseInt(sex);
						Toast.makeText(PersonalInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(PersonalInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
					}
					
				}
			}

			@Override
			public void onFailDisplay(String errorMsg) {
				Toast.makeText(PersonalInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
		controller.modifySex();
	}

	/**
	 * 修改生日
	 * 
	 * @param birthday
	 */
	private void executeModifyBirthday(String birthday) {
		// Copied into a final local so the anonymous callback can capture it. On success, the date
		// exactly as shown is stored, not a reformatted one.
		final String birthday1 = birthday;
		ModifyBirthdayController controller = new ModifyBirthdayController(birthday, new UiDisplayListener<String>() {

			@Override
			public void onSuccessDisplay(ApiResponse<String> data) {
				if (data != null) {
					if("success".equals(data.flag)){
						uInfo.user.birthday = birthday1;
						Toast.makeText(PersonalInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(PersonalInfoActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
					}
					
				}
			}

			@Override
			public void onFailDisplay(String errorMsg) {
				Toast.makeText(PersonalInfoActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
			}
		});
		controller.modifyBirthday();
	}

	// 重写onKeyDown()方法
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first, non-repeated back press calls close(), and the event still goes on to
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			close();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 点击键盘上的Back返回键，触发
	 */
	private void close() {
		finish();

	}
}
