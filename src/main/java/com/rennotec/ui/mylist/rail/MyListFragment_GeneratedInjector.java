/*
 * Declares the hook a Hilt component implements to inject fields into a MyListFragment.
 */
package com.rennotec.ui.mylist.rail;

public interface MyListFragment_GeneratedInjector {
  void injectMyListFragment(MyListFragment myListFragment);
}
