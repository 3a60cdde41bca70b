/*
 * Form for registering a shop type entry. onCreate inflates the layout, linkUi looks up the views
 * and fills the type spinner, bindList attaches one listener object per control, and ensureUI
 * wires the right navbar button to submit. Dialog ids 0 and 1 are date pickers seeded with today's
 * date, each with its own listener. When an image is picked, onActivityResult copies it into a
 * cache file, stores that path in imagePath and uploads it through Api.updatePic, with the result
 * going to updateCallBack. Seven callbacks are held as public fields so listener objects given
 * this can reach them.
 */
package com.zallenor.shop.shop;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.api.Api;
import com.zallenor.shop.widget.NavbarActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import unnamed.ShopSortLoadCallBack;
import unnamed.ShopSortDateClickListener;
import unnamed.ShopSortUploadClickListener;
import unnamed.ShopSortAddClickListener;
import unnamed.ShopSortRemoveClickListener;
import unnamed.ShopSortSubmitClickListener;
import unnamed.ShopSortDateSetListener;
import unnamed.ShopSortDateSetListener1;
import unnamed.ShopSortSaveCallBack;
import unnamed.ShopSortDeleteCallBack;
import unnamed.ShopSortListCallBack;
import unnamed.ShopSortDetailCallBack;
import unnamed.ShopSortSubmitCallBack;
import unnamed.ShopSortUpdateCallBack;
import unnamed.ShopSortTypeSelectedListener;
import unnamed.ShopSortDateClickListener2;

/**
 * 注册类型
 */
public class ShopSortAcivity extends NavbarActivity {

	Spinner typeSpinner;
	Button uploadButton;
	Button addButton;
	Button removeButton;

	/**
	 * Public so listener and callback objects holding this can change these layouts.
	 */
	public LinearLayout photoLayout;
	public LinearLayout secondaryLayout;

	public EditText titleEdit;
	public EditText descriptionEdit;
	public TextView dateText;
	public ImageView picImage;

	public EditText codeEdit;
	public EditText numberEdit;
	public TextView timeText;
	public ImageView leftImage;
	public ImageView rightImage;

	public int typeIndex = 1;
	/**
	 * Overwritten in each onCreateDialog case and read only there to seed the date picker.
	 */
	private Calendar calendar = null;

	/**
	 * typeId and typeName stay null; imagePath is set by onActivityResult to the picked image.
	 */
	public String typeId = null;
	public String typeName = null;
	public String imagePath = null;
	
	/**
	 * All seven are created during construction with this; within this class only updateCallBack
	 * is passed to Api.
	 */
	public CallBack loadCallBack = new ShopSortLoadCallBack(this);
	public CallBack saveCallBack = new ShopSortSaveCallBack(this);
	public CallBack deleteCallBack = new ShopSortDeleteCallBack(this);
	public CallBack listCallBack = new ShopSortListCallBack(this);
	public CallBack detailCallBack = new ShopSortDetailCallBack(this);
	public CallBack submitCallBack = new ShopSortSubmitCallBack(this);
	public CallBack updateCallBack = new ShopSortUpdateCallBack(this);



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		alabSetContentView(R.layout.activity_shop_type);

		linkUi();
		bindList();

		ensureUI();
	}

	public void linkUi() {
		typeSpinner = (Spinner) findViewById(R.id.mode_spinner);
		// Items come from R.array.shop_type_array, with platform layouts for both the closed
		// spinner and the dropdown.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				mActivity, R.array.shop_type_array, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(adapter);

		titleEdit = (EditText) findViewById(R.id.title_text);
		descriptionEdit = (EditText) findViewById(R.id.description_text);
		dateText = (TextView) findViewById(R.id.date_text);
		picImage = (ImageView) findViewById(R.id.pic_image);
		uploadButton = (Button) findViewById(R.id.upload_image);

		photoLayout = (LinearLayout) findViewById(R.id.photo_layout);
		secondaryLayout = (LinearLayout) findViewById(R.id.secondary_layout);

		codeEdit = (EditText) findViewById(R.id.code_edit);
		numberEdit = (EditText) findViewById(R.id.price_edit);
		timeText = (TextView) findViewById(R.id.time_text);
		leftImage = (ImageView) findViewById(R.id.text_left_qmidot);
		rightImage = (ImageView) findViewById(R.id.text_right_qmidot);
		addButton = (Button) findViewById(R.id.add_button);
		removeButton = (Button) findViewById(R.id.remove_button);
	}

	public void bindList() {
		typeSpinner.setOnItemSelectedListener(new ShopSortTypeSelectedListener(this));
		dateText.setOnClickListener(new ShopSortDateClickListener2(this));
		timeText.setOnClickListener(new ShopSortDateClickListener(this));
		uploadButton.setOnClickListener(new ShopSortUploadClickListener(this));
		addButton.setOnClickListener(new ShopSortAddClickListener(this));
		removeButton.setOnClickListener(new ShopSortRemoveClickListener(this));
	}

	/**
	 * The right button is made visible, labelled and given the submit listener; no request is
	 * started here, so the form opens empty.
	 */
	public void ensureUI() {
		setNavbarTitleText("注册类型");
		
		hideRight(false);
		getRight().setText("提交");
		getRight().setOnClickListener(new ShopSortSubmitClickListener(this));
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(this,new ShopSortDateSetListener(this),
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;
		case 1:
			calendar = Calendar.getInstance();
			dialog = new DatePickerDialog(this,	new ShopSortDateSetListener1(this),
					calendar.get(Calendar.YEAR), 
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
			break;
		}
		return dialog;
	}

	/**
	 * The image picked for PICK_IMAGE: copied to a cache file, whose path is uploaded with
	 * updatePic.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and a cancelled pick return early, leaving imagePath unchanged and
		// uploading nothing.
		if (requestCode != ShopSortUploadClickListener.PICK_IMAGE || resultCode != RESULT_OK) {
			return;
		}
		try {
			// The picked content URI is read through the ContentResolver and copied to a file,
			// because updatePic takes a file path.
			InputStream in = getContentResolver().openInputStream(data.getData());
			// The file name is fixed, so each pick overwrites the previous copy in the cache
			// directory.
			File file = new File(getCacheDir(), "upload.jpg");
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			// Copies in 8 KB chunks until read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
			// Set only after the whole copy has been written, so imagePath names a complete file.
			imagePath = file.getPath();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// The loading layout is shown before the upload starts; the upload result goes to
		// updateCallBack.
		showLoadingLayout("正在上传...");
		new Api(updateCallBack, mApp).updatePic(imagePath);
	}
}
