/*
 * Reads the treaty.txt asset as UTF-8 text into the activity's contentText. It then hides the
 * loading layout and renders that text as HTML in the content view. Because the last steps touch
 * views, this must run on the UI thread.
 */
package unnamed;

import android.text.Html;

import com.zallenor.shop.user.SignUpPactActivity;

import java.io.InputStream;

public final class SignUpPactLoadRunnable implements Runnable
{
    final SignUpPactActivity	signUpPactActivity;

    public SignUpPactLoadRunnable(SignUpPactActivity signuppactactivity)
    {
        signUpPactActivity = signuppactactivity;
    }

    @Override
    public final void run()
    {
        try
        {
            InputStream is;
            is = signUpPactActivity.getAssets().open("treaty.txt");
            byte[] ba = new byte[is.available()];
            is.read(ba);
            is.close();
            signUpPactActivity.contentText = new String(ba, "UTF-8");
        }
        catch(Exception e)
        {
        }
        signUpPactActivity.dismissLoadingLayout();
        signUpPactActivity.contentView.setText(Html.fromHtml(signUpPactActivity.contentText));
    }
}
