package com.mobile.newFramework.objects

import com.mobile.newFramework.objects.checkout.Cities
import com.mobile.newFramework.objects.checkout.Regions
import com.mobile.newFramework.objects.addresses.FormListItem

/**
 * Maps each city to an (id, name) pair. Returns null when the list is null.
 */
fun Cities.toPairList(): List<Pair<String, String>>? = cities?.map { Pair(it.id, it.name) }?.toList()

fun Regions.toPairList(): List<Pair<String, String>>? = regions?.map { Pair(it.id, it.name) }?.toList()

/**
 * Maps each city to a list form option: its numeric id as the value, its name as the label.
 * Returns null when the list is null.
 */
fun Cities.toFormListItem(): ArrayList<FormListItem>? = cities?.mapTo(ArrayList()) { FormListItem(it.id.toInt(), it.name) }

fun Regions.toFormListItem(): ArrayList<FormListItem>? = regions?.mapTo(ArrayList()) { FormListItem(it.id.toInt(), it.name) }
