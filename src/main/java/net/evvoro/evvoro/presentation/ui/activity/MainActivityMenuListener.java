/*
 * Adapts a menu selection callback to MainActivity. Method a passes the chosen MenuItem and the
 * captured activity to either the navigation handler or the drawer handler, and returns that
 * handler's boolean unchanged.
 */
package net.evvoro.evvoro.presentation.ui.activity;

import android.view.MenuItem;

import com.google.android.material.navigation.o_2;

// Forwards menu item selections to MainActivity; kind selects the handler.
public final class MainActivityMenuListener implements o_2 {
   public final int kind;
   public final MainActivity activity;

   public MainActivityMenuListener(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final boolean a(MenuItem item) {
      switch(this.kind) {
      case 0:
         return MainActivity.onNavigationItemSelected(this.activity, item);
      // Kind 0 selects navigation items; every other value goes to the drawer handler.
      default:
         return MainActivity.onDrawerItemSelected(this.activity, item);
      }
   }
}
