/*
 * Sheet backed by stopDetailsViewModel cast to SpinnerTimeData; the cast throws if it isn't one.
 */
package com.pridavik.mywayapp.timePickers

class SpinnerTimeSheet : SpinnerTimeFragment() {
    override fun viewModel(): SpinnerTimeData = stopDetailsViewModel as SpinnerTimeData
}
