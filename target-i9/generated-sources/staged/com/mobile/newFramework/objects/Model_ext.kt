package com.mobile.newFramework.objects

import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.Regions

/**
 * Maps each city to an (id, name) pair. Returns null when the list is null.
 */
fun Cities.toPairList(): List<Pair<String, String>>? = cities?.map { Pair(it.id, it.name) }?.toList()

fun Regions.toPairList(): List<Pair<String, String>>? = regions?.map { Pair(it.id, it.name) }?.toList()
