package com.pridavik.mywayapp.route

fun MainFragment.onTopReachedTask() {
    // Nothing to do when the top is reached
}
