package com.pridavik.mywayapp.route
