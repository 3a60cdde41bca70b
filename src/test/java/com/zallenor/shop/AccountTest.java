/*
 * Drives the account screens against the test backend. It types into views, clicks, and waits for
 * toasts, dialogs or activity changes. It then checks the backend's tables and request lines, so
 * each step is proven by what the server stored and not only by the screen.
 */
package com.zallenor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Html;
import android.view.View;

import com.google.gson.JsonObject;
import com.zallenor.shop.user.PwdChangeAcivity;
import com.zallenor.shop.user.PwdForgetAcivity;
import com.zallenor.shop.user.SettingActivity;
import com.zallenor.shop.user.SignUpPactActivity;
import com.zallenor.shop.user.SigninAcivity;
import com.zallenor.shop.user.SignupAcivity;
import com.zallenor.shop.user.UpdateInfoActivity;

import org.junit.Test;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Sign in, sign up, the agreement, a forgotten password and the account settings. */
public class AccountTest extends ShopTestBase {
	/**
	 * Preference key for the sign-in token; whether it is set is how these tests tell signed in
	 * from signed out.
	 */
	private static final String TOKEN = "local.zallenor.shop.token";
	/**
	 * Toast every SMS code request waits on before reading the code back from the backend.
	 */
	private static final String SENT = "验证码已发送，请注意查收";

	/** The password went in a request's body: no request line that the server logged holds it. */
	private void assertNotInUrls(String password) {
		// Each logged line is checked on its own and passed as the failure message, so a leak
		// names the offending request.
		for (String line : backend.requestLines()) {
			assertFalse(line, line.contains(password));
		}
	}

	private int pushBindings() {
		// Synchronized on backend because waitUntil polls this count while requests may be adding
		// or removing push rows.
		synchronized (backend) {
			return backend.table("push").size();
		}
	}

	/**
	 * The stored token must match a row in the backend's tokens table, not just be set, and the
	 * type preference must read "301" for this account.
	 */
	@Test
	public void signInStoresTheTokenAndTypeAndOpensHome() {
		signIn(RESTAURANT, PASSWORD);
		assertNotNull(backend.row("tokens", "token", app.getPreference(TOKEN)));
		assertEquals("301", app.getPreference("local.zallenor.shop.type"));
		assertNotInUrls(PASSWORD);
	}

	/**
	 * Each click fills one more field, so the toasts appear in the order the form checks: account,
	 * then password, then the refusal for a wrong pair.
	 */
	@Test
	public void signInShowsWhatIsMissingOrWrong() {
		SigninAcivity signin = open(SigninAcivity.class);
		click(signin, R.id.login_button);
		waitToast("请填写账号!");
		type(signin, R.id.phone_input, RESTAURANT);
		click(signin, R.id.login_button);
		waitToast("请输入密码!");
		type(signin, R.id.pwd_input, "wrongpass");
		click(signin, R.id.login_button);
		waitToast("账号或密码错误");
		// A refused sign-in leaves the screen open and stores no token.
		assertFalse(signin.isFinishing());
		assertNull(app.getPreference(TOKEN));
	}

	/**
	 * The SMS code is taken from the backend's record of sent messages, so the test never has to
	 * guess it.
	 */
	@Test
	public void signUpWithAnSmsCodeAndAnInviterThenSignIn() {
		SigninAcivity signin = open(SigninAcivity.class);
		click(signin, R.id.register_button);
		SignupAcivity signup = next(signin, SignupAcivity.class);
		String phone = "13900000009";
		type(signup, R.id.phone_input, phone);
		click(signup, R.id.send_code_view);
		waitToast(SENT);
		// The send button's label switching to 短信已发出 shows the code request completed.
		waitUntil(() -> text(signup, R.id.send_code_view).startsWith("短信已发出"));
		type(signup, R.id.invite_input, RESTAURANT);
		// Typing an existing account as inviter triggers a lookup, and the inviter's name appears
		// in protocol_view.
		waitUntil(() -> "老王".equals(text(signup, R.id.protocol_view)));
		type(signup, R.id.code_input, backend.lastSmsCode(phone));
		type(signup, R.id.pwd_input, "newpass88");
		click(signup, R.id.submit_button);
		waitUntil(() -> signup.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("恭喜您注册成功，您需要先申请商家", text(signup, R.id.alab_dialog_message));
		click(signup, R.id.alab_dialog_sure);
		assertTrue(signup.isFinishing());
		// The success dialog's button only finishes the screen; no new activity is started.
		assertNull(shadowOf(signup).getNextStartedActivity());
		// The inviter's phone is stored as invite_tel on the new manager row.
		assertEquals(RESTAURANT, backend.row("managers", "mobile", phone).get("invite_tel").getAsString());
		signIn(phone, "newpass88");
		assertNotInUrls("newpass88");
	}

	/**
	 * Each submit fixes the previous complaint, so the checks surface in order: phone, phone
	 * format on send, code, then password length.
	 */
	@Test
	public void signUpRefusesABadFormAWrongCodeAndAnExistingPhone() {
		SignupAcivity signup = open(SignupAcivity.class);
		click(signup, R.id.submit_button);
		waitToast("请输入手机号!");
		type(signup, R.id.phone_input, "1390000");
		click(signup, R.id.send_code_view);
		waitToast("请输入正确的手机号!");
		type(signup, R.id.phone_input, "13900000009");
		click(signup, R.id.submit_button);
		waitToast("请输入验证码!");
		type(signup, R.id.code_input, "123456");
		type(signup, R.id.pwd_input, "short");
		click(signup, R.id.submit_button);
		waitToast("密码长度在8-20位之间!");
		type(signup, R.id.invite_input, "13911112222");
		// An unknown inviter shows 不存在, and clearing the field hides protocolView again.
		waitUntil(() -> "不存在".equals(text(signup, R.id.protocol_view)));
		type(signup, R.id.invite_input, "");
		assertEquals(View.GONE, signup.protocolView.getVisibility());

		click(signup, R.id.send_code_view);
		waitToast(SENT);
		// Appending a digit makes the code wrong but still well formed; the refusal must write no
		// manager row.
		type(signup, R.id.code_input, backend.lastSmsCode("13900000009") + "0");
		type(signup, R.id.pwd_input, "newpass88");
		click(signup, R.id.submit_button);
		waitToast("验证码错误");
		assertNull(backend.row("managers", "mobile", "13900000009"));

		// Unticking the agreement disables submit; ticking it again re-enables it for the next
		// attempt.
		click(signup, R.id.agree_check);
		assertFalse(signup.submitButton.isEnabled());
		click(signup, R.id.agree_check);
		// An already registered phone opens a dialog whose button reads 登录 and leads to the
		// sign-in screen.
		type(signup, R.id.phone_input, OTHER_SHOP);
		click(signup, R.id.submit_button);
		waitUntil(() -> signup.getDialog().getVisibility() == View.VISIBLE);
		assertEquals("该手机号已存在，请该手机号直接登录", text(signup, R.id.alab_dialog_message));
		assertEquals("登录", text(signup, R.id.alab_dialog_sure));
		click(signup, R.id.alab_dialog_sure);
		assertTrue(signup.isFinishing());
		next(signup, SigninAcivity.class);
	}

	/**
	 * The screen's text must equal treaty.txt from the assets after Html.fromHtml conversion.
	 */
	@Test
	public void theAgreementShowsTheTreaty() throws Exception {
		SignupAcivity signup = open(SignupAcivity.class);
		click(signup, R.id.signin_link);
		SignUpPactActivity pact = next(signup, SignUpPactActivity.class);
		String treaty;
		try (InputStream in = pact.getAssets().open("treaty.txt")) {
			treaty = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String shown = Html.fromHtml(treaty).toString();
		waitUntil(() -> text(pact, R.id.content_view).equals(shown));
		assertTrue(shown.startsWith("商家服务协议"));
	}

	/**
	 * A missing or wrong code keeps the reset screen open. Only the right code resets the password
	 * and returns to sign-in, after which the old password is refused and the new one works.
	 */
	@Test
	public void aForgottenPasswordIsResetWithAnSmsCode() {
		SigninAcivity signin = open(SigninAcivity.class);
		click(signin, R.id.forget_button);
		PwdForgetAcivity forget = next(signin, PwdForgetAcivity.class);
		type(forget, R.id.phone_input, OTHER_SHOP);
		click(forget, R.id.send_code_view);
		waitToast(SENT);
		waitUntil(() -> text(forget, R.id.send_code_view).startsWith("短信已发出"));
		assertFalse(forget.isFinishing());
		type(forget, R.id.pwd_input, "resetpass1");
		click(forget, R.id.reset_button);
		waitToast("请输入验证码!");
		type(forget, R.id.code_input, backend.lastSmsCode(OTHER_SHOP) + "0");
		click(forget, R.id.reset_button);
		waitToast("验证码错误");
		assertFalse(forget.isFinishing());
		type(forget, R.id.code_input, backend.lastSmsCode(OTHER_SHOP));
		click(forget, R.id.reset_button);
		waitToast("重置密码成功，请用新密码重新登录!");
		assertTrue(forget.isFinishing());

		SigninAcivity again = next(forget, SigninAcivity.class);
		type(again, R.id.phone_input, OTHER_SHOP);
		type(again, R.id.pwd_input, PASSWORD);
		click(again, R.id.login_button);
		waitToast("账号或密码错误");
		signIn(OTHER_SHOP, "resetpass1");
		assertNotInUrls("resetpass1");
	}

	/**
	 * Signing in binds push, so one push row must appear, and logging out must remove it.
	 */
	@Test
	public void settingsSignOutAfterConfirmationAndUnbindsPush() {
		MainActivity main = signIn(RESTAURANT, PASSWORD);
		waitUntil(() -> pushBindings() == 1);
		SettingActivity setting = open(SettingActivity.class);
		click(setting, R.id.logout_button);
		assertEquals("您确认要退出当前账户吗？", text(setting, R.id.alab_dialog_message));
		// Cancel only hides the dialog; the token stays stored.
		click(setting, R.id.alab_dialog_cancel);
		assertEquals(View.GONE, setting.getDialog().getVisibility());
		assertNotNull(app.getPreference(TOKEN));

		click(setting, R.id.logout_button);
		click(setting, R.id.alab_dialog_sure);
		assertNull(app.getPreference(TOKEN));
		assertTrue(setting.isFinishing());
		next(setting, SigninAcivity.class);
		// Signing out also finishes the home screen opened at sign-in.
		assertTrue(main.isFinishing());
		waitUntil(() -> pushBindings() == 0);
	}

	/**
	 * Each input is compared with the shop row: tel_input shows phone, invite_input shows mobile
	 * and remark_input shows busInfo.
	 */
	@Test
	public void merchantInfoIsEditedAndLoadedBack() {
		signIn(RESTAURANT, PASSWORD);
		JsonObject shop = backend.row("shops", "manager_id", "1");
		SettingActivity setting = open(SettingActivity.class);
		click(setting, R.id.first_item);
		UpdateInfoActivity edit = next(setting, UpdateInfoActivity.class);
		waitUntil(() -> edit.contentScroll.getVisibility() == View.VISIBLE);
		assertEquals(shop.get("name").getAsString(), text(edit, R.id.name_input));
		// The name is shown but its input is disabled.
		assertFalse(edit.findViewById(R.id.name_input).isEnabled());
		assertEquals(shop.get("phone").getAsString(), text(edit, R.id.tel_input));
		assertEquals(shop.get("mobile").getAsString(), text(edit, R.id.invite_input));
		assertEquals(shop.get("busInfo").getAsString(), text(edit, R.id.remark_input));

		// A mobile of 0571 is refused with a toast and the screen stays open.
		type(edit, R.id.invite_input, "0571");
		click(edit, R.id.submit_button);
		waitToast("请输入正确的手机号");
		assertFalse(edit.isFinishing());
		type(edit, R.id.tel_input, "010-12345678");
		type(edit, R.id.invite_input, "13911112222");
		type(edit, R.id.remark_input, "新菜上市");
		click(edit, R.id.submit_button);
		waitToast("修改信息成功");
		assertTrue(edit.isFinishing());

		// Reopening loads from the server again, so the new values prove they were stored and not
		// just kept in the views.
		click(setting, R.id.first_item);
		UpdateInfoActivity again = next(setting, UpdateInfoActivity.class);
		waitUntil(() -> again.contentScroll.getVisibility() == View.VISIBLE);
		assertEquals("010-12345678", text(again, R.id.tel_input));
		assertEquals("13911112222", text(again, R.id.invite_input));
		assertEquals("新菜上市", text(again, R.id.remark_input));
	}

	/**
	 * Checks surface in order: missing old password, mismatched confirmation, wrong old password;
	 * the screen stays open until the old password is right.
	 */
	@Test
	public void passwordChangeChecksTheOldPassword() {
		signIn(RESTAURANT, PASSWORD);
		SettingActivity setting = open(SettingActivity.class);
		click(setting, R.id.second_item);
		PwdChangeAcivity change = next(setting, PwdChangeAcivity.class);
		click(change, R.id.submit_button);
		waitToast("请输入原密码!");
		type(change, R.id.old_pwd_input, "wrongpass");
		type(change, R.id.new_pwd_input, "changed88");
		type(change, R.id.confirm_pwd_input, "changed89");
		click(change, R.id.submit_button);
		waitToast("两次输入的密码不一致!");
		type(change, R.id.confirm_pwd_input, "changed88");
		click(change, R.id.submit_button);
		waitToast("原密码错误");
		assertFalse(change.isFinishing());
		type(change, R.id.old_pwd_input, PASSWORD);
		click(change, R.id.submit_button);
		waitToast("修改密码成功");
		assertTrue(change.isFinishing());
		// Neither the new nor the old password may appear in any request line.
		signIn(RESTAURANT, "changed88");
		assertNotInUrls("changed88");
		assertNotInUrls(PASSWORD);
	}

	/**
	 * A local.url ending in down/ makes requests fail, which tests how the send button recovers.
	 */
	@Test
	public void aFailedCodeRequestLetsTheUserAskAgain() {
		app.setPreference("local.url", backend.baseUrl() + "down/");
		SignupAcivity signup = open(SignupAcivity.class);
		type(signup, R.id.phone_input, "13900000009");
		click(signup, R.id.send_code_view);
		// The send button is disabled while the request is out and enabled again once it fails.
		assertFalse(signup.findViewById(R.id.send_code_view).isEnabled());
		waitToast("网络连接失败，请检查网络");
		assertTrue(signup.findViewById(R.id.send_code_view).isEnabled());

		PwdForgetAcivity forget = open(PwdForgetAcivity.class);
		type(forget, R.id.phone_input, OTHER_SHOP);
		click(forget, R.id.send_code_view);
		assertFalse(forget.findViewById(R.id.send_code_view).isEnabled());
		// Only the button coming back is awaited on the reset screen.
		waitUntil(() -> forget.findViewById(R.id.send_code_view).isEnabled());
	}
}
