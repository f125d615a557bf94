/*
 * Parses one menu modifier option from JSON: price, calorie text, nested modifier categories, form
 * fields, metadata, availability, images and menu item labels. It converts the option into the SDK
 * ProductModifier. Nested categories convert through ModifierCategoryData.toModifierCategory and
 * metadata through MetaDataJson. The constructor always creates metaDataList, imageFiles and
 * menuLabels, and toProductModifier relies on metaDataList being non-null.
 */
package app.basket.json;

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier;
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class ModifierJson {
    public long modifierId;
    public long modifierChainId;
    public String name;
    public boolean isDefault;
    public double cost;
	public boolean children;
	public boolean hideChoiceCost;
	public String baseCalories;
	public String maxCalories;
	public boolean adjustsParentCalories;

	public boolean adjustsParentPrice;
	public String caloriesSeparator;

    /**
     * Filled from the JSON key "modifiers", not "modifiercategories".
     */
    public ModifierCategoryData[] modifierCategories;
    public FormField[] modifierFields;
    public List<MetaDataJson> metaDataList;
    public AvailabilityJson availability;
    public Map<String, String> imageFiles;
    /**
     * Maps a label code to a map from image group name to image URL.
     */
    public Map<String, Map<String, String>> menuLabels;

    /**
     * id, chainoptionid, name, isdefault, cost and children are required; the remaining keys are
     * optional and leave defaults (false or null) when missing or JSON null.
     */
    public ModifierJson(JSONObject json) throws JSONException {
        modifierId = JsonUtils.getLong(json, "id");
        modifierChainId = JsonUtils.getLong(json, "chainoptionid");
        name = json.getString("name");
        isDefault = json.getBoolean("isdefault");
        cost = json.getDouble("cost");
        children = json.getBoolean("children");
        if (!json.isNull("hidechoicecost")) {
            hideChoiceCost = json.getBoolean("hidechoicecost");
        }
        if (!json.isNull("basecalories")) {
            baseCalories = json.getString("basecalories");
        }
        if (!json.isNull("maxcalories")) {
            maxCalories = json.getString("maxcalories");
        }
        if (!json.isNull("adjustsparentcalories")) {
            adjustsParentCalories = json.getBoolean("adjustsparentcalories");
        }
        if (!json.isNull("adjustsparentprice")) {
            adjustsParentPrice = json.getBoolean("adjustsparentprice");
        }
        if (!json.isNull("caloriesseparator")) {
            caloriesSeparator = json.getString("caloriesseparator");
        }
        if (!json.isNull("modifiers")) {
            JSONArray a = json.getJSONArray("modifiers");
            modifierCategories = new ModifierCategoryData[a.length()];
            for (int i = 0; i < a.length(); i++) {
                modifierCategories[i] = new ModifierCategoryData(a.getJSONObject(i));
            }
        }
        if (!json.isNull("fields")) {
            JSONArray a = json.getJSONArray("fields");
            modifierFields = new FormField[a.length()];
            for (int i = 0; i < a.length(); i++) {
                modifierFields[i] = new FormField(a.getJSONObject(i));
            }
        }

        // Always a list, possibly empty, so the metadata conversion below never sees null.
        metaDataList = new ArrayList<>();
        if (!json.isNull("metadata")) {
            JSONArray a = json.getJSONArray("metadata");
            for (int i = 0; i < a.length(); i++) {
                JSONObject jsonMeta = a.getJSONObject(i);
                metaDataList.add(new MetaDataJson(jsonMeta));
            }
        }

        if (!json.isNull("availability")) {
            availability = new AvailabilityJson(json.getJSONObject("availability"));
        }

        // Keyed by group name; if two images share a group name, the later entry replaces the
        // earlier one, e.g. two "large" entries keep only the second filename.
        imageFiles = new HashMap<String, String>();
        if (json.has("images") && !json.isNull("images")) {
            JSONArray array = json.getJSONArray("images");
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonImage = array.getJSONObject(i);
                String groupName = jsonImage.getString("groupname");
                String fileName = jsonImage.getString("filename");
                imageFiles.put(groupName, fileName);
            }
        }

        menuLabels = new HashMap<String, Map<String, String>>();
        // A label without images is skipped entirely, and a repeated code replaces the earlier
        // label's map.
        if (!json.isNull("menuitemlabels")) {
            JSONArray array = json.getJSONArray("menuitemlabels");
            for (int i = 0; i < array.length(); i++) {
                JSONObject label = array.getJSONObject(i);
                Map<String, String> map = new HashMap<String, String>();
                if (!label.isNull("images")) {
                    JSONArray imageArray = label.getJSONArray("images");
                    for (int j = 0; j < imageArray.length(); j++) {
                        JSONObject jsonImage = imageArray.getJSONObject(j);
                        String groupName = jsonImage.getString("groupname");
                        String url = jsonImage.getString("url");
                        map.put(groupName, url);
                    }
                    menuLabels.put(label.getString("code"), map);
                }
            }
        }
    }

    /**
     * Copies the scalar fields, converts categories and metadata into lists, and attaches images,
     * labels and availability.
     */
    public ProductModifier toProductModifier() {
        final ProductModifier productModifier = new ProductModifier();
        productModifier.modifierId = modifierId;
        productModifier.modifierChainId = modifierChainId;
        productModifier.name = name;
        productModifier.cost = cost;
        productModifier.isDefault = isDefault;
        productModifier.baseCalories = baseCalories;
        productModifier.maxCalories = maxCalories;
        productModifier.caloriesSeparator = caloriesSeparator;
        productModifier.adjustsParentCalories = adjustsParentCalories;
        productModifier.adjustsParentPrice = adjustsParentPrice;
        if (modifierCategories != null) {
            // toList always emits exactly one list (empty for an empty source), so the blocking
            // call returns that list synchronously; the field stays unset when categories were
            // null.
            productModifier.modifierCategories = Observable.from(modifierCategories)
                    .map(new Func1<ModifierCategoryData, ProductModifierCategory>() {
                        @Override
                        public ProductModifierCategory call(ModifierCategoryData modifierCategoryData) {
                            return modifierCategoryData.toModifierCategory();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifierCategory>());
        }
        // first() is satisfied because toList emits one list even when metaDataList is empty.
        productModifier.metaDataList = Observable.from(metaDataList)
                .map(new Func1<MetaDataJson, ProductMetaData>() {
                    @Override
                    public ProductMetaData call(MetaDataJson metaDataJson) {
                        return metaDataJson.toProductMetaData();
                    }
                })
                .toList()
                .toBlocking()
                .first();
        // Assigns the same map instance, so later changes to either object's map show in both.
        productModifier.imageFiles = imageFiles;
        // A fresh empty map is set before copyMenuLabels receives the parsed labels.
        productModifier.menuLabelsHash = new HashMap<String, Map<String, String>>();
        productModifier.copyMenuLabels(menuLabels);
		if (availability != null) {
			productModifier.modifierAvailability = availability.toProductModifierAvailability();
		}
        return productModifier;
    }
}
