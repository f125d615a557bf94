/*
 * Gson type token that captures the generic type List<Object>.
 */
package com.seltatix.olosdk.Services;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ObjectListType extends TypeToken<List<Object>> {
}
