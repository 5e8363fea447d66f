package com.pridavik.mywayapp.route.proofOfDelivery

/**
 * File-private, so the same name in sibling files does not clash.
 */
private const val TAG = "ProofOfDeliveryDialog2"
