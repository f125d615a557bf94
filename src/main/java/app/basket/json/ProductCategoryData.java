/*
 * Parses a product category with its images, products and metadata from JSON and converts it to
 * the SDK's ProductCategory. The image base URL given to toProductCategory is applied to the
 * category's own images and passed to every product's conversion. Images and metaData are always
 * non-null after construction, while products and slug may stay null.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;

public class ProductCategoryData {
	public long id;
	public String name;
	public String description;
	public String slug;
	public Map<String, String> images;
	public ProductData[] products;
	public List<MetaDataJson> metaData;

	public ProductCategoryData(JSONObject json) throws JSONException {
		id = JsonUtils.getLong(json, "id");
		name = json.getString("name");
		description = json.getString("description");
		if (!json.isNull("slug"))
			slug = json.getString("slug");
		// The map is created even without an images array, so toProductCategory always passes a
		// map; a repeated group name keeps the last file name.
		images = new HashMap<>();
		if(!json.isNull("images")) {
			JSONArray array = json.getJSONArray("images");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				String groupName = obj.getString("groupname");
				String fileName = obj.getString("filename");
				images.put(groupName, fileName);
			}
		}

		// Without products the array stays null and the category keeps the SDK's default product
		// list.
		if (!json.isNull("products")) {
			JSONArray productsArr = json.getJSONArray("products");
			products = new ProductData[productsArr.length()];
			for (int i = 0; i < productsArr.length(); i++) {
				products[i] = new ProductData(productsArr.getJSONObject(i));
			}
		}

		metaData = new ArrayList<>();
		if (!json.isNull("metadata")) {
			JSONArray array = json.getJSONArray("metadata");
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				metaData.add(new MetaDataJson(jsonObject));
			}
		}
	}

	public ProductCategory toProductCategory(final String imageBaseUrl) {
		ProductCategory category = new ProductCategory();
		category.setName(name);
		category.setProductCategoryId(id);
		category.description = description;
		category.slug = slug;
		category.setImageBaseUrl(imageBaseUrl);
		// imagesHash is reset to an empty map before the images are copied in with the base URL.
		category.imagesHash = new HashMap<>();
		category.copyImagesHashWithBaseURL(imageBaseUrl, images);

		if (products != null) {
			category.products = rx.Observable.from(products).map(new rx.functions.Func1<ProductData, Product>() {
				@Override
				public Product call(ProductData data) {
					return data.toProduct(imageBaseUrl);
				}
			}).toList().toBlocking().singleOrDefault(new ArrayList<Product>());
		}
		// metaData is never null, so this always runs; an empty list yields an empty metaDataList.
		category.metaDataList = rx.Observable.from(metaData).map(new rx.functions.Func1<MetaDataJson, ProductMetaData>() {
			@Override
			public ProductMetaData call(MetaDataJson metaDataJson) {
				return metaDataJson.toProductMetaData();
			}
		}).toList().toBlocking().first();
		return category;
	}
}
