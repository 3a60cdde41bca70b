/*
 * The sign-up counterpart of the reset-screen timer. It counts down 60 seconds in 1-second ticks,
 * labels the send-code view with the remaining seconds, then restores a resend label and enables
 * the view.
 */
package unnamed;

import android.os.CountDownTimer;

import com.zallenor.shop.user.SignupAcivity;

public final class SignupCodeCountDownTimer extends CountDownTimer { final SignupAcivity signupActivity;

    public SignupCodeCountDownTimer(SignupAcivity signupactivity) { super(60000L, 1000L);
        signupActivity = signupactivity;
    }

    @Override
    public final void onFinish()
    {
        SignupAcivity.getSendCodeView(signupActivity).setText("再次发送");
        SignupAcivity.getSendCodeView(signupActivity).setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished)
    {
        // Division truncates, so 59999 ms left shows 59.
        SignupAcivity.getSendCodeView(signupActivity).setText("短信已发出 (" + millisUntilFinished / 1000L + ")");
    }
}
