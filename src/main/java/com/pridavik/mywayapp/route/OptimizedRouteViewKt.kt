/*
 * Binding adapter for app:uiModel that passes non-null models to the view and ignores null
 * bindings.
 */
@file:JvmName("OptimizedRouteViewKt")

package com.pridavik.mywayapp.route

import androidx.databinding.BindingAdapter

@BindingAdapter("app:uiModel")
fun OptimizedRouteView.setRouteUiModel(uiModel: RouteUiModel?) {
    if (uiModel == null) return
    setUiModel(uiModel)
}
