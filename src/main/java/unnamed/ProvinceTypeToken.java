/*
 * Gson type token for ArrayList<ProvinceType>, used by ProvinceLoadCallBack to parse the province
 * list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zallenor.shop.type.ProvinceType;

import java.util.ArrayList;

final class ProvinceTypeToken extends
		TypeToken<ArrayList<ProvinceType>> {

	final ProvinceLoadCallBack callBack;

    ProvinceTypeToken(final ProvinceLoadCallBack callBack) {
		super();
        this.callBack = callBack;
	}
}
