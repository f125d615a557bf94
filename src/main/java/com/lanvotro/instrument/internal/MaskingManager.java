/*
 * Stores masking rules and pushes them into the recording and network layers: UI masks go to
 * ReplayConfig, ServiceUrls and global JsonUtils switches, and network masks go to AndroidUtils'
 * networkMasking. The stored list keeps at most one mask per type, the first one added. addMask
 * applies a mask at once when an Sdk instance exists, and applyUiMasks or applyNetworkMasks
 * replays every stored mask later. One lock guards the list for both adding and replaying.
 */
package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.QMMaskingMap;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings({"WeakerAccess", "RedundantSuppression"})
final public class MaskingManager {
  private Object lock = new Object();
  private final List<QMMaskingMap> masks = new ArrayList<>();

  final public void applyUiMasks() {
    applyMasks(true);
  }

  final public void applyNetworkMasks() {
    applyMasks(false);
  }

  // ViewId and ViewClass read the exact-match list, while Text, Activity and Fragment read the
  // regex list. Images, MaskEverythingMode and Inputs only turn on global flags, and other types
  // do nothing. Any Throwable is swallowed, so a replay loop goes on to the next mask.
  private static void applyUiMask(QMMaskingMap mask) {
    QMMaskingMap.Type type = mask.getType();
    try {

      switch (type) {
        case ViewId: {
          for (String id : mask.getExactMatchList()) {
            ReplayConfig.getInstance().addViewMask(id, null);
          }
          break;
        }
        case ViewClass: {
          for (String className : mask.getExactMatchList()) {
            ReplayConfig.getInstance().addViewMask(null, className);
          }
          break;
        }
        case Images: {
          JsonUtils.maskImages = true; // masks all images
          break;
        }
        case Text: {
          for (String text : mask.getRegexList()) {
            ReplayConfig.getInstance().addTextMask(new JSONObject().put("regex", text));
          }
          break;
        }
        case Activity:
        case Fragment: {
          for (String classname : mask.getRegexList()) {
            ServiceUrls.getInstance().addScreenMask(classname);
          }
          break;
        }
        case MaskEverythingMode: {
          JsonUtils.maskEverything = true;
          break;
        }
        case Inputs: {
          JsonUtils.maskInputs = true;
          break;
        }
      }
    } catch (Throwable ignored) {}
  }

  // A second mask of a type that is already stored is not kept for replay. It is still applied
  // right away, so its regexes take effect now but are lost on a later replay.
  final void addMask(QMMaskingMap mask) {
    synchronized (lock) {
      QMMaskingMap.Type type = mask.getType();
      boolean existed = false;

      for (QMMaskingMap addedMask : masks) {
        if (addedMask.getType().equals(type)) {
          existed = true;
          break;
        }
      }

      if (!existed) {
        masks.add(mask);
      }

      // With no Sdk instance the mask is only stored and takes effect when the apply methods run.
      if (Sdk.getInstance() != null) {
        applyUiMask(mask);
        applyNetworkMask(mask);
      }
    }
  }

  private void applyMasks(boolean ui) {
    synchronized (lock) {
      for (QMMaskingMap mask : masks) {
        if (ui) {
          applyUiMask(mask);
        } else {
          applyNetworkMask(mask);
        }
      }
    }
  }

  MaskingManager() {}

  // ApiUrl hands over the whole regex list, Headers and Bodies add one regex at a time, and Bodies
  // passes an empty first argument.
  private static void applyNetworkMask(QMMaskingMap mask) {
    QMMaskingMap.Type type = mask.getType();

    try {
      NetworkMasking networkMasking = AndroidUtils.getInstance().networkMasking;
      List<String> regexList = mask.getRegexList();

      switch (type) {
        case ApiUrl: {
          networkMasking.addUrlMasks(regexList);
          break;
        }
        case Headers: {
          for (String regex : regexList) {
            networkMasking.addHeaderMask(regex);
          }
          break;
        }
        case Bodies: {
          for (String regex : regexList) {
            networkMasking.addBodyMask("", regex);
          }
          break;
        }
      }
    } catch (Throwable ignored) { }
  }
}
