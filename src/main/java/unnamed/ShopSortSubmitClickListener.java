/*
 * Validates the form for the current typeIndex and sends one request with submitCallBack only when
 * every check passes, hiding the keyboard first. Any typeIndex other than 1 takes the company
 * path. Each failed check shows its message and sends nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.zallenor.shop.api.Api;
import com.zallenor.shop.shop.ShopSortAcivity;

/**
 * Checks the fields of the chosen type in order, shows only the first problem, then submits
 * with subPersonal (type 1) or subCompany (type 2). Pictures are the addresses the upload
 * left in the image views' tags.
 */
public final class ShopSortSubmitClickListener implements View.OnClickListener {
    final ShopSortAcivity activity;

    public ShopSortSubmitClickListener(ShopSortAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The name field serves both types, so it is read before the branch; trimming makes a name
        // of only spaces count as empty.
        String name = activity.titleEdit.getText().toString().trim();
        if (activity.typeIndex == 1) {
            String idCard = activity.codeEdit.getText().toString().trim();
            // The date is read untrimmed. The date listeners fill this view, and only an empty
            // string fails the check below.
            String time = activity.timeText.getText().toString();
            // The tags are cast to String, and a null tag means that side was never uploaded or
            // was removed.
            String front = (String) activity.leftImage.getTag();
            String rear = (String) activity.rightImage.getTag();
            if (TextUtils.isEmpty(name)) {
                activity.showMessage("请填写姓名！");
            } else if (TextUtils.isEmpty(idCard)) {
                activity.showMessage("请填写身份证号！");
            } else if (TextUtils.isEmpty(time)) {
                activity.showMessage("请选择身份证有效期！");
            } else if (front == null || rear == null) {
                activity.showMessage("请上传身份证正反面照片！");
            } else {
                activity.hideSoftInput(activity.titleEdit);
                new Api(activity.submitCallBack, activity.mApp).subPersonal(name, idCard, time, front, rear);
            }
        } else {
            String license = activity.descriptionEdit.getText().toString().trim();
            String time = activity.dateText.getText().toString();
            String picture = (String) activity.picImage.getTag();
            if (TextUtils.isEmpty(name)) {
                activity.showMessage("请填写公司名称！");
            } else if (TextUtils.isEmpty(license)) {
                activity.showMessage("请填写营业执照号！");
            } else if (TextUtils.isEmpty(time)) {
                activity.showMessage("请选择执照有效期！");
            } else if (picture == null) {
                activity.showMessage("请上传营业执照照片！");
            } else {
                activity.hideSoftInput(activity.titleEdit);
                new Api(activity.submitCallBack, activity.mApp).subCompany(name, license, time, picture);
            }
        }
    }
}
