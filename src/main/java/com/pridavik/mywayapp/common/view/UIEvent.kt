/*
 * Marker type for one-off events sent through BaseViewModel's event flow.
 */
package com.pridavik.mywayapp.common.view

interface UIEvent
