/*
 * Gson type token for ArrayList<String>, used by BankCategoryLoadCallBack to parse bank names.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class BankNameTypeToken extends TypeToken<ArrayList<String>> {

	final BankCategoryLoadCallBack callBack;

    BankNameTypeToken(final BankCategoryLoadCallBack callBack) {
		super();
        this.callBack = callBack;
	}
}
