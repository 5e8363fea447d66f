package com.pridavik.mywayapp.route.routes;

public interface RouteFragment_GeneratedInjector {
  /**
   * Hilt calls this to inject dependencies into the given RouteFragment.
   */
  void injectRouteFragment(RouteFragment routeFragment);
}
