/*
 * TypeToken subclass whose generic superclass lets Gson recover ArrayList<MsgType> at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zallenor.shop.type.MsgType;

import java.util.ArrayList;

final class MsgTypeToken extends TypeToken<ArrayList<MsgType>> {
    final MsgTypeCallBack callBack;

    MsgTypeToken(MsgTypeCallBack callBack) {
        this.callBack = callBack;
    }
}
