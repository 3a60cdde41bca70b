/*
 * Runs a 60-second countdown for the password-reset send-code view, showing the remaining seconds
 * on each tick and re-enabling the view with a resend label when it ends.
 */
package unnamed;

import android.os.CountDownTimer;

import com.zallenor.shop.user.PwdForgetAcivity;

public final class PwdCodeCountDownTimer extends CountDownTimer { final PwdForgetAcivity pwdForgetActivity;

	public PwdCodeCountDownTimer(PwdForgetAcivity pwdforgetactivity) { super(60000L, 1000L);
		pwdForgetActivity = pwdforgetactivity;
	}

	@Override
	public final void onFinish()
	{
		PwdForgetAcivity.getSendCodeView(pwdForgetActivity).setText("再次发送");
		PwdForgetAcivity.getSendCodeView(pwdForgetActivity).setEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished)
	{
		// Integer division truncates, so 42500 ms left shows 42.
		PwdForgetAcivity.getSendCodeView(pwdForgetActivity).setText("短信已发出 (" + millisUntilFinished / 1000L + ")");
	}
}
