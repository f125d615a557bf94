/*
 * Reads a menu label's code, disclaimer and name from JSON, plus its images as a map from image
 * group name to URL.
 */
package app.basket.json;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuLabelData {

    public String code;
    public String disclaimer;
    public  String name;
    public Map<String, String> images;

    public MenuLabelData(JSONObject jObject) throws JSONException {
        this.code = jObject.getString("code");
        this.disclaimer = jObject.getString("disclaimer");
        this.name = jObject.getString("name");
        
        // The map is created before the check, so it is empty, never null, when images is missing
        // or JSON null; a repeated group name keeps the last URL.
        images = new HashMap<>();
        if (!jObject.isNull("images")) {
           JSONArray imagesArray = jObject.getJSONArray("images");
            for (int i = 0; i < imagesArray.length(); i++) {
                JSONObject imageObject = imagesArray.getJSONObject(i);
                String groupName = imageObject.getString("groupname");
                String url = imageObject.getString("url");
                images.put(groupName, url);
            }
        }
    }
}
