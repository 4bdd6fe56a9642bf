/*
 * Declares the hook through which a Hilt component injects fields into a MyEventsFragment.
 */
package com.rennotec.ui.mylist;

public interface MyEventsFragment_GeneratedInjector {
  void injectMyEventsFragment(MyEventsFragment myEventsFragment);
}
