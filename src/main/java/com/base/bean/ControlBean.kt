/*
 * Gson-built control model: title, url to open, and for a button group its child buttons with row
 * and column counts.
 */
package com.base.bean

/**
 * A control of the home page; a button group holds its buttons in [type_arg], with [TypeArg.line]
 * rows of [TypeArg.line_btn] buttons a page.
 */
class ControlBean(var title: String? = null, var url: String? = null, var type_arg: TypeArg? = null) {
    class TypeArg(var line: String? = null, var line_btn: String? = null, var control: List<ControlBean>? = null)
}
