/*
 * Callbacks for three style choices, two checkboxes and a close button.
 */
package com.pridavik.mywayapp.route

interface MapStyleHandler {
    fun onClickSimple()

    fun onClickStandard()

    fun onClickSatellite()

    fun onClickTrafficCheckbox()

    fun onClickLocationCheckbox()

    fun onClickCloseBtn()
}
