/*
 * Gson target for the item class answer: id and name pairs.
 */
package com.pointshop.bean

/**
 * The data of the point shop's item class answer.
 */
class PointShopItemClassBean(var list: List<ItemClass>? = null) {
    class ItemClass(var id: String? = null, var name: String? = null)
}
