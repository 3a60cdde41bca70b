/*
 * Gson type token for ArrayList<CategoryType>, created by FoodCategoryLoadCallBack for the
 * category list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zallenor.shop.type.CategoryType;

import java.util.ArrayList;

final class FoodCategoryTypeToken extends TypeToken<ArrayList<CategoryType>> {

	final FoodCategoryLoadCallBack callBack;

    FoodCategoryTypeToken(final FoodCategoryLoadCallBack callBack) {
		super();
        this.callBack = callBack;
	}
}
