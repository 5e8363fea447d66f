/*
 * Declares the method that injects dependencies into a VehicleFragment.
 */
package com.pridavik.mywayapp.route.routeSetting;

public interface VehicleFragment_GeneratedInjector {
  void injectVehicleFragment(VehicleFragment vehicleFragment);
}
