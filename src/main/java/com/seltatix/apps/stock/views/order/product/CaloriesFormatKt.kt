/*
 * Turns a calorie change into display text: zero gives an empty string, positive values fill the
 * increase template and negative values fill the decrease template with the sign dropped, so -120
 * formats "120".
 */
package com.seltatix.apps.stock.views.order.product

import android.content.Context
import android.content.res.Resources
import com.redrobin.appstore.R

fun formatCalories(calories: Int, context: Context): String {
    return formatCaloriesFromResources(calories, context.resources)
}

fun formatCaloriesFromResources(calories: Int, resources: Resources): String {
    if (calories == 0)
        return ""

    return if (calories > 0)
        resources.getString(R.string.modifier_calories_inc_text).format(calories.toString())
    else
        resources.getString(R.string.modifier_calories_dec_text).format((-calories).toString())
}
