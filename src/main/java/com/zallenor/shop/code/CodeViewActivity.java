/*
 * Builds a code lookup screen that takes input from an on-screen keypad of thirteen buttons
 * instead of the system keyboard. Each of the three EditText fields has its own StringBuilder
 * buffer. One CodeKeypadClickListener instance serves all three fields and all thirteen keys, and
 * one CodeInputTextWatcher watches all three fields, so both share state across the fields through
 * this activity's public members. onCreate creates the buffers, finds the views and suppresses the
 * soft keyboard for each field, then binds the shared listeners. Finally it sets the title, reads
 * the stored shop type and turns the right navbar button into a history link.
 */
package com.zallenor.shop.code;

import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import com.mslibs.api.CallBack;
import com.zallenor.shop.R;
import com.zallenor.shop.widget.NavbarActivity;

import java.lang.reflect.Method;

import unnamed.CodeValidateCallBack;
import unnamed.CodeKeypadClickListener;
import unnamed.CodeInputTextWatcher;
import unnamed.CodeListOpenClickListener;

/**
 * 自定义数字键盘 
 * 消费码查询页面
 */
public class CodeViewActivity extends NavbarActivity{
	
	public EditText firstCodeEdit;   //输入框1
	public EditText secondCodeEdit;  //输入框2
	public EditText thirdCodeEdit;   //输入框3
	/**
	 * There is one buffer per field, in the same order as firstCodeEdit, secondCodeEdit and
	 * thirdCodeEdit.
	 */
	public StringBuilder firstCodeBuffer; //第一个输入框内容
	public StringBuilder secondCodeBuffer;   //第二个输入框内容
	public StringBuilder thirdCodeBuffer;    //第三个输入框内容
	Button keyButton1;   //数字键盘1
	Button keyButton2;   //数字键盘2
	Button keyButton3;   //数字键盘3
	Button keyButton4;   //数字键盘4
	Button keyButton5;   //数字键盘5
	Button keyButton6;   //数字键盘6
	Button keyButton7;   //数字键盘7
	Button keyButton8;   //数字键盘8
	Button keyButton9;   //数字键盘9
	Button keyButton10;   //数字键盘10
	Button keyButton11;  //数字键盘11
	Button keyButton12;  //数字键盘12
	Button keyButton13;  //数字键盘13
	
	/**
	 * Both are public; code is not assigned anywhere in this class, and shopType is filled in
	 * ensureUi.
	 */
	public String code; //消费码
	public String shopType; //商户类型
	
	public CallBack callBack = new CodeValidateCallBack(this); //消费码接口
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		alabSetContentView(R.layout.activity_code_view);
		
		// The buffers are created before bindListener, so they already exist when any keypad or
		// text listener is attached.
		firstCodeBuffer = new StringBuilder();
		secondCodeBuffer = new StringBuilder();
		thirdCodeBuffer = new StringBuilder();
		
		linkUiVar();
		
		bindListener();
		
		ensureUi();
	} //end onCreate
	
	@Override
	public void linkUiVar() {
		firstCodeEdit = (EditText)findViewById(R.id.fist_code_edit);
		secondCodeEdit = (EditText)findViewById(R.id.second_code_edit);
		thirdCodeEdit = (EditText)findViewById(R.id.third_code_edit);
		
		setHideEdittext(firstCodeEdit);
		setHideEdittext(secondCodeEdit);
		setHideEdittext(thirdCodeEdit);
		
		keyButton1 = (Button)findViewById(R.id.keyButton1);
		keyButton2 = (Button)findViewById(R.id.keyButton2);
		keyButton3 = (Button)findViewById(R.id.keyButton3);
		keyButton4 = (Button)findViewById(R.id.keyButton4);
		keyButton5 = (Button)findViewById(R.id.keyButton5);
		keyButton6 = (Button)findViewById(R.id.keyButton6);
		keyButton7 = (Button)findViewById(R.id.keyButton7);
		keyButton8 = (Button)findViewById(R.id.keyButton8);
		keyButton9 = (Button)findViewById(R.id.keyButton9);
		keyButton10 = (Button)findViewById(R.id.keyButton10);
		keyButton11 = (Button)findViewById(R.id.keyButton11);
		keyButton12 = (Button)findViewById(R.id.keyButton12);
		keyButton13 = (Button)findViewById(R.id.keyButton13);
	} //end linkUiVar
    
    /**
     * Stops the system soft keyboard from opening for editText. On API level 10 and below it sets
     * the input type to TYPE_NULL. Above that it sets the whole window to keep the soft input
     * hidden, then calls two EditText methods by reflection, each with false.
     */
    public void setHideEdittext(EditText editText){
		if (android.os.Build.VERSION.SDK_INT <= 10) {
			// 如果系统API版本在10及以下
			editText.setInputType(InputType.TYPE_NULL);//设置不弹出键盘
		}
		else {
			//较高版本通过反射关闭获得焦点时的软键盘
			getWindow().setSoftInputMode(
					LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//设置不弹出键盘
			// Each reflective call has its own try block. If getMethod cannot find one name on
			// this device and throws NoSuchMethodException, the other call is still tried, and any
			// failure is only printed.
			try {
				Method setSoftInputShownOnFocus
						= EditText.class.getMethod("setSoftInputShownOnFocus", boolean.class);
				setSoftInputShownOnFocus.setAccessible(true);
				setSoftInputShownOnFocus.invoke(editText, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				// setShowSoftInputOnFocus is the public TextView method on newer platform levels;
				// getMethod only finds public methods, including inherited ones.
				Method setShowSoftInputOnFocus
				= EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
				setShowSoftInputOnFocus.setAccessible(true);
				setShowSoftInputOnFocus.invoke(editText, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void bindListener() {
		// A single listener instance handles clicks on the three fields and on all thirteen keys.
		CodeKeypadClickListener codeKeypadClickListener = new CodeKeypadClickListener(this);
		firstCodeEdit.setOnClickListener(codeKeypadClickListener);
		secondCodeEdit.setOnClickListener(codeKeypadClickListener);
		thirdCodeEdit.setOnClickListener(codeKeypadClickListener);
		
		keyButton1.setOnClickListener(codeKeypadClickListener);
		keyButton2.setOnClickListener(codeKeypadClickListener);
		keyButton3.setOnClickListener(codeKeypadClickListener);
		keyButton4.setOnClickListener(codeKeypadClickListener);
		keyButton5.setOnClickListener(codeKeypadClickListener);
		keyButton6.setOnClickListener(codeKeypadClickListener);
		keyButton7.setOnClickListener(codeKeypadClickListener);
		keyButton8.setOnClickListener(codeKeypadClickListener);
		keyButton9.setOnClickListener(codeKeypadClickListener);
		keyButton10.setOnClickListener(codeKeypadClickListener);
		keyButton11.setOnClickListener(codeKeypadClickListener);
		keyButton12.setOnClickListener(codeKeypadClickListener);
		keyButton13.setOnClickListener(codeKeypadClickListener);
		
		// Likewise, one watcher is shared by all three fields.
		CodeInputTextWatcher codeInputTextWatcher = new CodeInputTextWatcher(this);
		firstCodeEdit.addTextChangedListener(codeInputTextWatcher);
		secondCodeEdit.addTextChangedListener(codeInputTextWatcher);
		thirdCodeEdit.addTextChangedListener(codeInputTextWatcher);
	} //end bindListener

	@Override
	public void ensureUi() {
		// 设置导航栏标题
		setNavbarTitleText("消费码查询");
		
		// 通过本地存储信息来初始化商家类型
		shopType = mApp.getPreference("local.zallenor.shop.type");
		
		//显示右导航栏
		hideRight(false);
		// 设置右导航栏的文字
		getRight().setText("历史");
		// The right navbar button, shown and relabelled just above, gets the
		// CodeListOpenClickListener.
		getRight().setOnClickListener(new CodeListOpenClickListener(this));
	} //end ensureUi

} //end CodeViewActivity
