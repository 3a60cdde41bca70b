/*
 * Handles the reply to a profile-update request. Success shows a confirmation and finishes the
 * update screen, returning to the screen that opened it. Failure shows the server's message and
 * keeps the screen open for another try.
 */
package unnamed;

import com.mslibs.api.CallBack;
import com.zallenor.shop.user.UpdateInfoActivity;

public final class UpdateInfoCallBack extends CallBack
{
    final UpdateInfoActivity	updateInfoActivity;

    public UpdateInfoCallBack(UpdateInfoActivity updateinfoactivity)
    {
        updateInfoActivity = updateinfoactivity;
    }

    @Override
    public final void onSuccess(String response)
    {
        updateInfoActivity.showMessage("修改信息成功");
        updateInfoActivity.finish();
    }

    @Override
    public final void onFailure(String message)
    {
        super.onFailure(message);
        updateInfoActivity.showMessage(message);
    }
}
