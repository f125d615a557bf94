/*
 * Groups weekday-numbered start/end time spans under one mutable display title.
 */
package com.seltatix.apps.stock.views.store.detail

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime

class DaySchedule(var title: String, val schedule: List<Pair<Int, StartEndTime>>)
