/*
 * Gson type token for ArrayList<CityType>, created by CityLoadCallBack to parse city lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zallenor.shop.type.CityType;

import java.util.ArrayList;

final class CityTypeToken extends
		TypeToken<ArrayList<CityType>> {

	final CityLoadCallBack callBack;

    CityTypeToken(final CityLoadCallBack callBack) {
		super();
        this.callBack = callBack;
	}
}
