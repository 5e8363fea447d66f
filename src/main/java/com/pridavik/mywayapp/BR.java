package com.pridavik.mywayapp;

/**
 * Ids of this module's bindable variables. They must stay equal to the keys of
 * DataBinderMapperImpl.InnerBrLookup and to the literal ids the *BindingImpl classes compare in
 * setVariable and pass to notifyPropertyChanged. 0 stands for every property.
 */
public class BR {
  public static final int _all = 0;

  public static final int contactViewModel = 1;

  public static final int locationText = 2;

  public static final int savedPlaceViewModel = 3;

  public static final int spinnerTimeData = 4;

  public static final int stopDetailsVM = 5;

  public static final int timeViewModel = 6;

  public static final int viewModel = 7;

  public static final int vm = 8;
}
