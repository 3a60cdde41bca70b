/*
 * Gson type token for ArrayList<AreaType>, created by AreaLoadCallBack to parse area lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zallenor.shop.type.AreaType;

import java.util.ArrayList;

final class AreaTypeToken extends
		TypeToken<ArrayList<AreaType>> {

	final AreaLoadCallBack callBack;

    AreaTypeToken(final AreaLoadCallBack callBack) {
		super();
        this.callBack = callBack;
	}
}
