/*
 * Parses one product JSON object into plain fields, then builds the SDK Product from them in
 * toProduct. Nearly every key is optional: the constructor checks isNull first, so a missing or
 * null key leaves the Java default of 0, false or null. Images, menu label images, metadata and
 * unavailable handoff modes are gathered into maps and lists that are empty rather than null.
 * Quantity limits are kept as strings and only turned into integers, with -1 for absent or
 * unreadable values, when toProduct runs.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.Product;
import com.seltatix.DrabeLioCoreSDK.Models.ProductAvailability;
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.JsonUtils;
import rx.Observable;

public class ProductData {
    public long productId;
    public long chainProductId;

    public String name;
    public String description;
    public String shortDescription;
    public String slug;
    public double cost;

    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;

    public String displayId;
    public int startHour;
    public int endHour;

    public String imageFileName;
    public Map<String, String> imagesByGroup;
    public Map<String, Map<String, String>> menuLabels;

    public List<MetaDataJson> metaDataList;

    public AvailabilityJson availability;
    public List<String> unavailableHandoffModes;

    public String minimumQuantity;
    public String maximumQuantity;
    public String minimumBasketQuantity;
    public String maximumBasketQuantity;
    public String quantityIncrement;

    /**
     * isNull is true for an absent key as well as an explicit JSON null, which is why each guarded
     * field may stay at its default, for example cost 0.0 or startHour 0.
     */
    public ProductData(JSONObject jObject)
            throws JSONException {
        if (!jObject.isNull("id")) productId = JsonUtils.getLong(jObject, "id");
        if (!jObject.isNull("name")) name = jObject.getString("name");
        if (!jObject.isNull("chainproductid"))
            chainProductId = JsonUtils.getLong(jObject, "chainproductid");
        if (!jObject.isNull("description")) description = jObject.getString("description");
        if (!jObject.isNull("shortdescription"))
            shortDescription = jObject.getString("shortdescription");
        if (!jObject.isNull("slug")) slug = jObject.getString("slug");
        if (!jObject.isNull("cost")) cost = jObject.getDouble("cost");
        if (!jObject.isNull("basecalories")) baseCalories = jObject.getString("basecalories");
        if (!jObject.isNull("maxcalories")) maxCalories = jObject.getString("maxcalories");
        if (!jObject.isNull("caloriesseparator"))
            caloriesSeparator = jObject.getString("caloriesseparator");
        if (!jObject.isNull("displayid")) displayId = jObject.getString("displayid");
        if (!jObject.isNull("starthour")) startHour = jObject.getInt("starthour");
        if (!jObject.isNull("endhour")) endHour = jObject.getInt("endhour");
        if (!jObject.isNull("imagefilename")) imageFileName = jObject.getString("imagefilename");

        // Each image entry must have both groupname and filename; a later entry with the same
        // group name replaces the earlier file name.
        imagesByGroup = new HashMap<>();
        if (!jObject.isNull("images")) {
            JSONArray jsonImages = jObject.getJSONArray("images");
            for (int i = 0; i < jsonImages.length(); i++) {
                JSONObject jsonImage = jsonImages.getJSONObject(i);
                String groupName = jsonImage.getString("groupname");
                String fileName = jsonImage.getString("filename");
                imagesByGroup.put(groupName, fileName);
            }
        }

        // Maps a label code to that label's images keyed by group name; a label whose images key
        // is missing or null is not added at all, and a repeated code keeps the last map.
        menuLabels = new HashMap<>();
        if (!jObject.isNull("menuitemlabels")) {
            JSONArray menuLabelsJson = jObject.getJSONArray("menuitemlabels");
            for (int i = 0; i < menuLabelsJson.length(); i++) {
                JSONObject menuLabelJson = menuLabelsJson.getJSONObject(i);
                Map<String, String> images = new HashMap<>();
                if (!menuLabelJson.isNull("images")) {
                    JSONArray imagesArray = menuLabelJson.getJSONArray("images");
                    for (int j = 0; j < imagesArray.length(); j++) {
                        JSONObject imageJSon = imagesArray.getJSONObject(j);
                        images.put(imageJSon.getString("groupname"), imageJSon.getString("url"));
                    }
                    menuLabels.put(menuLabelJson.getString("code"), images);
                }
            }
        }

        // Each metadata entry becomes a MetaDataJson here and a ProductMetaData only in toProduct.
        metaDataList = new ArrayList<>();
        if (!jObject.isNull("metadata")) {
            JSONArray metaDataArray = jObject.getJSONArray("metadata");
            for (int i = 0; i < metaDataArray.length(); i++) {
                JSONObject metaDataJson = metaDataArray.getJSONObject(i);
                metaDataList.add(new MetaDataJson(metaDataJson));
            }
        }

        if (!jObject.isNull("availability")) {
            availability = new AvailabilityJson(jObject.getJSONObject("availability"));
        }

        unavailableHandoffModes = new ArrayList<>();
        if (!jObject.isNull("unavailablehandoffmodes")) {
            JSONArray unavailableHandoffModesJson = jObject.getJSONArray("unavailablehandoffmodes");
            for (int j = 0; j < unavailableHandoffModesJson.length(); j++) {
                unavailableHandoffModes.add(unavailableHandoffModesJson.getString(j));
            }
        }
        // Quantity limits are kept as text here; parseIntOrDefault turns them into integers in
        // toProduct.
        if (!jObject.isNull("minimumquantity"))
            minimumQuantity = jObject.getString("minimumquantity");
        if (!jObject.isNull("maximumquantity"))
            maximumQuantity = jObject.getString("maximumquantity");
        if (!jObject.isNull("minimumbasketquantity"))
            minimumBasketQuantity = jObject.getString("minimumbasketquantity");
        if (!jObject.isNull("maximumbasketquantity"))
            maximumBasketQuantity = jObject.getString("maximumbasketquantity");
        if (!jObject.isNull("quantityincrement"))
            quantityIncrement = jObject.getString("quantityincrement");
    }

    /**
     * Method-reference target for the metadata mapping in toProduct.
     */
    private static ProductMetaData toMetaData(MetaDataJson metaData) {
        return metaData.toProductMetaData();
    }

    /**
     * Returns -1 as a sentinel for a limit that is null or not a whole number: "5" gives 5, while
     * null, "abc" or "2.5" each give -1.
     */
    private static Integer parseIntOrDefault(String value) {
        Integer defaultValue = Integer.valueOf(-1);
        if (value == null) {
            return defaultValue;
        } else {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    /**
     * Builds a new Product on each call; imageURLPrefix is prepended to the main image file name
     * and is also passed to copyImagesHashWithBaseURL for the grouped images.
     */
    public Product toProduct(String imageURLPrefix) {
        Product product = new Product();

        product.setFullName(name);
        product.setProductId(productId);
        product.setChainProductId(chainProductId);
        product.setDescription(description);
        product.setShortDescription(shortDescription);
        product.setSlug(slug);
        product.setCost(cost);

        product.setBaseCalories(baseCalories);
        product.setMaxCalories(maxCalories);

        product.startHour = startHour;
        product.endHour = endHour;

        // featured is always false here. imagesHash and menuLabelsHash are set to fresh maps just
        // before the copy calls, so those calls start from empty maps rather than anything the new
        // Product held.
        product.featured = false;
        product.imagesHash = new HashMap<>();
        product.copyImagesHashWithBaseURL(imageURLPrefix, imagesByGroup);
        product.menuLabelsHash = new HashMap<>();
        product.copyMenuLabels(menuLabels);
        product.setImageUrl(imageURLPrefix + imageFileName);
        // toList collects the mapped metadata into one list and toBlocking().first() waits for it
        // on this thread; an empty metaDataList gives an empty list.
        product.metaDataList = Observable
                .from(metaDataList)
                .map(ProductData::toMetaData)
                .toList()
                .toBlocking()
                .first();
        // The list object itself is assigned to the product, so later changes to it are visible
        // through both objects.
        product.unavailableHandoffModes = unavailableHandoffModes;
        // A product without availability JSON gets a default ProductAvailability instead of null.
        product.availability =
                availability != null ? availability.toProductAvailability() : new ProductAvailability();

        // Each limit not given in the JSON reaches the product as -1.
        product.setMinimumQuantity(parseIntOrDefault(minimumQuantity));
        product.setMaximumQuantity(parseIntOrDefault(maximumQuantity));
        product.setMinimumBasketQuantity(parseIntOrDefault(minimumBasketQuantity));
        product.setMaximumBasketQuantity(parseIntOrDefault(maximumBasketQuantity));
        product.setQuantityIncrement(parseIntOrDefault(quantityIncrement));
        return product;
    }
}
