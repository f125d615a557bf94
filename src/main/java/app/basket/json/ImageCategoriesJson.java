/*
 * Parses a category listing together with its image path, building one ProductCategoryData per
 * entry.
 */
package app.basket.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageCategoriesJson {
    public String imagePath;
    public ProductCategoryData[] categories;

    public ImageCategoriesJson(JSONObject json) throws JSONException {
        imagePath = json.getString("imagepath");
        // categories stays null when the key is missing or JSON null; the image path is required.
        if (!json.isNull("categories")) {
            JSONArray a = json.getJSONArray("categories");
            categories = new ProductCategoryData[a.length()];
            for (int i = 0; i < a.length(); i++) {
                categories[i] = new ProductCategoryData(a.getJSONObject(i));
            }
        }
    }
}
